/*
 * Runs the screen for joining a coceral, which starts in passport mode and can be toggled to an
 * ID-card mode, with isUploadIdCard recording the mode in force. The user picks each picture
 * through CameraBottomDialog, either a camera shot written to a fixed file in the external cache
 * directory or a gallery pick. onActivityResult shows the chosen picture with Glide. Only passport
 * pictures are uploaded straight away, and the server's URLs are kept in mPassportUrl and
 * mPassportPersonUrl; joinInCocearl then needs both URLs before it posts the join form. In ID-card
 * mode nothing is uploaded here, and the local file paths go on to JoinCoceral2Activity.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.UploadFileBean;
import com.cydalio.khmerdaily.net.api.post.ApiJoinCoceral;
import com.cydalio.khmerdaily.net.api.post.ApiUploadQiniuFile;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.dialog.CameraBottomDialog;
import com.cydalio.khmerdaily.utils.CameraUtils;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传身份证和上传护照
 */
public class JoinCoceral1Activity extends BaseTitleActivity {

    /**
     * When a RESULT_OK result comes back under this request code, onActivityResult closes this
     * screen as well.
     */
    public static final int REQUEST_CODE_FOR_JOIN2 = 101;
    /**
     * 切换回上传护照
     */
    public static final int RESULT_CODE_CHECK_UPLOAD_PASSPORT = 201;

    /**
     * 身份证正面拍照
     */
    private final static int REQUEST_IDCARD_FRONT_CAMERA = 1;
    /**
     * 身份证正面图库选择
     */
    private final static int REQUEST_IDCARD_FRONT_GALLERY = 2;
    /**
     * 身份证反面拍照
     */
    private final static int REQUEST_IDCARD_BEHIND_CAMERA = 3;
    /**
     * 身份证反面图库选择
     */
    private final static int REQUEST_IDCARD_BEHIND_GALLERY = 4;
    /**
     * 护照拍照
     */
    private final static int REQUEST_PASSPORT_CAMERA = 5;
    /**
     * 护照图库选择
     */
    private final static int REQUEST_PASSPORT_GALLERY = 6;
    /**
     * 手持护照拍照
     */
    private final static int REQUEST_PASSPORT_PERSON_CAMERA = 7;
    /**
     * 手持护照图库选择
     */
    private final static int REQUEST_PASSPORT_PERSON_GALLERY = 8;


    private final static String TAG = "JoinCoceral1Activity";


    /**
     * Values for uploadFile's type argument, kept apart from the request codes even though both
     * use 1 and 2; uploadFile treats any type other than UPLOAD_IMAGE_PASSPORT as the hand-held
     * passport.
     */
    private final static int UPLOAD_IMAGE_PASSPORT = 1;
    private final static int UPLOAD_IMAGE_PASSPORT_PERSON = 2;


    /**
     * Containers for the two modes: uploadIdCard and uploadPassport show one and hide the other.
     */
    @BindView(R.id.upload_idcard)
    View mLayoutUploadIdCard;
    @BindView(R.id.upload_passport)
    View mLayoutUploadPassport;

    @BindView(R.id.button)
    Button mButton;
    @BindView(R.id.edit_join_name)
    EditText edit_join_name;
    @BindView(R.id.edit_join_phone)
    EditText edit_join_phone;
    @BindView(R.id.img_idcard_front)
    ImageView img_idcard_front;
    @BindView(R.id.img_idcard_behind)
    ImageView img_idcard_behind;
    @BindView(R.id.img_passport)
    ImageView img_passport;
    @BindView(R.id.img_passport_person)
    ImageView img_passport_person;
    @BindView(R.id.text_upload_cur)
    TextView text_upload_cur;
    @BindView(R.id.text_upload_next)
    TextView text_upload_next;

    /**
     * Local picture files, one per slot. For a camera shot the field is set before the camera
     * opens, so the file may not exist yet; for a gallery pick it is set only once the result
     * arrives.
     */
    private File mPasspostFile;
    private File mPassportPersonFile;
    private File mIdCardFrontFile;
    private File mIdCardBehindFile;

    /**
     * mCoceralId comes from the "id" extra. Each URL stays null until the upload of the slot's
     * current file succeeds.
     */
    private String mCoceralId;
    private String mPassportUrl;
    private String mPassportPersonUrl;

