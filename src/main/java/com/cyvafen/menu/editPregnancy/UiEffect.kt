/*
 * Sealed effect with one case, which UiEffectCollector maps to onBack.
 */
package com.cyvafen.menu.editPregnancy

sealed class UiEffect {
    data object UserHasUpdateInfo : UiEffect()
}
