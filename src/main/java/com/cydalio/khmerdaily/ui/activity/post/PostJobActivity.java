/*
 * Runs the screen for posting a job. The user fills text fields, sets education, salary range,
 * salary currency and an end time through pickers, and chooses full-time or part-time with two
 * radio buttons. Each picker callback writes its label into a TextView and the chosen enum's value
 * into a field. postJob reads all of these into one parameter map when onPostButtonClick runs. The
 * map is sent as an ApiPostJob request through HttpManager. On success the screen closes and a
 * toast shows; on error the stack trace is only printed and the form stays open.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.content.JobEnum;
import com.cydalio.khmerdaily.net.api.post.ApiPostJob;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class PostJobActivity extends BasePostActivity {

    @BindView(R.id.edit_job_position)
    EditText edit_job_position;
    @BindView(R.id.edit_job_contact)
    EditText edit_job_contact;
    @BindView(R.id.edit_job_phone)
    EditText edit_job_phone;
    @BindView(R.id.edit_job_introduce)
    EditText edit_job_introduce;
    @BindView(R.id.edit_job_request)
    EditText edit_job_request;
    @BindView(R.id.text_job_name)
    TextView text_job_name;
    @BindView(R.id.text_job_education)
    TextView text_job_education;
    @BindView(R.id.text_job_salary_range)
    TextView text_job_salary_range;
    @BindView(R.id.text_job_salary_typeName)
    TextView text_job_salary_typeName;
    @BindView(R.id.text_job_end_time)
    TextView text_job_end_time;
    @BindView(R.id.ratio_quanzhi)
    RadioButton mRadioQuanzhi;
    @BindView(R.id.ratio_jianzhi)
    RadioButton mRadioJianzhi;

    /**
     * These defaults are sent whenever the user never confirms the matching picker: Education.初中,
     * SalaryRange.UNKNOWN and SalaryType.RMB.
     */
    private int mEducationValue = JobEnum.Education.初中.value;
    private int mSalaryRangeValue = JobEnum.SalaryRange.UNKNOWN.value;
    private int mSalaryTypeValue = JobEnum.SalaryType.RMB.value;

    public static void newIntent(Context context){
        context.startActivity(new Intent(context,PostJobActivity.class));
    }

    @Override
    public void onNavBackClick() {
        finish();
    }

    @Override
    public void onPostButtonClick() {
        postJob();
    }

    /**
     * The three upload hooks return null or 0, because this screen builds and sends its own
     * request in postJob.
     */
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
        return R.layout.activity_post_job;
    }


    @Override
    public String getPostTitle() {
        return "发布招聘";
    }

    @OnClick(R.id.text_job_end_time)
    public void selectStartTime(View view){
        DateTimePicker picker = new DateTimePicker(this, 3);
        // Only dates from 2020-01-01 to the same day five years on and times from 09:00 to 20:30
        // can be picked.
        Calendar calendar = Calendar.getInstance();
        picker.setDateRangeStart(2020, 1, 1);
        // Calendar.MONTH counts from 0, so a current month index of 2 (March) is passed as 3 to
        // match the 1-based range start.
        picker.setDateRangeEnd(calendar.get(Calendar.YEAR) + 5, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setTimeRangeStart(9, 0);
        picker.setTimeRangeEnd(20, 30);
        picker.setTopLineColor(0x99FF0000);
        picker.setLabelTextColor(0xFFFF0000);
        picker.setDividerColor(0xFFFF0000);

        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picker's five strings are joined as "year-month-day hour:minute". This text
                // is sent unchanged as the validity parameter.
                String date = year+"-"+month+"-"+day+" "+hour+":"+minute;
                text_job_end_time.setText(date);
            }
        });
        picker.show();
    }

    @OnClick(R.id.text_job_education)
    public void selectJobEducation(View view){
        List<JobEnum.Education> objects = new ArrayList<>();
        objects.add(JobEnum.Education.初中);
        objects.add(JobEnum.Education.高中);
        objects.add(JobEnum.Education.专科);
        objects.add(JobEnum.Education.本科);
        objects.add(JobEnum.Education.研究生);
        objects.add(JobEnum.Education.博士);

        SinglePicker<JobEnum.Education> singlePicker = new SinglePicker<>(this, objects);
        singlePicker.setCanceledOnTouchOutside(false);
        // The wheel opens on index 1 (高中). mEducationValue still stays at its 初中 default until the
        // user confirms a pick.
        singlePicker.setSelectedIndex(1);
        singlePicker.setCycleDisable(true);
        singlePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<JobEnum.Education>() {
            @Override
            public void onItemPicked(int index, JobEnum.Education education) {
                // The label shows the enum's name, while only its numeric value is kept for the
                // request.
                text_job_education.setText(education.name);
                mEducationValue = education.value;
            }
        });
        singlePicker.show();
    }

    @OnClick(R.id.text_job_salary_range)
    public void selectSalaryRange(View view){
        List<JobEnum.SalaryRange> objects = new ArrayList<>();
        objects.add(JobEnum.SalaryRange._2000);
        objects.add(JobEnum.SalaryRange._2000_4000);
        objects.add(JobEnum.SalaryRange._4000_6000);
        objects.add(JobEnum.SalaryRange._6000_10000);
        objects.add(JobEnum.SalaryRange._10000_);
        objects.add(JobEnum.SalaryRange.UNKNOWN);

        SinglePicker<JobEnum.SalaryRange> singlePicker = new SinglePicker<>(this, objects);
        singlePicker.setCanceledOnTouchOutside(false);
        // The wheel opens on _2000_4000. mSalaryRangeValue keeps UNKNOWN until a pick is
        // confirmed.
        singlePicker.setSelectedIndex(1);
        singlePicker.setCycleDisable(true);
        singlePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<JobEnum.SalaryRange>() {
            @Override
            public void onItemPicked(int index, JobEnum.SalaryRange range) {
                text_job_salary_range.setText(range.name);
                mSalaryRangeValue = range.value;
            }
        });
        singlePicker.show();
    }

    @OnClick(R.id.text_job_salary_typeName)
    public void selectSalaryType(View view){
        List<JobEnum.SalaryType> objects = new ArrayList<>();
        objects.add(JobEnum.SalaryType.RMB);
        objects.add(JobEnum.SalaryType.DOLOR);
        objects.add(JobEnum.SalaryType.RIEL);

        SinglePicker<JobEnum.SalaryType> singlePicker = new SinglePicker<>(this, objects);
        singlePicker.setCanceledOnTouchOutside(false);
        // The wheel opens on DOLOR. mSalaryTypeValue keeps RMB until a pick is confirmed.
        singlePicker.setSelectedIndex(1);
        singlePicker.setCycleDisable(true);
        singlePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<JobEnum.SalaryType>() {
            @Override
            public void onItemPicked(int index, JobEnum.SalaryType type) {
                text_job_salary_typeName.setText(type.name);
                mSalaryTypeValue = type.value;
            }
        });
        singlePicker.show();
    }

    private String getJobName(){
        // positionName comes from a TextView, not an EditText, and no handler in this class sets
        // it.
        return text_job_name.getText().toString();
    }

    private String getJobWorkplace(){
        return edit_job_position.getText().toString();
    }

    public String getEditLinkMan(){
        return edit_job_contact.getText().toString();
    }

    public String getEditPhone(){
        return edit_job_phone.getText().toString();
    }

    /**
     * Returns 全职's value only when that button is checked. Any other state, including neither
     * button checked, yields 兼职's value.
     */
    private int getJobPositionType(){
        if(mRadioQuanzhi.isChecked()){
            return  JobEnum.PositionType.全职.value;
        }
        return JobEnum.PositionType.兼职.value;
    }

    public String getTextEndTime(){
        return text_job_end_time.getText().toString();
    }

    public String getContent(){
        return  edit_job_introduce.getText().toString();
    }

    public int getEducationValue(){
        return  mEducationValue;
    }

    public int getSalaryRangeValue(){
        return  mSalaryRangeValue;
    }

    public int getSalaryTypeValue(){
        return  mSalaryTypeValue;
    }

    /**
     * Builds the request from the current form state with no checks, so empty fields are sent as
     * empty strings. ifTop, position and phoneType are fixed values.
     */
    private void postJob(){
        HashMap<String, Object> params = new HashMap<>();

        params.put("positionName", getJobName());
        params.put("positionType", getJobPositionType());
        params.put("ifTop", 0);
        params.put("position", 2); //招聘
        params.put("workplace", getJobWorkplace());
        params.put("education", getEducationValue());
        params.put("salary", getSalaryRangeValue());
        params.put("salaryType", getSalaryTypeValue());
        params.put("linkman", getEditLinkMan());
        params.put("phone", getEditPhone());
        params.put("phoneType", 1); //电话类型
        params.put("validity", getTextEndTime());
        params.put("content", getContent());
        params.put("requirement", edit_job_request.getText().toString());

        // In onNext the activity is finished before the success toast is shown. onError leaves the
        // screen and its input as they are.
        ApiPostJob postJob = new ApiPostJob(new HttpOnNextListener<ResEmpty>() {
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
        // HttpManager runs the request. The ApiPostJob was given this activity as its context and
        // the listener above for the result.
        HttpManager.getInstance().doHttpDeal(postJob);

    }
}
