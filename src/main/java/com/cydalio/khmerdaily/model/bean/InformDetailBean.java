/*
 * Read-only holder of one notice's detail: its id, title, content, urgency, sender, chamber and
 * receipt data.
 */
package com.cydalio.khmerdaily.model.bean;

/**
 * Detail of a notice (inform): who sent it for which chamber; receipt tells whether readers are
 * asked to answer it, receiptContent is the reader's own answer ("" before answering).
 */
public class InformDetailBean {
    private int id;
    private String title;
    private String content;
    /**
     * A string code here, as in MyInformBean.ResultsBean, so compare it with equals.
     */
    private String urgency;
    private long createDate;
    private String memberName;
    private String coceralName;
    /**
     * The request flag and the reader's answer are separate fields, so a notice that asks for a
     * receipt and has been answered shows a non-empty receiptContent.
     */
    private boolean receipt;
    private String receiptContent;
    /**
     * A plain int kept beside the receipt flag; this class does not check it against anything.
     */
    private int receiptNum;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrgency() {
        return urgency;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getCoceralName() {
        return coceralName;
    }

    public boolean isReceipt() {
        return receipt;
    }

    public String getReceiptContent() {
        return receiptContent;
    }

    public int getReceiptNum() {
        return receiptNum;
    }
}
