/*
 * Binds JoinCoceral1Activity's layout views to its fields and wires their clicks to the activity's
 * handlers, then undoes both in unbind. The constructor looks up every required view and casts it
 * to the field's type. Each clickable view gets a debouncing listener that calls clickButton,
 * selectPic or checkUpload. The clickable views are also kept in fields of this class so that
 * unbind can detach their listeners. unbind may run only once, and it clears this class's bindings
 * before the base class clears its own.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity_ViewBinding;

public class JoinCoceral1Activity_ViewBinding extends BaseTitleActivity_ViewBinding {
    /**
     * Set to null by unbind; that null is what makes a second unbind fail.
     */
    private JoinCoceral1Activity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View mButtonView;
    private View mIdCardFrontView;
    private View mIdCardBehindView;
    private View mPassportView;
    private View mPassportPersonView;
    private View mTextUploadNextView;

    @UiThread
    public JoinCoceral1Activity_ViewBinding(JoinCoceral1Activity target) {
        // Binds from the window's decor view, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinCoceral1Activity_ViewBinding(final JoinCoceral1Activity target,
            View source) {
        // The base class binds its own views first, before this class's fields are filled.
        super(target, source);

        this.target = target;

        // findRequiredView throws if the id is missing from the layout; the message names the
        // field so the failing binding can be found.
        target.mLayoutUploadIdCard = Utils.findRequiredView(source, R.id.upload_idcard, "field 'mLayoutUploadIdCard'");
        target.mLayoutUploadPassport = Utils.findRequiredView(source, R.id.upload_passport, "field 'mLayoutUploadPassport'");
        View view;
        view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'clickButton'");
        target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", Button.class);
        mButtonView = view;
        // The debouncing listener drops a further click that arrives before the first has been
        // handled, so a double tap cannot submit or open a dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickButton(p0);
            }
        });
        target.edit_join_name = Utils.findRequiredViewAsType(source, R.id.edit_join_name, "field 'edit_join_name'", EditText.class);
        target.edit_join_phone = Utils.findRequiredViewAsType(source, R.id.edit_join_phone, "field 'edit_join_phone'", EditText.class);
        // All four image slots go to selectPic, which tells them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.img_idcard_front, "field 'img_idcard_front' and method 'selectPic'");
        target.img_idcard_front = Utils.castView(view, R.id.img_idcard_front, "field 'img_idcard_front'", ImageView.class);
        mIdCardFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPic(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_idcard_behind, "field 'img_idcard_behind' and method 'selectPic'");
        target.img_idcard_behind = Utils.castView(view, R.id.img_idcard_behind, "field 'img_idcard_behind'", ImageView.class);
        mIdCardBehindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPic(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_passport, "field 'img_passport' and method 'selectPic'");
        target.img_passport = Utils.castView(view, R.id.img_passport, "field 'img_passport'", ImageView.class);
        mPassportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPic(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_passport_person, "field 'img_passport_person' and method 'selectPic'");
        target.img_passport_person = Utils.castView(view, R.id.img_passport_person, "field 'img_passport_person'", ImageView.class);
        mPassportPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPic(p0);
            }
        });
        target.text_upload_cur = Utils.findRequiredViewAsType(source, R.id.text_upload_cur, "field 'text_upload_cur'", TextView.class);
        // The toggle text calls checkUpload, which takes no view argument.
        view = Utils.findRequiredView(source, R.id.text_upload_next, "field 'text_upload_next' and method 'checkUpload'");
        target.text_upload_next = Utils.castView(view, R.id.text_upload_next, "field 'text_upload_next'", TextView.class);
        mTextUploadNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkUpload();
            }
        });
    }

    @Override
    public void unbind() {
        JoinCoceral1Activity target = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutUploadIdCard = null
        ;
        target.mLayoutUploadPassport = null
        ;
        target.mButton = null;
        target.edit_join_name = null;
        target.edit_join_phone = null;
        target.img_idcard_front = null;
        target.img_idcard_behind = null;
        target.img_passport = null;
        target.img_passport_person = null;
        target.text_upload_cur = null;
        target.text_upload_next = null;

        // Listeners are removed so that the views no longer hold a reference to the activity
        // through the anonymous listeners.
        mButtonView.setOnClickListener(null);
        mButtonView = null;
        mIdCardFrontView.setOnClickListener(null);
        mIdCardFrontView = null;
        mIdCardBehindView.setOnClickListener(null);
        mIdCardBehindView = null;
        mPassportView.setOnClickListener(null);
        mPassportView = null;
        mPassportPersonView.setOnClickListener(null);
        mPassportPersonView = null;
        mTextUploadNextView.setOnClickListener(null);
        mTextUploadNextView = null;

        // Base-class bindings are released last, after this class's own.
        super.unbind();
    }
}
