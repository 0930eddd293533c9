/*
 * Two banner actions: opening reminders, or closing a banner of a given type.
 */
package com.cyvafen.dap.dappage

sealed class DapRemindersBannerUiEvent {
    object GoToRemindersBtnPressed : DapRemindersBannerUiEvent()
    data class CloseBannerBtnPressed(val type: String) : DapRemindersBannerUiEvent()
}
