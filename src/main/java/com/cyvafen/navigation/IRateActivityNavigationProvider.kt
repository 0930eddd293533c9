package com.cyvafen.navigation

import androidx.fragment.app.DialogFragment

interface IRateActivityNavigationProvider {
    /**
     * source may be null; isCloseInsteadOfBack stays false unless set.
     */
    fun provideRateActivityDialogFragment(
        activityId: Int,
        progress: Int,
        source: String?,
        isCloseInsteadOfBack: Boolean = false
    ): DialogFragment
}
