/*
 * Actions the infographic screen sends up to its hosting fragment.
 */
package com.cyvafen.progress.infographic.state

sealed interface UiAction {
    data object OnBackClicked: UiAction
}
