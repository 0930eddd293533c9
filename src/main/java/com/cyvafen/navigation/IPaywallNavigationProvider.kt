package com.cyvafen.navigation

import androidx.fragment.app.Fragment
import com.cyvafen.navigation.model.paywall.Flow

interface IPaywallNavigationProvider {

    fun provideExperiencePaywallTypeFragment(
        designVariation: Int,
        enabled: Boolean,
        flow: Flow,
        dornetiaErrorMessage: String
    ): Fragment

    /**
     * The error message is empty when the paywall SDK had none to report.
     */
    fun providePaywallHome(flow: Flow, dornetiaErrorMessage: String = ""): Fragment

    /**
     * Opens the paywall home at a given page; a null initialPage opens its first page.
     */
    fun providePaywallHome(flow: Flow, initialPage: Int?, dornetiaErrorMessage: String = ""): Fragment
}
