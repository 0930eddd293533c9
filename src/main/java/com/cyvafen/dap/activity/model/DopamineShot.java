/*
 * Pairs each pending-shot kind with a string value and an int code, and the codes 0 to 3 equal
 * each constant's ordinal in declaration order.
 */
package com.cyvafen.dap.activity.model;

public enum DopamineShot {
    NO_PENDING_SHOT("", 0),
    SATISFACTION_SURVEY("satisfaction_survey", 1),
    NPS_SURVEY("nps_survey", 2),
    RATING_SURVEY("rating_survey", 3);
    private final String value;
    private final int code;
    DopamineShot(String value, int code) {
        this.value = value;
        this.code = code;
    }
    public final int getCode() {
        return code;
    }
    public final String getValue() {
        return value;
    }
}
