/*
 * Builds the paywall fragments that the navigation module asks for through its provider interface,
 * so callers get a plain Fragment without depending on the concrete paywall classes. Each method
 * only forwards its arguments to the matching fragment's newInstance factory and keeps no state
 * between calls.
 */
package com.cyvafen.paywall.di

import androidx.fragment.app.Fragment
import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.model.paywall.Flow
import com.cyvafen.paywall.HomePaywallFragment
import com.cyvafen.paywall.adesign.ExperiencePaywallFragment

class PaywallNavigationProvider : IPaywallNavigationProvider {

    /**
     * The interface's parameter order differs from the factory's, so flow is moved to the front
     * here.
     */
    override fun provideExperiencePaywallTypeFragment(
        designVariation: Int,
        enabled: Boolean,
        flow: Flow,
        dornetiaErrorMessage: String
    ): Fragment = ExperiencePaywallFragment.newInstance(
        flow,
        designVariation,
        enabled,
        dornetiaErrorMessage
    )

    override fun providePaywallHome(flow: Flow, dornetiaErrorMessage: String): Fragment {
        return HomePaywallFragment.newInstance(flow = flow, dornetiaErrorMessage = dornetiaErrorMessage)
    }

    /**
     * Unlike the two-argument overload, this one also passes a nullable initial page to the home
     * fragment.
     */
    override fun providePaywallHome(
        flow: Flow,
        initialPage: Int?,
        dornetiaErrorMessage: String
    ): Fragment {
        return HomePaywallFragment.newInstance(flow, initialPage,dornetiaErrorMessage)
    }
}
