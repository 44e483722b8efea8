/*
 * Screen for writing and submitting an article: the user picks a column, types a title, may pick a
 * publishing range, and composes rich content from text and images. Column and range choices come
 * back through dialog callbacks that update mHomeTabBean, mPostCoceralBean and isPublic, and show
 * or hide the range row. When the post button is pressed, postArticle reads those fields plus the
 * title and editor. It stops at the first missing item with a toast; otherwise it sends the
 * request through HttpManager and closes the screen on success. Images are picked through a
 * camera/gallery dialog, and each uploaded URL arrives in onUploadSuccessCallback and goes into
 * the editor.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.net.api.post.ApiPostArticle;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.dialog.CameraBottomDialog;
import com.cydalio.khmerdaily.ui.dialog.ChooseCoceralDialog;
import com.cydalio.khmerdaily.ui.dialog.ChooseColumnDialog;
import com.cydalio.khmerdaily.utils.CameraUtils;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.sendtion.xrichtext.RichTextEditor;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class PostArticleActivity extends BasePostActivity implements BaseUploadPicActivity.OnUploadListener {

    @BindView(R.id.edit_article_title)
    EditText edit_article_title;
    @BindView(R.id.text_article_column)
    TextView text_article_column;
    @BindView(R.id.text_article_coceral)
    TextView text_article_coceral;
    @BindView(R.id.et_new_content)
    RichTextEditor et_new_content;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.rlSection)
    RelativeLayout rlSection;

    /**
     * Selected range; null when none is chosen, after any column change, or after the public
     * option is picked.
     */
    private CoceralBean mPostCoceralBean;
    /**
     * Selected column; null until one is chosen, which postArticle treats as missing.
     */
    private HomeTabBean mHomeTabBean;
    /**
     * Starts false, but postArticle checks the column first, and choosing a column always sets
     * this flag, so the default never decides a post.
     */
    private boolean isPublic;

    @Override
    protected int getPostLayoutId() {
        return R.layout.activity_post_article;
    }

    /**
     * Starts the screen without extras; all input comes from the user.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, PostArticleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public String getPostTitle() {
        return "发布文章";
    }

    @Override
    public void onNavBackClick() {
        finish();
    }

    @Override
    public void onPostButtonClick() {
        postArticle();
    }

    @Override
    protected void initView(final View decorView, Bundle savedInstanceState) {
        super.initView(decorView, savedInstanceState);
        edit_article_title.addTextChangedListener(mTextWatcher);
        // The range row stays hidden until chooseColumn picks the one column name it checks for.
        rlSection.setVisibility(View.GONE);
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

    @Override
    protected HashMap setParam() {
        return null;
    }

    /**
     * 编辑器内容
     */
    private String getEditData() {
        // Walks the editor's items in order, appending text as is and wrapping each image path in
        // an img tag. For example, text "Hi", image "/a.jpg", text "Bye" gives Hi<img
        // src="/a.jpg"/>Bye. Text is not escaped. If building the list throws, the trace is
        // printed and whatever was appended so far is returned, possibly an empty string.
        StringBuilder sb = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = et_new_content.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                // An item with text counts as text even if it also has an image path; an item with
                // neither adds nothing.
                if (itemData.inputStr != null) {
                    sb.append(itemData.inputStr);
                } else if (itemData.imagePath != null) {
                    sb.append("<img src=\"").append(itemData.imagePath).append("\"/>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    private String getArtitleTitle() {
        return edit_article_title.getText().toString();
    }

    private String getCoceraId() {
        // Returns an empty string when no range is held, including after the public option.
        return mPostCoceralBean == null ? "" : mPostCoceralBean.getId();
    }

    private String getColumnId() {
        // An empty string here is what postArticle reads as no column chosen.
        return mHomeTabBean == null ? "" : mHomeTabBean.getId();

    }

    @OnClick(R.id.icon_upload_image)
    public void selectImage() {
        CameraBottomDialog cameraBottomDialog = new CameraBottomDialog(this);
        cameraBottomDialog.setClick(new CameraBottomDialog.Click() {
            @Override
            public void clickCamera() {
                // Each capture uses the same file in the external cache, so a new photo replaces
                // the previous one.
                String path = getExternalCacheDir().getAbsolutePath() + "/img_post.jpeg";
                setFile(CameraUtils.requestCamera(PostArticleActivity.this, path, REQUEST_CODE_CAMERA));

            }

            @Override
            public void clickGallery() {
                CameraUtils.requestGallery(PostArticleActivity.this, REQUEST_CODE_CHOOSE);
            }
        }).show();
    }

    /**
     * 发布
     */
    private void postArticle() {
        // Checks run in this order: column, title, range when required, content. The first failure
        // shows a toast and returns without sending.
        String columnId = getColumnId();
        if (TextUtils.isEmpty(columnId)) {
            toast("请选择栏目位置");
            return;
        }
        String artitleTitle = getArtitleTitle();
        if (TextUtils.isEmpty(artitleTitle)) {
            toast("请输入标题");
            return;
        }
        // When a column other than "商会" or the public range is chosen, isPublic is true and this
        // check does not apply.
        if (!isPublic) {
            if (mPostCoceralBean == null) {
                toast("请选择发布范围");
                return;
            }
        }
        // Built once and reused for both the emptiness check and the request.
        String editData = getEditData();
        if (TextUtils.isEmpty(editData)) {
            toast("请选择内容");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // coceralId is sent only when a concrete range was chosen; a public post leaves the key
        // out.
        if (mPostCoceralBean != null) {
            params.put("coceralId", mPostCoceralBean.getId());
        }
        params.put("contentTitle", artitleTitle);
        params.put("contentText", editData);
        params.put("columnId", columnId);
        // On success the user is told the post awaits review and the screen closes. On error the
        // trace is only printed, and the screen stays open with its input kept.
        ApiPostArticle apiPostArticle = new ApiPostArticle(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty o) {
                ToastUtil.show(" 发布成功，请等待审核");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        }, this, params);
        HttpManager.getInstance().doHttpDeal(apiPostArticle);
    }

    @OnClick(R.id.text_article_column)
    public void chooseColumn() {
        ChooseColumnDialog chooseColumnDialog = new ChooseColumnDialog(this);
        chooseColumnDialog.setOnItemClickListener(new ChooseColumnDialog.OnItemClickListener() {
            @Override
            public void onItemClick(HomeTabBean tabBean) {
                // A new column invalidates any earlier range, so the range is cleared before the
                // row is shown or hidden.
                mHomeTabBean = tabBean;
                text_article_column.setText(mHomeTabBean.getName());
                mPostCoceralBean = null;

                // The name is compared with the literal "商会"; only that column shows the range
                // row. Choosing it resets the range, which must be chosen again.
                if (mHomeTabBean.getName().equals("商会")) {
                    isPublic = false;
                    text_article_coceral.setText("");
                    rlSection.setVisibility(View.VISIBLE);
                } else {
                    // Other columns need no range, so the post goes out without coceralId.
                    isPublic = true;
                    rlSection.setVisibility(View.GONE);
                }

            }
        });
        chooseColumnDialog.show();
    }

    @OnClick(R.id.text_article_coceral)
    public void chooseCoceral() {
        ChooseCoceralDialog chooseCoceralDialog = new ChooseCoceralDialog(this);
        // The dialog is asked to show its public choice; picking it arrives as an item whose
        // isCustomPublic is true.
        chooseCoceralDialog.showPublic();
        chooseCoceralDialog.setOnItemClickListener(new ChooseCoceralDialog.OnItemClickListener() {
            @Override
            public void onItemClick(CoceralBean coceralBean) {
                // A public pick clears the stored range so no coceralId is sent, while a concrete
                // range makes the range required again.
                if (coceralBean.isCustomPublic()) {
                    isPublic = true;
                    mPostCoceralBean = null;
                } else {
                    isPublic = false;
                    mPostCoceralBean = coceralBean;

                }


                // The label shows the chosen name in both branches, so a public pick still appears
                // as selected.
                text_article_coceral.setText(coceralBean.getName());

            }
        });
        chooseCoceralDialog.show();
    }

    private void checkPostBtn() {
        // Enables posting only when a column, a concrete range and a non-empty title are all
        // present; otherwise the button is disabled.
        if (mHomeTabBean != null && mPostCoceralBean != null && !TextUtils.isEmpty(getArtitleTitle())) {
            ablePostButton();
        } else {
            disablePostButton();
        }
    }

    @Override
    public void onUploadSuccessCallback(String url) {
        // Inserts the uploaded image into the editor by its URL; getEditData later writes it out
        // inside an img tag.
        et_new_content.insertImage(url);
    }

    @Override
    protected int setUploadMode() {
        return 20;
    }

    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        // Registers this activity as the listener that receives uploaded image URLs.
        return this;
    }
}
