/*
 * Returns a Fragment for a Source; showWelcome defaults to false and prompt to null.
 */
package com.cyvafen.navigation

import androidx.fragment.app.Fragment

import com.cyvafen.model.events.eventvalues.Source

interface IChatGptNavigationProvider {
    fun provideChatGptFragment(source: Source, showWelcome: Boolean = false, prompt: String? = null): Fragment
}
