/*
 * Binds FindBackPWActivity's views and clicks for ButterKnife. The constructor fills each view
 * field by id and keeps a reference to every clickable view. It routes the send-code, region and
 * submit clicks to OnClick with the tapped view, and the back button to onClickBack. unbind nulls
 * all fields and removes the four listeners, after which a second unbind throws.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class FindBackPWActivity_ViewBinding implements Unbinder {
    private FindBackPWActivity target;

    /**
     * These clickable views are kept only so unbind can detach their listeners.
     */
    private View sendCodeView;
    private View navBackView;
    private View locationView;
    private View loginBtnView;

    @UiThread
    public FindBackPWActivity_ViewBinding(FindBackPWActivity target) {
        // Resolves views from the decor view, so the content layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindBackPWActivity_ViewBinding(final FindBackPWActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_selectLocation = Utils.findRequiredViewAsType(source, R.id.tv_selectLocation, "field 'tv_selectLocation'", TextView.class);
        target.tv_phoneFront = Utils.findRequiredViewAsType(source, R.id.tv_phoneFront, "field 'tv_phoneFront'", TextView.class);
        target.et_phoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'et_phoneNum'", EditText.class);

        View view;
        // tv_sendCode is both a field and a click source, so it is found once and cast, and that
        // same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tv_sendCode' and method 'OnClick'");
        // The cast throws an exception naming the field if the view is not a TextView.
        target.tv_sendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tv_sendCode'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets OnClick switch on the view id to tell this button from the
                // region row and the submit button.
                target.OnClick(p0);
            }
        });

        target.et_codeNum = Utils.findRequiredViewAsType(source, R.id.et_codeNum, "field 'et_codeNum'", EditText.class);

        target.rl_pw = Utils.findRequiredViewAsType(source, R.id.rl_pw, "field 'rl_pw'", RelativeLayout.class);
        target.et_pw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'et_pw'", EditText.class);
        target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
        target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);

        // The back button has no field in the activity; only its view is kept here for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onClickBack'");
        navBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_location, "method 'OnClick'");
        locationView = view;
        // Debouncing drops clicks that follow too quickly, so a double tap on these views triggers
        // OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_loginBtn, "method 'OnClick'");
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindBackPWActivity target = this.target;
        // Calling unbind twice throws IllegalStateException rather than running on a cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_selectLocation = null;
        target.tv_phoneFront = null;
        target.et_phoneNum = null;
        target.tv_sendCode = null;
        target.et_codeNum = null;
        target.rl_pw = null;
        target.et_pw = null;
        target.tvTip1 = null;
        target.tvTip2 = null;

        // Removing each listener releases the anonymous class's reference to the activity.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        navBackView.setOnClickListener(null);
        navBackView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
    }
}
