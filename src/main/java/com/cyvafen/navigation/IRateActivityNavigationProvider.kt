/*
 * Contract for a DialogFragment built from instance and activity ids and an image URL, with
 * isCustomActivity optional.
 */
package com.cyvafen.navigation

import androidx.fragment.app.DialogFragment

interface IRateActivityNavigationProvider {
    /**
     * isCustomActivity stays false unless set.
     */
    fun provideRateActivityDialogFragment(
        instanceId: Int,
        activityId: Int,
        imageUrl: String,
        isCustomActivity: Boolean = false
    ): DialogFragment
}
