/*
 * Holds one member profile as seen by the logged-in viewer: who the member is, which chamber they
 * belong to, and the viewer's relation to them, all as int codes. Only coceralState and identity
 * are public fields, so callers can change those two directly. Every other field is private, with
 * a getter and no setter. Being Serializable, the whole profile can be put into an Intent or
 * Bundle extra.
 */
package com.cydalio.khmerdaily.model.bean.coceral;

import java.io.Serializable;

/**
 * The author of a detail page as the logged-in user sees them.
 * identity 0 a person, 1 a chamber; attentionState 1 followed, 0 not; coceralState 1 joined, 0 applying, 4 no button.
 */
public class CoceralUserInfo implements Serializable {
    private String memberId;
    private String memberName;
    private String memberIcon;
    private String memberLevel;
    private long memberDate;
    private String coceralId;
    private String coceralName;
    /**
     * Public, so a caller can change the join state in place. The codes are the ones listed in the
     * class comment.
     */
    public int coceralState;
    public int identity;
    private int attentionState;
    private int userState;
    private boolean vipMember;

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberIcon() {
        return memberIcon;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public long getMemberDate() {
        return memberDate;
    }

    public String getCoceralId() {
        return coceralId;
    }

    public String getCoceralName() {
        return coceralName;
    }

    public int getCoceralState() {
        return coceralState;
    }

    public int getIdentity() {
        return identity;
    }

    public int getAttentionState() {
        return attentionState;
    }

    public int getUserState() {
        return userState;
    }

    public boolean isVipMember() {
        return vipMember;
    }
}
