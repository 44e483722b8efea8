/*
 * Shows one chamber from a CoceralBean passed as a Serializable extra. initData fills the header
 * images, name, member count, HTML intro and membership label, then builds a pager of
 * ZixunFragment, ActiveFragment, MutualHelpFragment and CoceralSupplyFragment tabs. When the
 * viewer owns the chamber, taps on the name, background and icon open intro editing or an image
 * upload through BaseUploadPicActivity, and the boolean type records which image the upload result
 * belongs to. For other viewers the state label starts the join flow, which needs a login and a
 * certificate in state 2. Otherwise it shows a reusable tips dialog that points to identity
 * verification. onDestroy posts RefreshShanghuiEvent.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.eventbus.RefreshShanghuiEvent;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.net.api.post.ApiJoinCoceral;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.activity.other.UserAuthActivity;
import com.cydalio.khmerdaily.ui.activity.other.UserIntroActivity;
import com.cydalio.khmerdaily.ui.dialog.CameraBottomDialog;
import com.cydalio.khmerdaily.ui.fragment.coceral.CoceralSupplyFragment;
import com.cydalio.khmerdaily.ui.fragment.coceral.ZixunFragment;
import com.cydalio.khmerdaily.ui.fragment.found.ActiveFragment;
import com.cydalio.khmerdaily.ui.fragment.found.MutualHelpFragment;
import com.cydalio.khmerdaily.ui.view.indicator.CoceralTabIndicatorAdapter;
import com.cydalio.khmerdaily.utils.CameraUtils;
import com.cydalio.khmerdaily.utils.ImageUtils;
import com.cydalio.khmerdaily.utils.ImgLoader;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * 商会详情
 */
public class CenterDetailActivity extends BaseUploadPicActivity implements BaseUploadPicActivity.OnUploadListener {


