/*
 * Callbacks the presenter uses to report the outcome of family creation.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.createownfamily

import com.cyvafen.utilitiesandroid.ErrorExceptionType

interface CreateOwnFamilyView {
    fun createFamilySuccess()
    fun showErrorCreateFamily(errorType: ErrorExceptionType)
}
