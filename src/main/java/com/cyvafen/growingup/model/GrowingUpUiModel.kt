/*
 * Immutable growing-up screen state: close flag, progress visibility and an optional error type.
 */
package com.cyvafen.growingup.model

import com.cyvafen.utilitiesandroid.ErrorExceptionType

data class GrowingUpUiModel(
    val closeScreen: Boolean = false,
    val progressBarVisible: Boolean = false,
    val errorType: ErrorExceptionType? = null
)
