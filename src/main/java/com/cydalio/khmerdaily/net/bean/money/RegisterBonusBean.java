/*
 * Holds the register-bonus reply: an int flag plus one server parameter, given as a key and value
 * pair through the nested ParamBean.
 */
package com.cydalio.khmerdaily.net.bean.money;

/**
 * Register bonus; isRegister 0 means the new-user bonus is still to be shown.
 */
public class RegisterBonusBean {
    private int isRegister;
    /**
     * The setting's text comes from getParamValue; getParamKey names it.
     */
    private ParamBean SUPPLY_WX;

    public int getIsRegister() {
        return isRegister;
    }

    public ParamBean getSUPPLY_WX() {
        return SUPPLY_WX;
    }

    /**
     * A server parameter.
     */
    public static class ParamBean {
        private String paramKey;
        private String paramValue;

        public String getParamKey() {
            return paramKey;
        }

        public String getParamValue() {
            return paramValue;
        }
    }
}
