/*
 * Publishes a supply post from a title, phone number, radio type, publish scope and rich-text
 * content. postSupply checks these in order, stops at the first failure with a toast, and
 * otherwise sends an ApiPostSupply request through HttpManager. The image icon offers camera or
 * gallery. This class does not override onActivityResult, so those results go to the superclass,
 * which is given upload mode 20 and this activity as its callback. onUploadSuccessCallback puts
 * each uploaded path into the editor. chooseCoceral sets the publish scope in mCoceralBean and
 * isPublic, and postSupply reads them.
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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.net.api.post.ApiPostSupply;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.dialog.CameraBottomDialog;
import com.cydalio.khmerdaily.ui.dialog.ChooseCoceralDialog;
import com.cydalio.khmerdaily.utils.CameraUtils;
import com.cydalio.khmerdaily.utils.ValidUtils;
import com.sendtion.xrichtext.RichTextEditor;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class PostSupplyActivity extends BasePostActivity implements BaseUploadPicActivity.OnUploadListener {
    /**
     * The gallery result comes back under this code to the superclass's onActivityResult, since
     * this class has no override.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    @BindView(R.id.edit_supply_title)
    EditText edit_supply_title;
    @BindView(R.id.edit_supply_phone)
    EditText edit_supply_phone;
    @BindView(R.id.et_new_content)
    RichTextEditor et_new_content;
    @BindView(R.id.text_supply_coceral)
    TextView text_supply_coceral;
    @BindView(R.id.radio_supply)
    RadioButton mRadioButtonSupply;

    /**
     * Starts the screen directly, with no extras, instead of returning an Intent.
     */
    public static void newIntent(Context context) {
        context.startActivity(new Intent(context, PostSupplyActivity.class));
    }

    @Override
    protected int getPostLayoutId() {
        return R.layout.activity_post_supply;
    }

    @Override
    public String getPostTitle() {
        return "供求发布";
    }

    @Override
    public void onNavBackClick() {
        finish();
    }

    @Override
    public void onPostButtonClick() {
        postSupply();
    }

    @Override
    protected HashMap setParam() {
        return null;
    }

    @Override
    protected int setUploadMode() {
        return 20;
    }

    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        // Registers this activity, which implements OnUploadListener, as the upload callback.
        return this;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        edit_supply_title.addTextChangedListener(mTextWatcher);
        edit_supply_phone.addTextChangedListener(mTextWatcher);
    }

    @OnClick(R.id.icon_upload_image)
    public void selectImage() {
        //拍照/相册
        new CameraBottomDialog(this).setClick(new CameraBottomDialog.Click() {
            @Override
            public void clickCamera() {
                // The same cache file name is used each time, so every capture replaces the
                // previous one.
                String path = getExternalCacheDir().getAbsolutePath() + "/img_post.jpeg";
                // REQUEST_CODE_CAMERA is separate from REQUEST_CODE_CHOOSE, which the gallery
                // uses.
                setFile(CameraUtils.requestCamera(PostSupplyActivity.this, path, REQUEST_CODE_CAMERA));
            }

            @Override
            public void clickGallery() {
                CameraUtils.requestGallery(PostSupplyActivity.this, REQUEST_CODE_CHOOSE);
            }
        }).show();
    }

    /**
     * At most one of these is set: either a specific scope bean or the public flag. Both start
     * unset (null and false), and postSupply rejects that state.
     */
    private CoceralBean mCoceralBean;
    private boolean isPublic;

    @OnClick(R.id.text_supply_coceral)
    public void chooseCoceral() {
        ChooseCoceralDialog dialog = new ChooseCoceralDialog(this);
        dialog.showPublic();
        dialog.setOnItemClickListener(new ChooseCoceralDialog.OnItemClickListener() {
            @Override
            public void onItemClick(CoceralBean bean) {
                // Picking the public entry clears the bean, so no coceralId is sent. Any other
                // entry is kept and clears the public flag. Either way the label shows the picked
                // name.
                if (bean.isCustomPublic()) {
                    isPublic = true;
                    mCoceralBean = null;
                } else {
                    mCoceralBean = bean;
                    isPublic = false;
                }
                text_supply_coceral.setText(bean.getName());
            }
        });
        dialog.show();
    }

    private String getSupplyTitle() {
        return edit_supply_title.getText().toString();
    }

    private String getSupplyPhone() {
        return edit_supply_phone.getText().toString();
    }

    //解析输入内容
    private String getEditData(){
        // Builds the content string block by block: text as-is, images as img tags. For example,
        // text "Hi" then image "a.jpg" gives Hi<img src="a.jpg"/>. On an exception it returns what
        // was built so far.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = et_new_content.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    stringBuilder.append(itemData.inputStr);
                } else if (itemData.imagePath != null) {
                    stringBuilder.append("<img src=\"").append(itemData.imagePath).append("\"/>");
                }
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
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
     * Checks run in this order: empty title, phone rejected by isMobileNO, no scope chosen, empty
     * content. For example, title "A", a valid phone and no scope picked shows the scope toast and
     * sends nothing.
     */
    private void postSupply() {
        String title = getSupplyTitle();
        if (TextUtils.isEmpty(title)) {
            toast("请输入标题");
            return;
        }
        String phone = getSupplyPhone();
        if (!ValidUtils.isMobileNO(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        // A public scope skips the bean check.
        if (!isPublic) {
            if (mCoceralBean == null) {
                toast("请选择发布范围");
                return;
            }
        }
        String content = getEditData();
        // Content with only an image still passes, since its img tag makes the string non-empty.
        if (TextUtils.isEmpty(content)) {
            toast("请选择内容");
            return;
        }

        HashMap<String, Object> map = new HashMap();
        map.put("title", title);
        // type is 0 when the supply radio is checked and 1 otherwise.
        map.put("type", mRadioButtonSupply.isChecked() ? 0 : 1);
        map.put("phone", phone);
        map.put("content", content);
        // coceralId goes out only for a specific scope; a public post sends isPublic 1 and no id.
        if (mCoceralBean != null) {
            map.put("coceralId", mCoceralBean.getId());
        }
        map.put("phoneType", 1);
        map.put("isPublic", isPublic ? 1 : 0);
        HttpOnNextListener<ResEmpty> listener = new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                // The toast is shown before finish, and the screen closes only on a successful
                // response.
                toast("发布成功，请等待审核");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request is only printed, so the screen and its input stay.
                e.printStackTrace();
            }
        };
        ApiPostSupply mRequest = new ApiPostSupply(listener, this, map);
        HttpManager.getInstance().doHttpDeal(mRequest);
    }

    /**
     * Enables the post button when title and phone are both non-empty, without the phone-format
     * check postSupply applies.
     */
    private void checkPostBtn() {
        String title = getSupplyTitle();
        String phone = getSupplyPhone();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(phone)) {
            disablePostButton();
        } else {
            ablePostButton();
        }
    }

    @Override
    public void onUploadSuccessCallback(String path) {
        et_new_content.insertImage(path);
    }
}
