/*
 * Lists the actions a language row can send; only selection exists.
 */
package com.cyvafen.utilitiesandroid.language.state

import com.cyvafen.utilitiesandroid.language.Language

sealed class LanguageUiActions {
    data class OnLanguageSelection(val language: Language) : LanguageUiActions()
}
