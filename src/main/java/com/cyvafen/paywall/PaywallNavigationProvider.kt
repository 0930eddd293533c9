package com.cyvafen.paywall

import androidx.fragment.app.Fragment

import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.model.paywall.Flow
import com.cyvafen.paywall.kineduexperience.ExperiencePaywallFragment

/**
 * Both methods build ExperiencePaywallFragment. They differ only in whether screenTypeConfig and
 * shouldPreloadInAdvance are passed. Abstract: this older provider has none of the interface's later
 * members; the app binds di.PaywallNavigationProvider.
 */
abstract class PaywallNavigationProvider : IPaywallNavigationProvider {
    fun provideExperiencePaywallFragment(flow: Flow): Fragment =
        ExperiencePaywallFragment.newInstance(flow)

    fun provideExperiencePaywallTypeFragment(
        flow: Flow,
        screenTypeConfig: Int,
        shouldPreloadInAdvance: Boolean
    ): Fragment = ExperiencePaywallFragment.newInstance(flow, screenTypeConfig, shouldPreloadInAdvance)
}