    /**
     * True while the ID-card layout is shown; it decides what the main button and the toggle text
     * do.
     */
    private boolean isUploadIdCard = false;

    /**
     * A null or empty id starts nothing, so the screen is never opened without a coceral id.
     */
    public static void newIntent(Context context, String coceralId) {
        if (TextUtils.isEmpty(coceralId))
            return;
        Intent intent = new Intent(context, JoinCoceral1Activity.class);
        intent.putExtra("id", coceralId);
        context.startActivity(intent);
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        setTitle("加入商会");
        setBackText("");
        // The screen always opens in passport mode.
        uploadPassport();

    }

    @Override
    protected void initData() {
        super.initData();
        mCoceralId = getIntent().getStringExtra("id");
    }

    @OnClick(R.id.text_upload_next)
    public void checkUpload() {
        // Switches to the other mode; the files and URLs already chosen in either mode are kept.
        if (isUploadIdCard) {
            uploadPassport();
        } else {
            uploadIdCard();
        }
    }

    @OnClick(R.id.button)
    public void clickButton(View v) {
        // In ID-card mode the button moves to the next step; in passport mode it submits.
        if (isUploadIdCard) {
            toIdNext();
        } else {
            joinInCocearl();
        }
    }

    /**
     * Checks name, phone and that both ID-card files exist on disk, in that order, stopping with a
     * toast at the first gap. No upload happens here: only the absolute paths go on.
     */
    private void toIdNext() {
        if (TextUtils.isEmpty(getName())) {
            ToastUtil.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(getPhone())) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (mIdCardFrontFile == null || !mIdCardFrontFile.exists()) {
            ToastUtil.show("请先上传身份证正面");
            return;
        }
        if (mIdCardBehindFile == null || !mIdCardBehindFile.exists()) {
            ToastUtil.show("请先上传身份证背面");
            return;
        }
        JoinCoceral2Activity.newIntent(this, getName(), getPhone(), mIdCardFrontFile.getAbsolutePath(), mIdCardBehindFile.getAbsolutePath(), mCoceralId);
    }


    /**
     * 选择拍照或图库
     */
    @OnClick({R.id.img_idcard_front, R.id.img_idcard_behind, R.id.img_passport, R.id.img_passport_person})
    public void selectPic(View v) {
        // The clicked view's id is captured so the dialog callbacks can tell the four slots apart.
        final int id = v.getId();
        new CameraBottomDialog(this).setClick(new CameraBottomDialog.Click() {
            @Override
            public void clickCamera() {
                // Each slot uses a fixed file name, so a retake overwrites the earlier shot for
                // that slot. The field is set before any photo exists, which is why
                // onActivityResult checks exists().
                switch (id) {
                    case R.id.img_idcard_front:
                        String front = getExternalCacheDir().getAbsolutePath() + "/img_idcard_front.jpeg";
                        mIdCardFrontFile = CameraUtils.requestCamera(JoinCoceral1Activity.this, front, REQUEST_IDCARD_FRONT_CAMERA);
                        break;
                    case R.id.img_idcard_behind:
                        String behind = getExternalCacheDir().getAbsolutePath() + "/img_idcard_behind.jpeg";
                        mIdCardBehindFile = CameraUtils.requestCamera(JoinCoceral1Activity.this, behind, REQUEST_IDCARD_BEHIND_CAMERA);
                        break;
                    case R.id.img_passport:
                        String psaaport = getExternalCacheDir().getAbsolutePath() + "/img_passport.jpeg";
                        mPasspostFile = CameraUtils.requestCamera(JoinCoceral1Activity.this, psaaport, REQUEST_PASSPORT_CAMERA);
                        break;
                    case R.id.img_passport_person:
                        String passsportPerson = getExternalCacheDir().getAbsolutePath() + "/img_passport_person.jpeg";
                        mPassportPersonFile = CameraUtils.requestCamera(JoinCoceral1Activity.this, passsportPerson, REQUEST_PASSPORT_PERSON_CAMERA);
                        break;
                }
            }

            @Override
            public void clickGallery() {
                // Each of the four bound image ids maps to its gallery request code; rid stays -1
                // only for any other view.
                int rid = -1;
                switch (id) {
                    case R.id.img_idcard_front:
                        rid = REQUEST_IDCARD_FRONT_GALLERY;
                        break;
                    case R.id.img_idcard_behind:
                        rid = REQUEST_IDCARD_BEHIND_GALLERY;
                        break;
                    case R.id.img_passport:
                        rid = REQUEST_PASSPORT_GALLERY;
                        break;
                    case R.id.img_passport_person:
                        rid = REQUEST_PASSPORT_PERSON_GALLERY;
                        break;
                }
                CameraUtils.requestGallery(JoinCoceral1Activity.this, rid);

            }
        }).show();
    }

