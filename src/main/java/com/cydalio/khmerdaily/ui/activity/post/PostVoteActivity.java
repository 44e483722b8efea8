/*
 * Builds and posts a vote to the help circle. A vote has a title, a rich-text description that can
 * hold images, and the option list from AddVoteLayout. Images come from the camera or the gallery.
 * setUploadCallback makes this activity the upload listener, so each uploaded image's URL is
 * inserted into the editor. On the post button, postVote checks the title and every option,
 * flattens the editor into one string and encodes the options as a JSON array. It then sends
 * everything with ApiPostMulHelp, and the screen closes only on success.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.post.ApiPostMulHelp;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.dialog.CameraBottomDialog;
import com.cydalio.khmerdaily.ui.view.vote.AddVoteLayout;
import com.cydalio.khmerdaily.utils.CameraUtils;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.google.gson.Gson;
import com.sendtion.xrichtext.RichTextEditor;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发布投票：标题、说明（可插入图片）和投票选项，以 {@link ApiPostMulHelp#TYPE_VOTE} 发布到互助圈。
 */
public class PostVoteActivity extends BasePostActivity implements BaseUploadPicActivity.OnUploadListener {

    @BindView(R.id.edit_article_title)
    EditText edit_article_title;
    @BindView(R.id.et_new_content)
    RichTextEditor et_new_content;
    @BindView(R.id.layout_add_vote)
    AddVoteLayout mAddVoteLayout;

    @Override
    protected int getPostLayoutId() {
        return R.layout.activity_post_vote;
    }

    @Override
    public String getPostTitle() {
        return "发布投票";
    }

    @Override
    public void onNavBackClick() {
        finish();
    }

    @Override
    public void onPostButtonClick() {
        postVote();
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
        // Returning this makes onUploadSuccessCallback receive the URL of each uploaded image.
        return this;
    }

    @OnClick(R.id.icon_upload_image)
    public void selectImage() {
        new CameraBottomDialog(this).setClick(new CameraBottomDialog.Click() {
            @Override
            public void clickCamera() {
                // The photo always uses the same file name in the external cache, so each camera
                // shot replaces the previous one. The value requestCamera returns is passed to
                // setFile.
                String path = getExternalCacheDir().getAbsolutePath() + "/img_post_vote.jpeg";
                setFile(CameraUtils.requestCamera(PostVoteActivity.this, path, REQUEST_CODE_CAMERA));
            }

            @Override
            public void clickGallery() {
                CameraUtils.requestGallery(PostVoteActivity.this, REQUEST_CODE_CHOOSE);
            }
        }).show();
    }

    /**
     * 编辑器内容
     */
    private String getEditData() {
        // Text blocks are appended as typed and image blocks as img tags, in editor order. Text
        // "a", an image at u, then text "b" gives a<img src="u"/>b.
        StringBuilder sb = new StringBuilder();
        for (RichTextEditor.EditData itemData : et_new_content.buildEditData()) {
            if (itemData.inputStr != null) {
                sb.append(itemData.inputStr);
            } else if (itemData.imagePath != null) {
                sb.append("<img src=\"").append(itemData.imagePath).append("\"/>");
            }
        }
        return sb.toString();
    }

    /**
     * 发布：标题必填，每个选项都要填写
     */
    private void postVote() {
        // The title is checked untrimmed, so a title of only spaces passes this check.
        String title = edit_article_title.getText().toString();
        if (TextUtils.isEmpty(title)) {
            toast("请输入标题");
            return;
        }
        List<String> options = new ArrayList<>();
        for (String option : mAddVoteLayout.getOptions()) {
            // Any blank option stops the whole post. Otherwise each option is stored trimmed, so "
            // Yes " is sent as "Yes".
            if (TextUtils.isEmpty(option.trim())) {
                toast("请填写选项内容");
                return;
            }
            options.add(option.trim());
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("type", ApiPostMulHelp.TYPE_VOTE);
        params.put("content", getEditData());
        // The options go as one JSON array string, for example ["Yes","No"], rather than as
        // separate parameters.
        params.put("options", new Gson().toJson(options));
        ApiPostMulHelp apiPostMulHelp = new ApiPostMulHelp(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty o) {
                // The screen closes only on success. onError only logs, so the typed input stays
                // on screen.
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
        // Puts the uploaded image's URL into the editor, so it becomes part of the posted content.
        et_new_content.insertImage(url);
    }
}
