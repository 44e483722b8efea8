/*
 * Carries the four display texts of one job offer as read-only strings. Each getter returns null
 * when its field was never set.
 */
package com.cydalio.khmerdaily.model.bean.found;

/**
 * A job offer.
 */
public class FoundJobBean {
    private String positionName;
    private String salaryName;
    private String salaryTypeName;
    private String workplace;

    public String getPositionName() {
        return positionName;
    }

    public String getSalaryName() {
        return salaryName;
    }

    public String getSalaryTypeName() {
        return salaryTypeName;
    }

    public String getWorkplace() {
        return workplace;
    }
}
