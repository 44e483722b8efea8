/*
 * Builds an invite poster when the screen is set up and shares it on click. initView draws a QR
 * code for the app's invite URL onto the share1 background, inserts the result into the device's
 * image store and keeps its Uri in imgUri. The two share buttons pass that Uri to ShareUtils, and
 * the back button closes the activity.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.utils.QrCodeUtils;
import com.cydalio.khmerdaily.utils.ShareUtils;
import com.cydalio.khmerdaily.utils.UIUtils;

public class SharePicApprenticeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, SharePicApprenticeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Content Uri of the saved poster. It is null when insertImage returned no path, and that null
     * is passed on unchanged to the share calls.
     */
    private Uri imgUri;

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        tv_title.setText("海报邀请");
        Drawable posterBackground = getResources().getDrawable(R.drawable.share1);
        // The QR bitmap is requested at 170 dp per side, converted to pixels for this screen; for
        // example, at a density of 3 that gives 510 px.
        Bitmap qrCode = QrCodeUtils.generateBitmap(MyApplication.sInstance.getInviteUrl(), UIUtils.dip2px(this, 170), UIUtils.dip2px(this, 170));
        Bitmap poster = ShareUtils.createBitmap(posterBackground, qrCode, this);
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), poster, null, null);
        imgUri = path != null ? Uri.parse(path) : null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_share_pic_apprentice_layout;
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_wc, R.id.tv_wcM})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nav_back:
                SharePicApprenticeActivity.this.finish();
                break;

            case R.id.tv_wc:
                ShareUtils.sharePictureToWechatFriend(SharePicApprenticeActivity.this, imgUri);
                break;

            case R.id.tv_wcM:
                ShareUtils.sharePictureToTimeLine(SharePicApprenticeActivity.this, imgUri);
                break;
            default:
                break;
        }
    }

}
