/*
 * Wraps a string callback and passes each invoked string to it unchanged, returning nothing.
 */
package com.cyvafen.menu.settings

class LanguageClickAction(private val onLanguageClicked: (String) -> Unit) : (String) -> Unit {
    override operator fun invoke(it: String) {
        onLanguageClicked.invoke(it)
    }
}
