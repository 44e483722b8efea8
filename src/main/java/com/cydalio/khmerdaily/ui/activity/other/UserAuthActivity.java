/*
 * Collects front and back photos of an identity document and uploads them together, or, when the
 * launching intent has no true isPick extra, only shows the images already stored on the user's
 * certificate. A tap on a pick area opens a camera-or-gallery dialog, and onActivityResult passes
 * the returned image to a MyTask tagged with its side. MyTask decodes and compresses the image in
 * the background, then stores the result in userPicFront or userPicBack and shows it in the
 * preview. onUpload needs both files before insertImagesSync sends them. The compressed files are
 * deleted after a successful upload and again in onDestroy.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.eventbus.AuthSuccessEvent;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.dialog.CameraBottomDialog;
import com.cydalio.khmerdaily.ui.view.luckwalk.BitmapUtil;
import com.cydalio.khmerdaily.utils.CameraUtils;
import com.cydalio.khmerdaily.utils.ImageUtils;
import com.cydalio.khmerdaily.utils.UploadFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserAuthActivity extends BaseTitleActivity {
    /**
     * Read from the intent extra, defaulting to false; false makes the screen view-only, so
     * initView hides the upload controls and both pick handlers return at once.
     */
    private boolean isPick;
    private UserBean mUserBean;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        isPick = getIntent().getBooleanExtra("isPick", false);
        // In view-only mode the type label, switch link, confirm button and hint are hidden; the
        // stored images load only when a certificate exists, otherwise the previews keep whatever
        // the layout shows.
        if (!isPick) {
            upType.setVisibility(View.GONE);
            changeUpType.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.GONE);
            tv_click.setVisibility(View.GONE);
            if (getUserBean().certificate != null) {
                ImageUtils. loadImage(this, getUserBean().certificate.idCardFront,front,R.drawable.bg_default_holder);
                ImageUtils. loadImage(this, getUserBean().certificate.idCardBehind,back,R.drawable.bg_default_holder);
            }
        }
        setTitle("");
        setBackText("");
    }

    @Override
    protected void initData() {
        super.initData();
        mUserBean = getUserBean();
        updateUI();
    }

    /**
     * Starts every visit in ID-card mode, so insertImagesSync sends type "2" until the user taps
     * the switch link.
     */
    private void updateUI() {
        isIdCardType = true;
    }

    @BindView(R.id.iv_iv_front) ImageView front;
    @BindView(R.id.iv_ic_back) ImageView back;
    @BindView(R.id.tv_1) TextView upType;
    @BindView(R.id.tv_upload)
    TextView changeUpType;
    @BindView(R.id.tv_click) TextView tv_click;
    @BindView(R.id.btn_confirm) Button btn_confirm;
    /**
     * Keys of the one-entry map that MyTask returns; onPostExecute uses them to decide which side
     * the compressed file belongs to.
     */
    private final static String FILE_FRONT = "pic_front";
    private final static String FILE_BACK = "pic_back";

    /**
     * Each side and source has its own code, so onActivityResult can tell a front capture (24)
     * from a back gallery pick (25).
     */
    private final static int REQUEST_CODE_CHOOSE_F = 23;
    private final static int REQUEST_CODE_CAMERA_F = 24;
    private final static int REQUEST_CODE_CHOOSE_B = 25;
    private final static int REQUEST_CODE_CAMERA_B = 26;

    /**
     * Compressed files ready for upload; each stays null until a MyTask for that side has
     * finished.
     */
    private File userPicFront;
    private File userPicBack;
    /**
     * Files prepared as capture targets before the camera opens; they are read back in
     * onActivityResult because camera results carry no data Uri here.
     */
    private File cameraPicFront;
    private File cameraPicBack;


    @OnClick(R.id.tv_upload)
    public void onChangeType() {
        // Flips the document type and swaps the labels: ID-card mode offers passport as the
        // alternative, and passport mode offers ID card.
        isIdCardType = !isIdCardType;
        if (isIdCardType) {
            upType.setText("上传您的二代身份证");
            changeUpType.setText("上传护照");
        } else {
            upType.setText("上传您的护照");
            changeUpType.setText("上传身份证");
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onUpload() {
        // The two checks are independent, so with neither photo chosen both toasts appear; the
        // upload starts only when both exist, with front first and back second in the list.
        if (userPicFront == null) {
            toast("请选择正面照");
        }
        if (userPicBack == null) {
            toast("请选择背面照");
        }
        if (userPicFront != null && userPicBack != null) {
            List<File> files = new ArrayList<>();
            files.add(userPicFront);
            files.add(userPicBack);
            insertImagesSync(files, isIdCardType);
        }
    }

    @OnClick(R.id.fl_ic_front)
    public void onPickFront() {
        if (!isPick) {
            return;
        }
        new CameraBottomDialog(this).setClick(new CameraBottomDialog.Click() {
            @Override
            public void clickCamera() {
                String imgPath = getExternalCacheDir().getAbsolutePath() + "/img_ic_front_pic_.jpeg";
                // The target file is kept apart from the chosen image until the camera returns;
                // onActivityResult checks that it exists, because a cancelled capture can leave it missing.
                cameraPicFront = CameraUtils.requestCamera(UserAuthActivity.this, imgPath, REQUEST_CODE_CAMERA_F);
            }

            @Override
            public void clickGallery() {
                CameraUtils.requestGallery(UserAuthActivity.this, REQUEST_CODE_CHOOSE_F);
            }
        }).show();
    }

    @OnClick(R.id.fl_ic_back)
    public void onPickBack() {
        if (!isPick) {
            return;
        }
        new CameraBottomDialog(this).setClick(new CameraBottomDialog.Click() {
            @Override
            public void clickCamera() {
                // The same fixed file name in the external cache is used for every capture of this
                // side.
                String imgPath = getExternalCacheDir().getAbsolutePath() + "/img_ic_back_pic_.jpeg";
                cameraPicBack = CameraUtils.requestCamera(UserAuthActivity.this, imgPath, REQUEST_CODE_CAMERA_B);
            }

            @Override
            public void clickGallery() {
                CameraUtils.requestGallery(UserAuthActivity.this, REQUEST_CODE_CHOOSE_B);
            }
        }).show();
    }

    /**
     * These base-class hooks return null and 0; the upload started from onUpload goes through
     * UploadFileUtils in insertImagesSync instead.
     */
    @Override
    protected HashMap setParam() {
        return null;
    }

    @Override
    protected int setUploadMode() {
        return 0;
    }

    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        return null;
    }

    /**
     * True selects ID card, false selects passport; insertImagesSync turns it into the "type"
     * field.
     */
    private boolean isIdCardType; //是否是身份证

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled capture, is ignored, so a
        // previously chosen photo for that side stays in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA_F) {
                if (cameraPicFront != null && cameraPicFront.exists()) {
                    task = new MyTask();
                    task.execute(Uri.fromFile(cameraPicFront), FILE_FRONT);
                }
            }
            // Gallery results deliver the chosen image as a content Uri in the returned intent,
            // which MyTask opens through the content resolver.
            if (data != null && data.getData() != null && requestCode == REQUEST_CODE_CHOOSE_F) {
                Uri u = data.getData();
                task = new MyTask();
                task.execute(u, FILE_FRONT);
            }
            if (requestCode == REQUEST_CODE_CAMERA_B) {
                if (cameraPicBack != null && cameraPicBack.exists()) {
                    task = new MyTask();
                    task.execute(Uri.fromFile(cameraPicBack), FILE_BACK);
                }
            }
            if (data != null && data.getData() != null && requestCode == REQUEST_CODE_CHOOSE_B) {
                Uri u = data.getData();
                task = new MyTask();
                task.execute(u, FILE_BACK);
            }
        }
    }

    /**
     * Holds only the most recently started task; each accepted result starts a new one.
     */
    MyTask task;

    /**
     * Parameters are the image Uri followed by the side key; the result is a one-entry map from
     * that key to the compressed file, or null if any step fails.
     */
    private class MyTask extends AsyncTask<Object, Integer, HashMap<String, File>> {

        @Override
        protected HashMap doInBackground(Object... objects) {
            try {
                HashMap map = new HashMap<String, File>();
                // For example, a front capture yields {"pic_front": compressed file}; a stream
                // that cannot be opened or decoded ends in the catch below.
                map.put((String) objects[1], BitmapUtil.compressImage(BitmapFactory.decodeStream(getContentResolver().openInputStream((Uri) objects[0]))));
                return map;
            } catch (Exception e) {
                toast("请重新选择图片");
            }
            return null;
        }

        @Override
        protected void onCancelled() {

        }

        @Override
        protected void onPostExecute(HashMap<String, File> fileHashMap) {
            // A failed decode only closes the progress dialog shown in onPreExecute and leaves the
            // side's previous file unchanged.
            if (fileHashMap == null) {
                dismissDialog();
                return;
            }
            // Each map holds exactly one key, so else-if is enough; the preview is decoded again
            // from the written file rather than from the source image.
            if (fileHashMap.containsKey(FILE_FRONT)) {
                userPicFront = fileHashMap.get(FILE_FRONT);
                front.setImageBitmap(BitmapFactory.decodeFile(userPicFront.getAbsolutePath()));
            } else if (fileHashMap.containsKey(FILE_BACK)) {
                userPicBack = fileHashMap.get(FILE_BACK);
                back.setImageBitmap(BitmapFactory.decodeFile(userPicBack.getAbsolutePath()));
            }
            dismissDialog();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        /**
         * Every path through onPostExecute dismisses this dialog.
         */
        @Override
        protected void onPreExecute() {
            showDialog();
        }
    }

    /**
     * Builds the form fields: type is "2" in ID-card mode and "3" otherwise, together with the
     * member id. On success it deletes the local files, posts AuthSuccessEvent, returns RESULT_OK
     * and closes the screen. On failure it keeps the files so the user can press confirm again.
     */
    private void insertImagesSync(final List<File> files, boolean isIdCard) {
        showDialog();
        HashMap map = new HashMap();
        if (isIdCard) {
            map.put("type", "2");
        } else {
            map.put("type", "3");
        }
        map.put("memberId", getUserBean().getMemberId());
        UploadFileUtils.uploadImage(this, files, new UploadFileUtils.OnUploadImageListener() {
            @Override
            public void onUploadSuccess(String imageUrl) {
                // Removes the compressed copies right away, because the activity finishes next.
                for (File file : files) {
                    file.delete();
                }
                toast("上传成功");
                dismissDialog();
                setResult(RESULT_OK);
                EventBus.getDefault().post(new AuthSuccessEvent());
                finish();
            }

            @Override
            public void onUploadFail() {
                dismissDialog();
                toast("上传失败");
            }
        }, map);
    }


    @Override
    protected void onDestroy() {
        // Also removes the compressed files when the user leaves without uploading; after a
        // successful upload they are already gone and delete simply returns false.
        super.onDestroy();
        if (userPicBack != null) {
            userPicBack.delete();
        }
        if (userPicFront != null) {
            userPicFront.delete();
        }
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_user_auth;
    }
}
