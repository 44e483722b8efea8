/*
 * Handles joining the coceral given by coceralId. The caller passes a name, a phone number and two
 * ID-card image paths, and both images start uploading as soon as the screen is set up. The user
 * then picks a hand-held ID photo by camera or gallery. Each upload goes through uploadFile, whose
 * callback stores the returned URL in mIdFrontUrl, mIdBehindUrl or mIdPersonUrl. joinInCocearl
 * sends the join request only when the hand-held file exists and all three URLs are set; otherwise
 * it restarts the missing upload and asks the user to try again. A successful join returns
 * RESULT_OK, and the passport text returns 201 instead.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.post.ApiJoinCoceral;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.dialog.CameraBottomDialog;
import com.cydalio.khmerdaily.utils.CameraUtils;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.cydalio.khmerdaily.utils.UploadFileUtils;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.io.File;
import java.util.HashMap;

public class JoinCoceral2Activity extends BaseTitleActivity {

    /**
     * Request codes for the camera and gallery pickers. They share the values 1 and 2 with the
     * UPLOAD_IMAGE_ID constants, but they are only compared against requestCode in
     * onActivityResult.
     */
    private static final int REQUEST_IDCARD_PERSON_CAMERA = 1;
    private static final int REQUEST_IDCARD_PERSON_GALLERY = 2;

    @BindView(R.id.button)
    Button mButton;
    @BindView(R.id.img_idcard_person)
    ImageView img_idcard_person;

    /**
     * Copied from the launching intent in initView and sent unchanged as request parameters in
     * joinInCocearl.
     */
    private String mName;
    private String mPhone;
    /**
     * Server URLs filled in later by uploadFile callbacks. A null or empty value means that image
     * has not finished uploading, and joinInCocearl treats it as not ready.
     */
    private String mIdFrontUrl;
    private String mIdBehindUrl;
    private String mIdPersonUrl;

    /**
     * The hand-held ID photo. It is set to the camera target path before the camera opens, or to
     * the file resolved from a gallery Uri.
     */
    private File mIdCardPersonFile;
    private String mIdFrontFilePath;
    private String mIdBehindFilePath;

    /**
     * Tags passed to uploadFile to choose which URL field receives the result. Any value other
     * than 1 or 2 is treated as the hand-held photo.
     */
    private static final int UPLOAD_IMAGE_ID_FRONT = 1;
    private static final int UPLOAD_IMAGE_ID_BEHIND = 2;
    private static final int UPLOAD_IMAGE_ID_PERSON = 3;
    private String mCoceralId;


    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_join_coceral_2;
    }

    @Override
    protected HashMap setParam() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitle("加入商会");
        setBackText("");

        Intent intent = getIntent();
        mName = intent.getStringExtra("name");
        mPhone = intent.getStringExtra("phone");
        mIdFrontFilePath = intent.getStringExtra("idFrontFilePath");
        mIdBehindFilePath = intent.getStringExtra("idBehindFilePath");
        mCoceralId = intent.getStringExtra("coceralId");

        // Both ID-card uploads start here, before the user picks the hand-held photo, so they run
        // in the background while that happens.
        uploadFile(new File(mIdFrontFilePath), UPLOAD_IMAGE_ID_FRONT);
        uploadFile(new File(mIdBehindFilePath), UPLOAD_IMAGE_ID_BEHIND);
    }


    /**
     * Starts this screen for a result with request code 101. The caller gets RESULT_OK after a
     * successful join, or 201 when the user chooses the passport option.
     */
    public static void newIntent(Activity activity, String name, String phone,
                                 String idFrontFilePath, String idBehindFilePath,
                                 String coceralId) {
        Intent intent = new Intent(activity, JoinCoceral2Activity.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("idFrontFilePath", idFrontFilePath);
        intent.putExtra("idBehindFilePath", idBehindFilePath);
        intent.putExtra("coceralId", coceralId);
        activity.startActivityForResult(intent, 101);
    }

    @OnClick(R.id.button)
    public void clickButton(View view) {
        joinInCocearl();
    }


    @OnClick(R.id.text_upload_passport)
    public void uploadPassport(View view) {
        // Closes with result code 201 rather than RESULT_OK and sends nothing.
        setResult(201);
        finish();

    }


    /**
     * The checks run in a fixed order and the first failure returns. Each of the last three checks
     * restarts only the upload it is waiting on, so a single press restarts at most one upload.
     * The request is built only when every check passes.
     */
    private void joinInCocearl() {
        // Also fails when the camera was opened but no picture was saved, because exists() is
        // false for a path that was never written.
        if (mIdCardPersonFile == null || !mIdCardPersonFile.exists()) {
            ToastUtil.show("请先上传手持身份证照片");
            return;
        }

        // An empty URL means the upload has not returned yet, or has failed. A new upload starts,
        // and the user must press the button again.
        if (TextUtils.isEmpty(mIdFrontUrl)) {
            ToastUtil.show("上传照片中，请稍后再试");
            uploadFile(new File(mIdFrontFilePath), UPLOAD_IMAGE_ID_FRONT);
            return;
        }

        if (TextUtils.isEmpty(mIdBehindUrl)) {
            ToastUtil.show("上传照片中，请稍后再试");
            uploadFile(new File(mIdBehindFilePath), UPLOAD_IMAGE_ID_BEHIND);
            return;
        }

        if (TextUtils.isEmpty(mIdPersonUrl)) {
            ToastUtil.show("上传照片中，请稍后再试");
            uploadFile(mIdCardPersonFile, UPLOAD_IMAGE_ID_PERSON);
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("coceralId", mCoceralId);
        params.put("name", mName);
        params.put("phone", mPhone);
        params.put("idCardFront", mIdFrontUrl);
        params.put("idCardBehind", mIdBehindUrl);
        params.put("idCardHand", mIdPersonUrl);

        // On success the screen closes with RESULT_OK. Errors are only logged, so the user stays
        // on the screen and can press again.
        ApiJoinCoceral api = new ApiJoinCoceral(
                new HttpOnNextListener<ResEmpty>() {
                    @Override
                    public void onNext(ResEmpty resEmpty) {
                        ToastUtil.show("提交成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                },
                this,
                params);
        HttpManager.getInstance().doHttpDeal(api);
    }


    @OnClick(R.id.img_idcard_person)
    public void selectPic(View view) {
        // The switch has only a default branch, so every click on the bound image opens the
        // camera/gallery dialog.
        switch (view.getId()) {

            default:
                CameraBottomDialog dialog = new CameraBottomDialog(this);
                dialog.setClick(new CameraBottomDialog.Click() {
                    @Override
                    public void clickCamera() {
                        // Uses a fixed file name in the external cache, so each capture overwrites
                        // the last one. The File is stored now, before the picture exists, and its
                        // existence is checked in onActivityResult.
                        String imgPath = getExternalCacheDir().getAbsolutePath()
                                + "/img_id_person" + ".jpeg";
                        mIdCardPersonFile = CameraUtils.requestCamera(JoinCoceral2Activity.this,
                                imgPath, REQUEST_IDCARD_PERSON_CAMERA);
                    }

                    @Override
                    public void clickGallery() {
                        CameraUtils.requestGallery(JoinCoceral2Activity.this,
                                REQUEST_IDCARD_PERSON_GALLERY);
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the previous photo and its URL untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_IDCARD_PERSON_CAMERA:// 拍照
                if (mIdCardPersonFile != null && mIdCardPersonFile.exists()) {
                    // Clearing the URL makes joinInCocearl wait for this photo's upload instead of
                    // sending the URL of an earlier one.
                    mIdPersonUrl = null;
                    loadLocalImage(mIdCardPersonFile, img_idcard_person);
                    uploadFile(mIdCardPersonFile, UPLOAD_IMAGE_ID_PERSON);
                }
                break;

            case REQUEST_IDCARD_PERSON_GALLERY: {// 从相册
                if (data != null && data.getData() != null) {
                    // A gallery pick replaces mIdCardPersonFile with the file behind the returned
                    // Uri.
                    mIdCardPersonFile = CameraUtils.Uri2File(this, data.getData());
                    mIdPersonUrl = null;

                    loadLocalImage(mIdCardPersonFile, img_idcard_person);
                    uploadFile(mIdCardPersonFile, UPLOAD_IMAGE_ID_PERSON);
                }
                break;
            }
        }
    }

    // 选择本地图片后加载显示图片
    private void loadLocalImage(File imgFile, ImageView img) {
        // Both caches are skipped, so a picture rewritten at the same camera path is read from
        // disk again instead of being shown from an earlier load.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.skipMemoryCache(true);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(imgFile).apply(requestOptions).into(img);
    }

    /**
     * No base-class upload callback is given; images on this screen go through uploadFile instead.
     */
    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        return null;
    }

    @Override
    protected int setUploadMode() {
        return 0;
    }

    /**
     * id is final because the anonymous listener reads it when the upload finishes. A failure does
     * nothing, so the URL stays empty, and joinInCocearl notices this and retries.
     */
    private void uploadFile(File file, final int id) {
        UploadFileUtils.uploadImage(this, file, new UploadFileUtils.OnUploadImageListener() {
            @Override
            public void onUploadSuccess(String url) {
                // For example, uploadFile(frontFile, 1) stores its URL in mIdFrontUrl and a tag of
                // 2 goes to mIdBehindUrl. A tag of 3, or any other value, goes to mIdPersonUrl.
                if (id == UPLOAD_IMAGE_ID_FRONT) {
                    mIdFrontUrl = url;
                } else if (id == UPLOAD_IMAGE_ID_BEHIND) {
                    mIdBehindUrl = url;
                } else {
                    mIdPersonUrl = url;
                }
            }

            @Override
            public void onUploadFail() {
            }
        }, new HashMap());
    }
}
