/*
 * Describes one activity as text fields plus the viewer's sign-up status. isApply turns the raw
 * status string into a boolean, and setApplyStatr is the only way to change that status after the
 * object is built. Start and end times stay as the strings received, so no parsing or time-zone
 * work happens here.
 */
package com.cydalio.khmerdaily.model.bean.found;

/**
 * An activity; applyStatr "1" means the logged-in user has signed up.
 */
public class FoundActiveBean {
    private String activityId;
    private String activityName;
    private String activitySite;
    private String content;
    private String startTime;
    private String endTime;
    private int peopleCount;
    private String phone;
    private String applyStatr;
    public boolean outOfDate;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivitySite() {
        return activitySite;
    }

    public String getContent() {
        return content;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public String getPhone() {
        return phone;
    }

    public void setApplyStatr(String applyStatr) {
        this.applyStatr = applyStatr;
    }

    /**
     * Compares with the constant first, so a null status gives false instead of throwing. "0", ""
     * or any other text also give false.
     */
    public boolean isApply() {
        return "1".equals(applyStatr);
    }
}
