/*
 * User actions on the score screen: tapping a score, or closing it.
 */
package com.cyvafen.nps.state

sealed interface UiAction {
    data class OnScoreClick(val score: Int): UiAction
    data object OnCloseNps : UiAction
}
