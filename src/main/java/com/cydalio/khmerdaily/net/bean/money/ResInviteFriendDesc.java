/*
 * Holds the title and body text for inviting a friend, as public fields.
 */
package com.cydalio.khmerdaily.net.bean.money;

/**
 * Invite-friend text.
 */
public class ResInviteFriendDesc {
    public String title;
    public String content;
}
