package com.cyvafen.navigation

import androidx.fragment.app.DialogFragment

interface IRedeemCodeNavigationProvider {

    /**
     * A null promoCode opens the dialog with the code field empty.
     */
    fun provideRedeemCodeDialogFragment(promoCode: String? = null): DialogFragment
}
