/*
 * Screen for writing an answer to the item given by id, with that item's title shown above an
 * input box. The post button, a field of the parent class, stays disabled until the box contains
 * text. Pressing it sends the text to ApiAddHelpComment with fixed replyType and helpType values.
 * On success a sticky RefreshCommentEvent is posted, so a subscriber that registers later still
 * receives it, and the screen closes.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.eventbus.RefreshCommentEvent;
import com.cydalio.khmerdaily.net.api.found.ApiAddHelpComment;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.activity.post.BasePostActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PostAnswerActivity extends BasePostActivity {

    @BindView(R.id.text_answer_title)
    TextView mAnswerTitle;

    @BindView(R.id.edit_answer_content)
    EditText mEditAnswerContent;

    private String mId;

    /**
     * Uses startActivity, not startActivityForResult; the outcome is reported only through the
     * event.
     */
    public static void newIntent(Context context,
                                 String id,
                                 String title) {
        Intent intent = new Intent(context, PostAnswerActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // mPostButton and mIcNavBack are fields of the parent class; here they get this screen's
        // label and a close icon.
        mPostButton.setText("发布回答");
        mIcNavBack.setImageResource(R.drawable.ic_channel_close);

        mId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        mAnswerTitle.setText(title);

        // Starts disabled because the input box is empty when the screen opens.
        disablePostButton();

        mEditAnswerContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checked after every edit. getContent does not trim, so text made only of spaces
                // enables the button.
                if (TextUtils.isEmpty(getContent())) {
                    disablePostButton();
                } else {
                    ablePostButton();
                }
            }
        });

    }

    @Override
    public void onNavBackClick() {
        // Closes at once, dropping any typed text.
        finish();
    }

    public String getContent() {
        return mEditAnswerContent.getText().toString();
    }

    @Override
    public void onPostButtonClick() {
        HashMap<String, Object> params = new HashMap<>();
        // businessId carries the id from the intent. replyType "1" and helpType "2" are sent
        // unchanged with every answer.
        params.put("businessId", mId);
        params.put("content", getContent());
        params.put("replyType", "1");
        params.put("helpType", "2");

        ApiAddHelpComment api = new ApiAddHelpComment(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                toast("发布成功");

                EventBus.getDefault().postSticky(new RefreshCommentEvent());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the listener's default handling and the screen stays open, so the
                // text can be sent again.
                super.onError(e);
            }
        }, this, params);
        HttpManager.getInstance().doHttpDeal(api);
    }


    @Override
    protected int getPostLayoutId() {
        return R.layout.activity_post_answer;
    }

    @Override
    protected String getPostTitle() {
        return "回答";
    }

    @Override
    protected HashMap setParam() {
        return null;
    }

    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        return null;
    }

    @Override
    protected int setUploadMode() {
        return 0;
    }
}
