/*
 * A chamber as listed to the logged-in user. The isState helpers turn the memberState string into
 * four exclusive cases, and setMemberState lets a screen move between them after a join or an
 * application. setCustomPublic turns an instance into a local pseudo-entry with no server data
 * behind its name.
 */
package com.cydalio.khmerdaily.model.bean.coceral;

import java.io.Serializable;

/**
 * A chamber of commerce (coceral). memberState is the logged-in user's state in it:
 * "0" applying, "1" joined, "2" own (created by the user), anything else not joined.
 */
public class CoceralBean implements Serializable {
    private String id;
    private String name;
    private String memberIcon;
    public String backgroundImage;
    private String content;
    private int memberNum;
    private String userId;
    private String memberState;
    /**
     * transient, so Java serialization drops it: an entry marked public loses the flag when passed
     * as Serializable, while its name still reads "公开".
     */
    private transient boolean customPublic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMemberIcon() {
        return memberIcon;
    }

    public String getContent() {
        return content;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getMemberState() {
        return memberState;
    }

    public void setMemberState(String memberState) {
        this.memberState = memberState;
    }

    public boolean isStateApplying() {
        return "0".equals(memberState);
    }

    public boolean isStateJoined() {
        return "1".equals(memberState);
    }

    public boolean isStateOwn() {
        return "2".equals(memberState);
    }

    public boolean isStateNotJoined() {
        // Catches null and unknown codes; memberState "3" or null both give true.
        return !isStateApplying() && !isStateJoined() && !isStateOwn();
    }

    /**
     * Makes this the "public" entry the post screens offer before the user's own chambers.
     */
    public void setCustomPublic() {
        customPublic = true;
        // Overwrites the server's name; id and the other fields stay as loaded.
        name = "公开";
    }

    public boolean isCustomPublic() {
        return customPublic;
    }
}