    @BindView(R.id.image_background)
    ImageView image_background;
    @BindView(R.id.icon_coceral)
    ImageView icon_coceral;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_coceral_name)
    TextView text_coceral_name;
    @BindView(R.id.text_coceral_memberNum)
    TextView text_coceral_memberNum;
    @BindView(R.id.text_coceral_intro)
    TextView text_coceral_intro;
    @BindView(R.id.text_coceral_state)
    TextView text_coceral_state;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Built once in initData and shared by both verification prompts. Each prompt rewires the
     * dialog's buttons before showing it.
     */
    private Dialog mDialog;
    private View dialogView;
    private CoceralBean mCoceralBean;
    /**
     * Set by the last image tap: true for the background, false for the icon.
     */
    boolean type;

    public static void newIntent(Context context, CoceralBean coceralBean) {
        Intent intent = new Intent(context, CenterDetailActivity.class);
        intent.putExtra("coceral", coceralBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        mDialog = new Dialog(this, R.style.dialog_share);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialogView = View.inflate(this, R.layout.dialog_shanghui_tips, null);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(dialogView);

        // A missing extra closes the screen at once. Every later handler dereferences mCoceralBean
        // without a null check and relies on this early return.
        mCoceralBean = (CoceralBean) getIntent().getSerializableExtra("coceral");

        if (mCoceralBean == null) {
            finish();
            return;
        }
        ImgLoader.display(mCoceralBean.backgroundImage, image_background, R.drawable.background_login);
        ImgLoader.display(mCoceralBean.getMemberIcon(), icon_coceral, R.drawable.holder_portrait);
        text_title.setText(mCoceralBean.getName());
        text_coceral_name.setText(mCoceralBean.getName());
        // %d requires getMemberNum to return an integral type; a value of 12 makes the label end
        // in 12.
        text_coceral_memberNum.setText(String.format("企业会员 | 会员数 %d", mCoceralBean.getMemberNum()));
        // A null or empty intro hides the view. Otherwise the content is parsed as HTML.
        if (TextUtils.isEmpty(mCoceralBean.getContent()))
            text_coceral_intro.setVisibility(View.GONE);
        else {
            text_coceral_intro.setVisibility(View.VISIBLE);
            text_coceral_intro.setText(Html.fromHtml(mCoceralBean.getContent()));
        }

        // The owner sees no label. Other viewers get one of three styles, and a state that matches
        // none of the three checks leaves the label visible with its layout text.
        if (mCoceralBean.isStateOwn()) {
            text_coceral_state.setVisibility(View.GONE);
        } else {
            text_coceral_state.setVisibility(View.VISIBLE);
            if (mCoceralBean.isStateJoined()) {
                text_coceral_state.setText("已加入");
                text_coceral_state.setTextColor(getResources().getColor(R.color.textColorPrimary));
                text_coceral_state.setBackgroundResource(R.drawable.icon_coceral_joined);
            } else if (mCoceralBean.isStateApplying()) {
                text_coceral_state.setText("审核中");
                text_coceral_state.setTextColor(getResources().getColor(R.color.white));
                text_coceral_state.setBackgroundResource(R.drawable.icon_coceral_applying);
            } else if (mCoceralBean.isStateNotJoined()) {
                text_coceral_state.setText("申请加入");
                text_coceral_state.setTextColor(getResources().getColor(R.color.white));
                text_coceral_state.setBackgroundResource(R.drawable.icon_coceral_no_join);
            }
        }
        initIndicator();
    }

    private void initIndicator() {
        // The fragment order must match the title order below, because the indicator maps tab
        // positions to pager positions.
        final List<Fragment> fragments = new ArrayList<>(5);
        fragments.add(ZixunFragment.newInstance(mCoceralBean.getId()));
        fragments.add(ActiveFragment.newInstance("", mCoceralBean.getId()));
        fragments.add(MutualHelpFragment.newInstance(mCoceralBean.getId()));
        fragments.add(CoceralSupplyFragment.newInstance(mCoceralBean.getId()));
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(//
            getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all four pages alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        List<String> list = new ArrayList<>(5);
        list.add("文章");
        list.add("活动");
        list.add("互助圈");
        list.add("供求发布");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        CoceralTabIndicatorAdapter adapter = new CoceralTabIndicatorAdapter(list, this, mViewPager);
        commonNavigator.setAdapter(adapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection to the indicator. Tab clicks reach the pager
        // through the adapter, which holds mViewPager.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_detail_coceral;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {

    }

    @OnClick(R.id.imglayout_back)
    public void onFinish() {
        finish();
    }

    /**
     * Only the owner can edit. Request code 0 is the value onActivityResult checks before applying
     * the returned intro.
     */
    @OnClick(R.id.text_coceral_name)
    public void alterIntro() {
        if (mCoceralBean.isStateOwn()) {
            Intent intent = new Intent(this, UserIntroActivity.class);
            intent.putExtra("shanghui", mCoceralBean);
            startActivityForResult(intent, 0);
        }
    }

    @OnClick(R.id.image_background)
    public void selectHeadImg() {

        if (mCoceralBean.isStateOwn()) {
            // Marks the pending upload as the background, so onUploadSuccessCallback updates
            // image_background.
            type = true;
            final HashMap<String, Object> param = new HashMap<>();
            // Background uploads send type as the integer 1 with the chamber id and mode 10. The
            // icon path below sends type as the string "1" with the owner's user id and mode 20.
            param.put("type", 1);
            param.put("id", mCoceralBean.getId());
            setParam(param);
            setUploadMode(10);
            new CameraBottomDialog(this).setClick(new CameraBottomDialog.Click() {
                @Override
                public void clickCamera() {
                    // Camera shots go to a fixed file in the external cache directory, so each new
                    // background shot overwrites the previous one.
                    String filePath = getExternalCacheDir().getAbsolutePath() + "/img_head_pic.jpeg";
                    setFile(CameraUtils.requestCamera(CenterDetailActivity.this, filePath, REQUEST_CODE_CAMERA));
                }

                @Override
                public void clickGallery() {
                    CameraUtils.requestGallery(CenterDetailActivity.this, REQUEST_CODE_CHOOSE);
                }
            }).show();
        }
    }

    @OnClick(R.id.icon_coceral)
    public void selectUserImg() {
        if (mCoceralBean.isStateOwn()) {
            type = false;
            final HashMap<String, Object> param = new HashMap<>();
            param.put("type", "1");
            param.put("memberId", mCoceralBean.getUserId());
            setParam(param);
            setUploadMode(20);
            new CameraBottomDialog(this).setClick(new CameraBottomDialog.Click() {
                @Override
                public void clickCamera() {
                    String filePath = getExternalCacheDir().getAbsolutePath() + "/img_user_pic.jpeg";
                    setFile(CameraUtils.requestCamera(CenterDetailActivity.this, filePath, REQUEST_CODE_CAMERA));
                }

                @Override
                public void clickGallery() {
                    CameraUtils.requestGallery(CenterDetailActivity.this, REQUEST_CODE_CHOOSE);
                }
            }).show();
        }
    }

    @OnClick(R.id.text_coceral_state)
    public void addShangHui() {
        // Joined, applying and own states ignore the tap. Only a not-joined viewer goes on to the
        // login check.
        if (mCoceralBean.isStateNotJoined()) {
            checkLogin(new CheckLoginCallBack() {
                @Override
                public void loginSuccess() {
                    addShangHui(mCoceralBean.getId());
                }

                @Override
                public void loginFailed() {

                }
            });
        }
    }

    private void addShangHui(String id) {
        UserBean userBean = getMyApplication().getUserBean();
        // Only certificate state 2 sends the join request. State 1 or 3, for example, falls
        // through to the tips dialog below.
        if (userBean != null && getMyApplication().getUserBean().certificate != null && getMyApplication().getUserBean().certificate.state == 2) {
            showDialog();
            HashMap<String, Object> param = new HashMap<>();
            param.put("coceralId", id);
            ApiJoinCoceral mApiJoinCoceral = new ApiJoinCoceral(new HttpOnNextListener<ResEmpty>() {
                @Override
                public void onNext(ResEmpty resEmpty) {
                    ToastUtil.show("提交成功");
                    text_coceral_state.setText("审核中");
                    text_coceral_state.setTextColor(getResources().getColor(R.color.white));
                    text_coceral_state.setBackgroundResource(R.drawable.icon_coceral_applying);
                    // Updates the in-memory bean to match the applying label just shown.
                    mCoceralBean.setMemberState("0");
                    dismissDialog();
                }

                @Override
                public void onError(Throwable e) {
                    // On failure only the progress dialog closes, and the label keeps its
                    // not-joined look.
                    e.printStackTrace();
                    dismissDialog();
                }
            }, this, param);
            HttpManager.getInstance().doHttpDeal(mApiJoinCoceral);
        } else if (userBean == null) {
            toast("请先登录");
        } else {
            // With no certificate at all, the prompt sends the user to verification with isPick
            // true.
            if (userBean.certificate == null) {
                ((TextView) dialogView.findViewById(R.id.tv_inputTitle)).setText("您身份未认证，请认证");
                dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(CenterDetailActivity.this, UserAuthActivity.class)
                            .putExtra("isPick", true));
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
            } else {
                ((TextView) dialogView.findViewById(R.id.tv_inputTitle)).setText("您的身份正在审核，请查看");
                dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.tv_sure).setOnClickListener(view -> {
                    // The state is read when confirm is tapped: 1 or 2 opens verification with
                    // isPick false, and 3 or any other value uses isPick true, e.g. state 0 gives
                    // true. Inside this lambda, this is the activity.
                    switch (userBean.certificate.state) {
                        case 1:
                        case 2:
                            startActivity(new Intent(this, UserAuthActivity.class)
                                .putExtra("isPick", false));
                            break;
                        case 3:
                        default:
                            startActivity(new Intent(this, UserAuthActivity.class)
                                .putExtra("isPick", true));
                            break;
                    }
                    mDialog.dismiss();
                });
                mDialog.show();
            }
        }
    }

    @Override
    protected HashMap setParam() {
        return null;
    }

    @Override
    protected OnUploadListener setUploadCallback() {
        return this;
    }

    @Override
    protected int setUploadMode() {
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the intro editor (request code 0) that carry data are applied. The
        // returned text is shown as plain text, unlike the HTML parsing in initData.
        if (resultCode == RESULT_OK && data != null && requestCode == 0) {
            String returnIntro = data.getStringExtra("data");
            text_coceral_intro.setText(returnIntro);
        }
    }

    @Override
    public void onUploadSuccessCallback(String url) {
        // type comes from the last image tap. After tapping the icon it is false, so the new URL
        // goes to icon_coceral.
        if (type) {
            ImageUtils.loadImage(this, url, image_background, R.drawable.bg_default_holder);
        } else {
            ImageUtils.loadImage(this, url, icon_coceral, R.drawable.holder_portrait);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy so other screens subscribed to RefreshShanghuiEvent can
        // refresh.
        EventBus.getDefault().post(new RefreshShanghuiEvent());
    }
}
