/*
 * Form for publishing an activity event with name, site, people limit, phone, publish range, start
 * and end time, a rich-text detail body and a notify-members switch. Picker and dialog callbacks
 * write their choices into TextViews or into isPublic and mPostCoceralBean, and the body editor
 * receives uploaded images through onUploadSuccessCallback. When the base post button passes its
 * login check, postActive validates the fields in a fixed order, builds the request map and sends
 * it with ApiPostActive through HttpManager. A successful post shows a toast and closes the
 * screen.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.net.api.post.ApiPostActive;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.dialog.CameraBottomDialog;
import com.cydalio.khmerdaily.ui.dialog.ChooseCoceralDialog;
import com.cydalio.khmerdaily.utils.CameraUtils;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.cydalio.khmerdaily.utils.ValidUtils;
import com.sendtion.xrichtext.RichTextEditor;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class PostActiveActivity extends BasePostActivity implements BaseUploadPicActivity.OnUploadListener {


    @BindView(R.id.edit_active_name)
    EditText edit_active_name;

    @BindView(R.id.edit_active_position)
    EditText edit_active_position;

    @BindView(R.id.edit_active_number_limit)
    EditText edit_active_number_limit;

    @BindView(R.id.edit_active_phone)
    EditText edit_active_phone;

    @BindView(R.id.text_active_range)
    TextView text_active_range;

    @BindView(R.id.text_active_start_time)
    TextView text_active_start_time;

    @BindView(R.id.text_active_end_time)
    TextView text_active_end_time;

    @BindView(R.id.et_new_content)
    RichTextEditor et_new_content;

    @BindView(R.id.switch_notice)
    SwitchCompat mSwitchNotice;

    /**
     * Set together by chooseCoceral: public means isPublic is true with no bean, and a chosen bean
     * means isPublic is false; before any choice both are unset and postActive rejects the form.
     */
    private boolean isPublic;
    private CoceralBean mPostCoceralBean;


    @Override
    protected HashMap setParam() {
        return null;
    }

    @Override
    protected int setUploadMode() {
        return 20;
    }

    /**
     * Returning this makes upload results arrive in onUploadSuccessCallback.
     */
    @Override
    protected OnUploadListener setUploadCallback() {
        return this;
    }

    /**
     * Starts the form empty; no extras are passed.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, PostActiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onNavBackClick() {
        finish();
    }

    @Override
    public void onPostButtonClick() {
        postActive();
    }

    private String getActiveName(){
        return edit_active_name.getText().toString();
    }

    private String getActivePosition(){
        return edit_active_position.getText().toString();
    }

    private String getActiveNumberLimit(){
        return edit_active_number_limit.getText().toString();
    }

    private String getActivePhone(){
        return edit_active_phone.getText().toString();
    }

    /**
     * Joins the editor items in order, text as-is and images as img tags; e.g. text "Hi" then
     * image /a.jpg gives Hi<img src="/a.jpg"/>. If buildEditData throws, the trace is printed and
     * whatever was collected is returned, which may be empty and then fails the detail check.
     */
    private String getEditData() {
        StringBuilder content = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = et_new_content.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                // An item with text contributes only its text, even if it also has an image path.
                if (itemData.inputStr != null) {
                    content.append(itemData.inputStr);
                } else if (itemData.imagePath != null) {
                    content.append("<img src=\"").append(itemData.imagePath).append("\"/>");
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return content.toString();
    }

    private String getStartTime(){
        return text_active_start_time.getText().toString();
    }

    private String getEndTime(){
        return text_active_end_time.getText().toString();
    }

    private boolean isNoticeOpen(){
        return mSwitchNotice.isChecked();
    }

    private String getCoceraId(){
        if(mPostCoceralBean == null){
            return "";
        }
        return mPostCoceralBean.getId();
    }

    @OnClick(R.id.ll_content)
    public void selectImage() {
        CameraBottomDialog dialog = new CameraBottomDialog(this);
        dialog.setClick(new CameraBottomDialog.Click() {
            @Override
            public void clickCamera() {
                // The photo always goes to the same file name in the external cache directory, so
                // each capture replaces the previous one; setFile stores what requestCamera
                // returns.
                String saveDir = getExternalCacheDir().getAbsolutePath();
                String imgFilePath = saveDir + "/img_post.jpeg";
                setFile(CameraUtils.requestCamera(PostActiveActivity.this, imgFilePath, REQUEST_CODE_CAMERA));
            }

            @Override
            public void clickGallery() {
                CameraUtils.requestGallery(PostActiveActivity.this, REQUEST_CODE_CHOOSE);
            }
        }).show();
    }

    @OnClick({R.id.text_active_start_time, R.id.text_active_end_time})
    public void selectStartTime(final View view) {
        // Read once when the picker opens; it sets the selectable date range and is later the
        // moment a pick must not come before.
        Calendar calendar = Calendar.getInstance();
        //时间选择器
        DateTimePicker picker = new DateTimePicker(this, 3);
        // Calendar months are 0-based and the picker's are 1-based, hence the +1; the range runs
        // from today to the same day five years on.
        picker.setDateRangeStart(calendar.get(Calendar.YEAR),(calendar.get(Calendar.MONTH)+1),calendar.get(Calendar.DAY_OF_MONTH));
        picker.setDateRangeEnd(calendar.get(Calendar.YEAR)+5,(calendar.get(Calendar.MONTH)+1),calendar.get(Calendar.DAY_OF_MONTH));
        // Every time of day is offered; a picked moment earlier than the minute the picker opened
        // is rejected when the result arrives.
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        picker.setTopLineColor(0x99FF0000);
        picker.setLabelTextColor(0xFFFF0000);
        picker.setDividerColor(0xFFFF0000);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {

            @Override
            public void onDateTimePicked(String year, String month, String day,String hour, String minute) {
                // Seconds and milliseconds are zeroed so the current minute stays selectable:
                // opened at 10:15:30, a pick of 10:15 becomes 10:15:00 on both sides and passes,
                // but without this it would fall before 10:15:30 and be rejected.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Calendar picked = Calendar.getInstance();
                // The picker's 1-based month goes back to Calendar's 0-based form.
                picked.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day),
                        Integer.parseInt(hour), Integer.parseInt(minute), 0);
                picked.set(Calendar.MILLISECOND, 0);
                if (picked.before(calendar)) {
                    toast("请选择当前时间之后的时间");
                    return;
                }
                // Both time fields share this picker; the clicked view's id decides which one
                // receives the text.
                String time = year + "-" + month + "-" + day+" "+hour+":"+minute;
                if (view.getId() == R.id.text_active_start_time) {
                    text_active_start_time.setText(time);
                }else if(view.getId() == R.id.text_active_end_time){
                    text_active_end_time.setText(time);
                }
            }
        });
        picker.show();
    }

    /**
     * Checks run in field order, and the first failure shows its toast and returns, so nothing is
     * sent until every field passes.
     */
    private void postActive(){
        String name = getActiveName();
        if(TextUtils.isEmpty(name)){
            toast("请输入活动名称");
            return;
        }

        String position = getActivePosition();
        if(TextUtils.isEmpty(position)){
            toast("请输入活动地点");
            return;
        }

        String numberLimit = getActiveNumberLimit();
        if(TextUtils.isEmpty(numberLimit)){
            toast("请输入限制人数");
            return;
        }

        String phone = getActivePhone();
        if(!ValidUtils.isMobileNO(phone)){
            toast("请输入正确的手机号");
            return;
        }

        // A range is required: either the public entry or a specific bean.
        if(!isPublic && mPostCoceralBean == null){
            toast("请选择发布范围");
            return;
        }

        String startTime = getStartTime();
        if(TextUtils.isEmpty(startTime)){
            toast("请选择活动开始时间");
            return;
        }


        String endTime = getEndTime();
        if(TextUtils.isEmpty(endTime)){
            toast("请选择活动结束时间");
            return;
        }


        String data = getEditData();
        if(TextUtils.isEmpty(data)){
            toast("请输入活动详情");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("activityName", name);
        map.put("activitySite", position);
        map.put("peopleCount", numberLimit);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("phone", phone);
        // Public posts omit coceralId and rely on whetherPublic being true.
        if(mPostCoceralBean != null){
            map.put("coceralId", mPostCoceralBean.getId());
        }
        map.put("informMembers", isNoticeOpen());
        map.put("content", data);
        map.put("whetherPublic", isPublic);
        ApiPostActive apiPostActive = new ApiPostActive(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                /**
                 *  发布成功
                 */
                ToastUtil.show("发布成功，请等待审核");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only printed; the screen stays open with the form intact.
                ThrowableExtension.printStackTrace(e);
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(apiPostActive);
    }

    @OnClick(R.id.layout_active_range)
    public void chooseCoceral(){
        ChooseCoceralDialog dialog = new ChooseCoceralDialog(this);
        dialog.showPublic();
        dialog.setOnItemClickListener(new ChooseCoceralDialog.OnItemClickListener() {
            @Override
            public void onItemClick(CoceralBean coceral) {
                // The public entry clears any bean chosen earlier; either way its name is shown as
                // the range.
                if(coceral.isCustomPublic()){
                    isPublic = true;
                    mPostCoceralBean = null;
                }else {
                    isPublic = false;
                    mPostCoceralBean = coceral;
                }
                text_active_range.setText(coceral.getName());
            }
        });
        dialog.show();
    }

    @Override
    protected int getPostLayoutId() {
        return R.layout.activity_post_active;
    }

    @Override
    public String getPostTitle() {
        return "发布活动";

    }



    @Override
    public void onUploadSuccessCallback(String response) {
        // The upload response string is inserted into the body editor as an image item.
        et_new_content.insertImage(response);
    }

}
