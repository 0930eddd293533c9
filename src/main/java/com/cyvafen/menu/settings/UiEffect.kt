/*
 * One-off settings events, each a singleton object carrying no data.
 */
package com.cyvafen.menu.settings

sealed class UiEffect {
    data object PerformLogout : UiEffect()
    data object GoToPlayStore : UiEffect()
}