    /**
     * ID-card mode: the button reads "next step" and the toggle offers passport.
     */
    private void uploadIdCard() {
        isUploadIdCard = true;
        mLayoutUploadIdCard.setVisibility(View.VISIBLE);
        mLayoutUploadPassport.setVisibility(View.GONE);
        mButton.setText("下一步");
        text_upload_cur.setText("上传您的二代身份证");
        text_upload_next.setText("上传护照");
    }

    /**
     * Passport mode: the button reads "submit" and the toggle offers ID card.
     */
    private void uploadPassport() {
        isUploadIdCard = false;
        mLayoutUploadIdCard.setVisibility(View.GONE);
        mLayoutUploadPassport.setVisibility(View.VISIBLE);
        mButton.setText("提交");
        text_upload_cur.setText("上传您的护照");
        text_upload_next.setText("上传身份证");
    }

    /**
     * 图像回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch-to-passport result code is checked before RESULT_OK and for any request code,
        // so a following screen can send the user back to passport mode.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CODE_CHECK_UPLOAD_PASSPORT) {
            uploadPassport();
            return;
        } else if (resultCode != RESULT_OK) {
            return;
        }
        // Camera cases use the file field set before launching; gallery cases replace it with the
        // file resolved from the returned URI. Only the two passport slots also start an upload.
        switch (requestCode) {
            case REQUEST_IDCARD_FRONT_CAMERA:   //身份证正面拍照
                if (mIdCardFrontFile != null && mIdCardFrontFile.exists()) {
                    loadLocalImage(mIdCardFrontFile, img_idcard_front);
                }
                break;
            case REQUEST_IDCARD_FRONT_GALLERY:  //身份证正面图库
                if (data != null && data.getData() != null) {
                    mIdCardFrontFile = CameraUtils.Uri2File(this, data.getData());
                    loadLocalImage(mIdCardFrontFile, img_idcard_front);
                }
                break;
            case REQUEST_IDCARD_BEHIND_CAMERA:  //身份证反面拍照
                if (mIdCardBehindFile != null && mIdCardBehindFile.exists()) {
                    loadLocalImage(mIdCardBehindFile, img_idcard_behind);
                }
                break;
            case REQUEST_IDCARD_BEHIND_GALLERY: //身份证反面图库
                if (data != null && data.getData() != null) {
                    mIdCardBehindFile = CameraUtils.Uri2File(this, data.getData());
                    loadLocalImage(mIdCardBehindFile, img_idcard_behind);
                }
                break;
            case REQUEST_PASSPORT_CAMERA:       //护照拍照
                if (mPasspostFile != null && mPasspostFile.exists()) {
                    loadLocalImage(mPasspostFile, img_passport);
                    uploadFile(mPasspostFile, UPLOAD_IMAGE_PASSPORT);
                }
                break;
            case REQUEST_PASSPORT_GALLERY:      //护照图库
                if (data != null && data.getData() != null) {
                    mPasspostFile = CameraUtils.Uri2File(this, data.getData());
                    loadLocalImage(mPasspostFile, img_passport);
                    uploadFile(mPasspostFile, UPLOAD_IMAGE_PASSPORT);
                }
                break;
            case REQUEST_PASSPORT_PERSON_CAMERA: //手持护照拍照
                if (mPassportPersonFile != null && mPassportPersonFile.exists()) {
                    loadLocalImage(mPassportPersonFile, img_passport_person);
                    uploadFile(mPassportPersonFile, UPLOAD_IMAGE_PASSPORT_PERSON);
                }
                break;
            case REQUEST_PASSPORT_PERSON_GALLERY: //手持护照图库
                if (data != null && data.getData() != null) {
                    mPassportPersonFile = CameraUtils.Uri2File(this, data.getData());
                    loadLocalImage(mPassportPersonFile, img_passport_person);
                    uploadFile(mPassportPersonFile, UPLOAD_IMAGE_PASSPORT_PERSON);
                }
                break;
            // Reached when the next step ends with RESULT_OK.
            case REQUEST_CODE_FOR_JOIN2:
                finish();
                break;
        }
    }

    /**
     * Caching is off so that a retaken photo, written to the same path, is not shown from an
     * earlier cache entry.
     */
    private void loadLocalImage(File file, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(true); // 不缓存到内存
        options.diskCacheStrategy(DiskCacheStrategy.NONE); // 不缓存到sdcard
        Glide.with(this).load(file).apply(options).into(imageView);
    }

