/*
 * Hands the rate-activity dialog to navigation callers through the interface. All four values pass
 * unchanged to newInstance as fragment arguments.
 */
package com.cyvafen.rateactivity

import androidx.fragment.app.DialogFragment
import com.cyvafen.navigation.IRateActivityNavigationProvider

class RateActivityNavigationProvider : IRateActivityNavigationProvider {

    override fun provideRateActivityDialogFragment(
        instanceId: Int,
        activityId: Int,
        imageUrl: String,
        isCustomActivity: Boolean
    ): DialogFragment = RateActivityDialogFragment.newInstance(
        instanceId,
        activityId,
        imageUrl,
        isCustomActivity
    )
}
