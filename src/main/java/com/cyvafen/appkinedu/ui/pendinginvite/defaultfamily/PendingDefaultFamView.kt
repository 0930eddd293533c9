/*
 * Callbacks the presenter uses to report how the default-family request ended.
 */
package com.cyvafen.appkinedu.ui.pendinginvite.defaultfamily

import com.cyvafen.utilitiesandroid.ErrorExceptionType

interface PendingDefaultFamView {
    fun showErrorMarkDefaultFamily(errorType: ErrorExceptionType)

    fun successMarkDefaultFamily()
}
