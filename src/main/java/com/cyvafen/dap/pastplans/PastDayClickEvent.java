/*
 * Carries a plan id and a day; PlansHistoryView.pastDayClicks() emits these. With no setters, both
 * values stay as constructed.
 */
package com.cyvafen.dap.pastplans;

public class PastDayClickEvent {
    private int planId;
    private int day;

    public PastDayClickEvent(int planId, int day) {
        this.planId = planId;
        this.day = day;
    }

    public int getPlanId() {
        return planId;
    }

    public int getDay() {
        return day;
    }
}
