/*
 * Declares setters for the page count, dates and current day, a move-to-day call and a reminder
 * setup.
 */
package com.cyvafen.dap;

import java.util.Calendar;
import java.util.List;

public interface DapView {

    void setNumberPages(int pageCount);

    void setDates(List<? extends Calendar> dates);

    void setCurrentDay(int currentDay);

    void moveToDay(int currentDay);

    void initReminderNewDapIfVidasUserExperience();
}
