/*
 * Screen for posting either a help request or a question, chosen by an int extra read when the
 * screen is created. The type sets the screen title and is sent with the post. The user enters a
 * title and rich content made of text and images. postMutual checks both, builds the parameters
 * and sends them through HttpManager, closing the screen on success. Image selection opens a
 * camera/gallery dialog, and uploaded image URLs come back through onUploadSuccessCallback into
 * the editor.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.post.ApiPostMulHelp;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.dialog.CameraBottomDialog;
import com.cydalio.khmerdaily.utils.CameraUtils;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.sendtion.xrichtext.RichTextEditor;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;
import java.util.List;

public class PostHelpOrQaActivity extends BasePostActivity implements BaseUploadPicActivity.OnUploadListener {

    /**
     * HELP and QA are the values expected for type, and the chosen one is sent as the type
     * parameter.
     */
    public static final int HELP = 1;//求助
    public static final int QA = 2;//问答
    public static final String TYPE = "type";

    /**
     * Marks parameters meant to take HELP or QA; with source retention it is only a hint and does
     * not restrict the value.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface type {
    }

    /**
     * Set from the intent in onCreate; any value other than HELP is titled as a question.
     */
    private int type;

    @BindView(R.id.edit_article_title)
    EditText edit_article_title;
    @BindView(R.id.et_new_content)
    RichTextEditor et_new_content;

    /**
     * Pass HELP or QA; the value travels as the TYPE extra.
     */
    public static void newIntent(Context context, @type int type) {
        Intent intent = new Intent(context, PostHelpOrQaActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing extra falls back to HELP. The value is read before super.onCreate, so it is
        // already set if the base class calls getPostTitle during creation.
        type = getIntent().getIntExtra(TYPE, HELP);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getPostTitle() {
        // Only HELP gives the help title; QA or any other number, for example 3, gives the
        // question title.
        return type == HELP ? "发布求助" : "发布问答";
    }

    @Override
    public void onNavBackClick() {
        finish();
    }

    @Override
    public void onPostButtonClick() {
        postMutual();
    }

    @Override
    protected void initView(View decorView, Bundle savedInstanceState) {
        super.initView(decorView, savedInstanceState);
        edit_article_title.addTextChangedListener(mTextWatcher);
    }

    @OnClick(R.id.icon_upload_image)
    public void selectImage() {
        CameraBottomDialog cameraBottomDialog = new CameraBottomDialog(this);
        cameraBottomDialog.setClick(new CameraBottomDialog.Click() {
            @Override
            public void clickCamera() {
                // Uses its own cache file name, separate from the article screen's, and each
                // capture overwrites the last one.
                String path = getExternalCacheDir().getAbsolutePath() + "/img_post_help_qa.jpeg";
                setFile(CameraUtils.requestCamera(PostHelpOrQaActivity.this, path, REQUEST_CODE_CAMERA));
            }

            @Override
            public void clickGallery() {
                CameraUtils.requestGallery(PostHelpOrQaActivity.this, REQUEST_CODE_CHOOSE);
            }
        }).show();
    }

    @Override
    protected HashMap setParam() {
        return null;
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * 编辑器内容
     */
    private String getEditData() {
        // Text items are appended raw and image items become img tags holding the path. For
        // example, "Hi" then "/a.jpg" gives Hi<img src="/a.jpg"/>. An exception while building the
        // list is printed, and the partial result is returned.
        StringBuilder sb = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = et_new_content.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    sb.append(itemData.inputStr);
                } else if (itemData.imagePath != null) {
                    sb.append("<img src=\"").append(itemData.imagePath).append("\"/>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    private String getArticleTitle() {
        return edit_article_title.getText().toString();
    }

    /**
     * 发布
     */
    private void postMutual() {
        // The title is checked before the content; the first missing one shows a toast and stops
        // the post.
        if (TextUtils.isEmpty(getArticleTitle())) {
            toast("请输入标题");
            return;
        }
        // getEditData and getArticleTitle are each called twice in this method, so the editor list
        // is built once for the check and again for the request.
        if (TextUtils.isEmpty(getEditData())) {
            toast("请选择内容");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", getArticleTitle());
        // type is sent as an int, so the server receives the value the screen was launched with.
        params.put("type", type);
        params.put("content", getEditData());
        ApiPostMulHelp apiPostMulHelp = new ApiPostMulHelp(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty o) {
                // The screen closes and then the success toast shows. On error the trace is
                // printed, and the screen stays open with its input.
                finish();
                ToastUtil.show("发布成功");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        }, this, params);
        HttpManager.getInstance().doHttpDeal(apiPostMulHelp);
    }

    @Override
    public void onUploadSuccessCallback(String url) {
        // Inserts the uploaded image into the editor by its URL; getEditData later writes it out
        // as an img tag.
        et_new_content.insertImage(url);
    }

    @Override
    protected int getPostLayoutId() {
        return R.layout.activity_post_help_ask;
    }

    @Override
    protected int setUploadMode() {
        return 20;
    }

    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        // This activity is the upload listener, so uploaded URLs reach onUploadSuccessCallback.
        return this;
    }
}
