/*
 * User actions form a sealed hierarchy, so a when over UiAction can cover every case.
 */
package com.cyvafen.calendar.calendarHome.uiAction

sealed class UiAction {
    data class OnDayClicked(val date: Pair<String, String>) : UiAction()

    data class OnMonthClicked(val date: Pair<String, String>) : UiAction()

    data class OnLanguageSelected(val languages: String) : UiAction()
}
