/*
 * Contract for a plans-history screen. It sets the date text, the progress indicator and whether
 * previous and next are enabled. It shows a baby's list of days or hides it, opens prices or
 * closes, and streams past-day clicks.
 */
package com.cyvafen.dap.pastplans;

import com.cyvafen.model.dap.previousplan.Day;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface PlansHistoryView {
    void setDateText(String dateText);

    void setProgressVisibility(boolean visible);

    void setNextEnabled(boolean enabled);

    void setPreviousEnabled(boolean enabled);

    void hideActivityPlan();

    void showActivityPlan(int babyId, List<? extends Day> days);

    void openPricesScreen();

    void closeScreen();

    Observable<PastDayClickEvent> pastDayClicks();
}
