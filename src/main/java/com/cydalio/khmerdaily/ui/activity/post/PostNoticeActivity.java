/*
 * Runs the form for posting a notice: a title, a rich-text body that can hold images, an urgency
 * level, a target group chosen in ChooseMembersDialog, and a receipt switch. Tapping the image
 * area opens the gallery. The picked image comes back in onActivityResult, is uploaded, and its
 * returned URL is inserted into the editor. On post, getEditData flattens the editor into one
 * string of text and img tags. That string is sent with the other fields as an ApiPostInfo
 * request. Success closes the screen with a toast; errors are only printed.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.net.api.post.ApiPostInfo;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.dialog.ChooseMembersDialog;
import com.cydalio.khmerdaily.utils.CameraUtils;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.cydalio.khmerdaily.utils.UploadFileUtils;
import com.sendtion.xrichtext.RichTextEditor;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostNoticeActivity extends BasePostActivity {

    /**
     * Links the gallery request in selectImage to its case in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;//定义requestCode为23
    @BindView(R.id.text_gg_urgency)
    TextView text_gg_urgency;//加急等级
    @BindView(R.id.text_gg_members)
    TextView text_gg_members;
    @BindView(R.id.edit_gg_title)
    EditText edit_gg_title;//标题
    @BindView(R.id.et_new_content)
    RichTextEditor et_new_content;//内容

    @BindView(R.id.switch_notice)
    SwitchCompat mSwitchNotice;

    /**
     * Null until an urgency is picked, then "1", "2" or "3".
     */
    private String mGGUrgency;

    /**
     * Null until a group is chosen in the dialog. postInfo then sends an empty string as
     * coceralId.
     */
    private CoceralBean mCoceralBean;

    public static void newIntent(Context context){
        context.startActivity(new Intent(context,PostNoticeActivity.class));
    }

    @Override
    public void onNavBackClick() {
        finish();
    }

    @Override
    public void onPostButtonClick() {
        postInfo();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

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

    @Override
    protected int getPostLayoutId() {
        return R.layout.activity_post_gonggao;
    }

    @Override
    public String getPostTitle() {
        return "商会通知";
    }

    private String getGGTitle(){
        return edit_gg_title.getText().toString();
    }

    /**
     * 获取内容数据
     */
    private String getEditData() {
        // Walks the editor blocks in order, appending text as it is and wrapping each image as an
        // img tag. For example, blocks "Hi" and an image at U give Hi<img src="U"/>. An exception
        // is only printed, and whatever text was built before it is returned.
        StringBuilder content = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = et_new_content.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                // A block with text is taken as text even if it also has an image path. A block
                // with neither is skipped.
                if (itemData.inputStr != null) {
                    content.append(itemData.inputStr);
                } else if (itemData.imagePath != null) {

                        content.append("<img src=\"").append(itemData.imagePath).append("\"/>");

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content.toString();
    }



    private boolean isNoticeOpen() {
        return mSwitchNotice.isChecked();
    }

    /**
     * The click is bound to tv_gg_members, while the chosen group's name is shown in
     * text_gg_members.
     */
    @OnClick(R.id.tv_gg_members)
    public void chooseCoceral(){
        ChooseMembersDialog dialog = new ChooseMembersDialog(this);
        dialog.setOnItemClickListener(new ChooseMembersDialog.OnItemClickListener() {
            @Override
            public void onItemClick(CoceralBean coceralBean) {
                mCoceralBean = coceralBean;
                text_gg_members.setText(coceralBean.getName());
            }
        });
        dialog.show();
    }

    @OnClick(R.id.rl_pick_pic)
    public void selectImage(){
        CameraUtils.requestGallery(this, REQUEST_CODE_CHOOSE);
    }

    @OnClick(R.id.ll_gg_urgency)
    public void selectJobEducation(View view){
        List<String> objects = new ArrayList<>();
        objects.add("平常");
        objects.add("加急");
        objects.add("特急");

        SinglePicker<String> singlePicker = new SinglePicker<>(this, objects);
        singlePicker.setCanceledOnTouchOutside(false);
        // The wheel opens on 平常, but mGGUrgency stays null until a pick is confirmed.
        singlePicker.setSelectedIndex(0);
        singlePicker.setCycleDisable(true);
        singlePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String urgency) {
                text_gg_urgency.setText(urgency);
                mGGUrgency = String.valueOf(index+1);
            }
        });
        singlePicker.show();
    }

    private void postInfo(){
        HashMap<String, Object> params = new HashMap<>();
        // memberIds is always sent as an empty string here.
        params.put("coceralId", mCoceralBean == null ? "" : mCoceralBean.getId());
        params.put("title", getGGTitle());
        params.put("content", getEditData());
        // urgency is null when no level was ever picked.
        params.put("urgency", mGGUrgency);
        // receipt is sent as the switch's boolean state.
        params.put("receipt", isNoticeOpen());
        params.put("memberIds", "");

        // Success finishes the activity and then shows the toast. Errors are only printed, and the
        // form stays open.
        ApiPostInfo postInfo = new ApiPostInfo(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                finish();
                ToastUtil.show("发布成功");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        }, this, params);
        HttpManager.getInstance().doHttpDeal(postInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with this request code is handled. A cancelled pick, null data
        // or a null Uri does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    if(data!=null&&data.getData()!=null){
                        // The returned Uri is turned into a File so it can be uploaded.
                        File imagePath = CameraUtils.Uri2File(this,data.getData());
                        insertImagesSync(imagePath);
                    }
                    break;
            }
        }
    }

    /**
     * 异步方式插入图片
     */
    private void insertImagesSync(File imagePath) {
        // The upload is sent with an empty parameter map. Only on success is the server URL, not
        // the local file, inserted into the editor, so getEditData later emits that URL. A failed
        // upload only shows a toast.
        HashMap<String, Object> params = new HashMap<>();
        UploadFileUtils.uploadImage(this, imagePath, new UploadFileUtils.OnUploadImageListener() {
            @Override
            public void onUploadSuccess(String url) {
                et_new_content.insertImage(url);
            }

            @Override
            public void onUploadFail() {
                toast("插入图片失败");
            }
        }, params);
    }
}
