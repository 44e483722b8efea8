/*
 * Publishes a question post made from a title, a phone number, a radio choice and rich-text
 * content that mixes text and images. The layout comes from getPostLayoutId, and the post button
 * leads to postSupply. postSupply reads every field into a map, sends it as an ApiPostSupply
 * request through HttpManager, and closes the screen on success. The image icon opens the gallery,
 * and onActivityResult receives the pick. The picked file is uploaded through UploadFileUtils, and
 * the path the upload reports is inserted into the editor, so getEditData later turns it into an
 * img tag.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.post.ApiPostSupply;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.utils.CameraUtils;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.cydalio.khmerdaily.utils.UploadFileUtils;
import com.sendtion.xrichtext.RichTextEditor;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class PostQAActivity extends BasePostActivity {

    /**
     * The same code launches the gallery in selectImage and is matched in onActivityResult, so
     * both must keep the same value.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * These fields are filled by PostQAActivity_ViewBinding and become null again after unbind.
     */
    @BindView(R.id.edit_supply_title)
    EditText edit_supply_title;
    @BindView(R.id.edit_supply_phone)
    EditText edit_supply_phone;
    @BindView(R.id.et_new_content)
    RichTextEditor et_new_content;
    @BindView(R.id.radio_supply)
    RadioButton mRadioButtonSupply;
    @Override
    protected int getPostLayoutId() {
        return R.layout.activity_post_supply;
    }
    @Override
    public String getPostTitle() {
        return "发布问答";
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
        return 0;
    }
    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        return null;
    }
    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results with no Intent are ignored, as are results for other request
        // codes.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_CHOOSE && data.getData() != null) {//获取图片
                // The picked content Uri is turned into a File so it can be uploaded.
                File file = CameraUtils.Uri2File(this, data.getData());
                insertImagesSync(file);
            }
        }
    }
    @OnClick(R.id.icon_upload_image)
    public void selectImage() {
        CameraUtils.requestGallery(this, REQUEST_CODE_CHOOSE);
    }

    private String getSupplyTitle() {
        return edit_supply_title.getText().toString();
    }

    private String getSupplyPhone() {
        return edit_supply_phone.getText().toString();
    }

    //解析输入内容
    private String getEditData(){
        // Walks the editor's blocks in order, appending text as-is and each image as an img tag,
        // e.g. text "Hi", image "a.jpg", text "!" gives Hi<img src="a.jpg"/>!. If building the
        // block list throws, the text built so far is returned, which is empty at that point.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = et_new_content.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                // Text wins over an image path when a block has both, and a block with neither
                // adds nothing.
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

    private void insertImagesSync(File file) {
        // The upload finishes later, and the editor gets the path passed to onUploadSuccess rather
        // than the local file; the empty map adds no extra request parameters.
        UploadFileUtils.uploadImage(this, file, new UploadFileUtils.OnUploadImageListener() {
            @Override
            public void onUploadSuccess(String filePath) {
                et_new_content.insertImage(filePath);
            }
            @Override
            public void onUploadFail() {
                toast("插入图片失败");
            }
        },new HashMap());
    }


    private void postSupply() {
        // Values are sent as read, with no emptiness or format checks; type is 0 when the supply
        // radio is checked and 1 otherwise, and phoneType and isPublic are always 1.
        HashMap<String, Object> map = new HashMap();
        map.put("title", getSupplyTitle());
        map.put("type", mRadioButtonSupply.isChecked() ? 0 : 1);
        map.put("phone", getSupplyPhone());
        map.put("content", getEditData());
        map.put("phoneType", 1);
        map.put("isPublic", 1);
        HttpOnNextListener<ResEmpty> listener = new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                // The activity closes only after the server answers successfully.
                finish();
                ToastUtil.show("发布成功");
            }
            @Override
            public void onError(Throwable e) {
                // A failed request is only printed, so the screen stays open with its input.
                e.printStackTrace();
            }
        };
        ApiPostSupply mRequest = new ApiPostSupply(listener, this, map);
        HttpManager.getInstance().doHttpDeal(mRequest);
    }
}
