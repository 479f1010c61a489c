/*
 * A plain Serializable holder for one bid. The no-argument constructor leaves every field at its
 * default (null, 0 or false), and the other constructor sets all nine fields.
 */
package com.talratra.guang.pack.bean;

import java.io.Serializable;

/** The best bid seen for a position in a session, kept to tell the next requests what to beat. */
public class BidRecordBean implements Serializable {
    public String sessionId;
    public String sourceSessionId;
    public String positionId;
    public String sourceType;
    public int positionKey;
    public double ecpm;
    public String errorMsg;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    /**
     * Arguments map onto the fields in declaration order. Several neighbours share a type, so
     * swapping the two session ids, or positionId and sourceType, still compiles.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String positionId, String sourceType, int positionKey,
                         double ecpm, String errorMsg, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.positionId = positionId;
        this.sourceType = sourceType;
        this.positionKey = positionKey;
        this.ecpm = ecpm;
        this.errorMsg = errorMsg;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
