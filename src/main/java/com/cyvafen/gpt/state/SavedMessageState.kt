/*
 * Holds saved-message screen state, starting as loading, with saved messages grouped under string
 * keys.
 */
package com.cyvafen.gpt.state

import com.cyvafen.model.gpt.response.SavedMessage

data class SavedMessageState(
    val isLoading: Boolean = true,
    val error: Boolean = false,
    val saved: Boolean = false,
    val savedMessages: Map<String, List<SavedMessage>> = mapOf()
)