    private String getPhone() {
        return edit_join_phone.getText().toString();
    }

    private String getName() {
        return edit_join_name.getText().toString();
    }

    /**
     * Submits in passport mode after checking name, phone and both passport URLs, in that order.
     */
    private void joinInCocearl() {
        if (TextUtils.isEmpty(getName())) {
            ToastUtil.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(getPhone())) {
            ToastUtil.show("请输入手机号");
            return;
        }
        // An empty URL with no file means nothing was picked. With a file, its upload has not yet
        // set the URL.
        if (TextUtils.isEmpty(mPassportUrl)) {
            if (mPasspostFile == null)
                ToastUtil.show("请先上传护照");
            else
                ToastUtil.show("等待护照上传完成");
            return;
        }
        if (TextUtils.isEmpty(mPassportPersonUrl)) {
            if (mPassportPersonFile == null)
                ToastUtil.show("请先上传手持护照");
            else
                ToastUtil.show("等待手持护照上传完成");
            return;
        }
        // Form fields sent to the join API, including the two URLs returned by the uploads.
        HashMap<String, Object> map = new HashMap<>();
        map.put("coceralId", mCoceralId);
        map.put("name", getName());
        map.put("phone", getPhone());
        map.put("passport", mPassportUrl);
        map.put("passportHand", mPassportPersonUrl);

        // Success closes the screen and shows a toast; an error is only printed, so the screen
        // stays open and the user can submit again.
        ApiJoinCoceral apiJoinCoceral = new ApiJoinCoceral(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty o) {
                finish();
                ToastUtil.show("提交成功");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        }, this, map);

        HttpManager.getInstance().doHttpDeal(apiJoinCoceral);
    }

    /**
     * Uploads the picture; the address the server answers becomes mPassportUrl or
     * mPassportPersonUrl, which submitting waits for.
     */
    private void uploadFile(final File file, final int type) {
        // Clears the slot's URL first, so submitting cannot pair an older picture's URL with the
        // newly chosen one until this upload answers.
        if (type == UPLOAD_IMAGE_PASSPORT) {
            mPassportUrl = null;
        } else {
            mPassportPersonUrl = null;
        }
        // Sends the file as a multipart part named "file", carrying the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // No extra form parameters go with the upload; the single part and the file name are all
        // ApiUploadQiniuFile receives.
        HttpManager.getInstance().doHttpDeal(new ApiUploadQiniuFile(new HttpOnNextListener<UploadFileBean>() {
            @Override
            public void onNext(UploadFileBean bean) {
                // Stores the returned URL in the slot given by type; joinInCocearl reads these
                // fields.
                if (type == UPLOAD_IMAGE_PASSPORT) {
                    mPassportUrl = bean.getUrl();
                } else {
                    mPassportPersonUrl = bean.getUrl();
                }
            }
        }, this, new HashMap<String, Object>(), Collections.singletonList(formData), file.getName()));
    }

    /**
     * Upload hooks from the base class; this screen does its own uploads in uploadFile and answers
     * them with null or 0.
     */
    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        return null;
    }

    @Override
    protected int setUploadMode() {
        return 0;
    }

    @Override
    protected HashMap setParam() {
        return null;
    }

    /**
     * Layout holding both mode containers, the form fields and the four image slots.
     */
    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_join_coceral;
    }
}
