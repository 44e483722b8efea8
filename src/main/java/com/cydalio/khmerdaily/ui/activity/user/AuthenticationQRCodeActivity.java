/*
 * Fetches an invite record from the server and shows its id as a QR code image 200dp wide and
 * high. initView stores the activity reference, and the request callback in initData uses it as
 * the Context for converting dp to pixels. That reference must be set before a response arrives.
 * The request sends no parameters. The back icon only closes the screen.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.InviteCodeBean;
import com.cydalio.khmerdaily.net.api.user.ApiGetAttestationInvite;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.utils.QrCodeUtils;
import com.cydalio.khmerdaily.utils.UIUtils;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

public class AuthenticationQRCodeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_qrCode)
    ImageView img_qrCode;
    /**
     * Assigned in initView and read only inside the onNext callback, where it serves as the
     * Context for UIUtils.dip2px.
     */
    Activity activity;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AuthenticationQRCodeActivity.class);
        activity.startActivity(intent);
    }



    @Override
    public int getContentLayout() {
        return R.layout.activity_authentication_qr_code_layout;
    }

    @Override
    protected void initView(View inflateView, Bundle savedInstanceState) {
        activity = this;
        tv_title.setText("二维码");
    }

    @OnClick(R.id.iv_nav_back)
    public void onBack() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        // Left empty, so the request goes out with no parameters.
        HashMap<String, Object> map = new HashMap<>();
        ApiGetAttestationInvite api = new ApiGetAttestationInvite(new HttpOnNextListener<InviteCodeBean>() {
            @Override
            public void onNext(InviteCodeBean bean) {
                // The encoded content is the response id, and both sides use the same dp value, so
                // the bitmap is always square.
                Bitmap bitmap = QrCodeUtils.generateBitmap(bean.getId(),
                        UIUtils.dip2px(activity, 200), UIUtils.dip2px(activity, 200));
                // The image view stays empty until a successful response arrives; nothing here
                // sets it on failure.
                img_qrCode.setImageBitmap(bitmap);
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
