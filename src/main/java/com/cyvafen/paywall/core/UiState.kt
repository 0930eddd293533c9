/*
 * Lasting paywall screen states: undefined, loading toggle, or a string-resource message.
 */
package com.cyvafen.paywall.core

sealed class UiState {
    object Undefined : UiState()
    data class Loading(val show: Boolean) : UiState()
    data class ShowMessage(val message: Int) : UiState()
}
