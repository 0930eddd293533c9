/*
 * Effects that EditBabyEffectCollector maps to navigation or back-press callbacks.
 */
package com.cyvafen.menu.myEditBaby

sealed class UiEffect {
    data object UserHasUpdateInfo : UiEffect()
    data class NavigateToUpdateProgress(val fileUpdated: String) : UiEffect()
}
