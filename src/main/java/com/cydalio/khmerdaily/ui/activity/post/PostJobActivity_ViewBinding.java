/*
 * Connects PostJobActivity's view fields to views found under a given root, and attaches click
 * handlers that open the education, salary range, salary type and end-time pickers. The base class
 * binding runs first through super, then this class fills its own fields. Required lookups fail
 * with an exception when an id is missing from the layout. unbind nulls every field, detaches the
 * four click listeners and then lets the base class clear its own bindings. A second unbind
 * throws.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class PostJobActivity_ViewBinding extends BasePostActivity_ViewBinding {

    /**
     * Stays set from construction until unbind; null means the bindings were already cleared.
     */
    private PostJobActivity target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    private View educationClickView;
    private View salaryRangeClickView;
    private View salaryTypeClickView;
    private View endTimeClickView;

    @UiThread
    public PostJobActivity_ViewBinding(PostJobActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostJobActivity_ViewBinding(final PostJobActivity target, View view) {
        super(target, view);

        this.target = target;

        target.edit_job_position = Utils.findRequiredViewAsType(view, R.id.edit_job_position, "field 'edit_job_position'", EditText.class);
        target.edit_job_contact = Utils.findRequiredViewAsType(view, R.id.edit_job_contact, "field 'edit_job_contact'", EditText.class);
        target.edit_job_phone = Utils.findRequiredViewAsType(view, R.id.edit_job_phone, "field 'edit_job_phone'", EditText.class);
        target.edit_job_introduce = Utils.findRequiredViewAsType(view, R.id.edit_job_introduce, "field 'edit_job_introduce'", EditText.class);
        target.edit_job_request = Utils.findRequiredViewAsType(view, R.id.edit_job_request, "field 'edit_job_request'", EditText.class);
        target.text_job_name = Utils.findRequiredViewAsType(view, R.id.text_job_name, "field 'text_job_name'", TextView.class);
        // One lookup serves both the field and the click handler. The description names both for
        // the error message raised if the view is missing.
        View view1 = Utils.findRequiredView(view, R.id.text_job_education, "field 'text_job_education' and method 'selectJobEducation'");
        target.text_job_education = Utils.castView(view1, R.id.text_job_education, "field 'text_job_education'", TextView.class);
        educationClickView = view1;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens only one
        // picker.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectJobEducation(view);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.text_job_salary_range, "field 'text_job_salary_range' and method 'selectSalaryRange'");
        target.text_job_salary_range = Utils.castView(view2, R.id.text_job_salary_range, "field 'text_job_salary_range'", TextView.class);
        salaryRangeClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectSalaryRange(view);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.text_job_salary_typeName, "field 'text_job_salary_typeName' and method 'selectSalaryType'");
        target.text_job_salary_typeName = Utils.castView(view3, R.id.text_job_salary_typeName, "field 'text_job_salary_typeName'", TextView.class);
        salaryTypeClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectSalaryType(view);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.text_job_end_time, "field 'text_job_end_time' and method 'selectStartTime'");
        target.text_job_end_time = Utils.castView(view4, R.id.text_job_end_time, "field 'text_job_end_time'", TextView.class);
        endTimeClickView = view4;
        // The end-time view is wired to selectStartTime, which fills text_job_end_time.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectStartTime(view);
            }
        });
        target.mRadioQuanzhi = Utils.findRequiredViewAsType(view, R.id.ratio_quanzhi, "field 'mRadioQuanzhi'", RadioButton.class);
        target.mRadioJianzhi = Utils.findRequiredViewAsType(view, R.id.ratio_jianzhi, "field 'mRadioJianzhi'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so a later call sees null
        // and throws instead of clearing twice.
        PostJobActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edit_job_position = null;
        target.edit_job_contact = null;
        target.edit_job_phone = null;
        target.edit_job_introduce = null;
        target.edit_job_request = null;
        target.text_job_name = null;
        target.text_job_education = null;
        target.text_job_salary_range = null;
        target.text_job_salary_typeName = null;
        target.text_job_end_time = null;
        target.mRadioQuanzhi = null;
        target.mRadioJianzhi = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        educationClickView.setOnClickListener(null);
        educationClickView = null;
        salaryRangeClickView.setOnClickListener(null);
        salaryRangeClickView = null;
        salaryTypeClickView.setOnClickListener(null);
        salaryTypeClickView = null;
        endTimeClickView.setOnClickListener(null);
        endTimeClickView = null;
        // The base class clears its own bindings last, after this class's fields are released.
        super.unbind();
    }
}
