/*
 * Two user actions, each carrying the baby id to load.
 */
package com.cyvafen.progress.overview

sealed class OverViewUiAction {
    data class OverView(val babyId: Int) : OverViewUiAction()
    data class OverTime(val babyId: Int) : OverViewUiAction()
}
