/*
 * Holds the code in a field named id, read through getId.
 */
package com.cydalio.khmerdaily.model.bean;

/**
 * Attestation invite code.
 */
public class InviteCodeBean {
    private String id;

    public String getId() {
        return id;
    }
}
