/*
 * Holds a list of attestation records, each exposed only through getters. Every nested record
 * pairs a type flag and a title with a price kept as text.
 */
package com.cydalio.khmerdaily.net.bean.user;

import java.util.List;

/**
 * Attestation value records.
 */
public class AttestationGrandBean {

    private List<AttestationListBean> attestationList;

    public List<AttestationListBean> getAttestationList() {
        return attestationList;
    }

    /**
     * One record; type 1 adds the price, otherwise it is taken off.
     */
    public static class AttestationListBean {
        private int type;
        private String title;
        /**
         * The price is a String, so any total built from the type rule has to parse it first.
         */
        private String price;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
