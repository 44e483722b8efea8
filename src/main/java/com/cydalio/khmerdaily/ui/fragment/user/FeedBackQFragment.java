/*
 * Form that sends a feedback entry made of a contact string and a message. postQuestion runs on a
 * tv_postQuestion tap: it checks both fields, posts them through ApiPostFeedBack and clears the
 * form once the server replies. getContentView inflates the layout and passes it to an
 * initView(View) overload that does nothing.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.user.ApiPostFeedBack;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

public class FeedBackQFragment extends BaseFragment  {

    @BindView(R.id.et_feedBackPhone)
    EditText et_feedBackPhone;
    @BindView(R.id.et_feedBackContent)
    EditText et_feedBackContent;

    @Override
    protected View getContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_feed_back_q_layout, null);
        initView(view);
        return view;
    }

    protected void initView(View view) {

    }

    @OnClick(R.id.tv_postQuestion)
    public void postQuestion() {
        String phone = et_feedBackPhone.getText().toString();
        String content = et_feedBackContent.getText().toString();
        // The contact field is checked first. If it is empty, a prompt toast is shown and nothing
        // is sent. Only after that is the message checked in the same way.
        if(TextUtils.isEmpty(phone)) {
            ToastUtil.show("请填写联系方式");
            return;
        }

        if(TextUtils.isEmpty(content)) {
            ToastUtil.show("请填写反馈内容");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("content", content);
        ApiPostFeedBack request = new ApiPostFeedBack(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty res) {
                ToastUtil.show("反馈成功");
                // Both fields are cleared only after a successful reply. With no onError override
                // here, a failed post leaves the typed text in place.
                et_feedBackContent.setText("");
                et_feedBackPhone.setText("");
            }
        }, getBaseActivity(), params);
        HttpManager.getInstance().doHttpDeal(request);
    }
}
