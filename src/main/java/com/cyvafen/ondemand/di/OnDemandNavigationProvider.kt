/*
 * Builds the on-demand home fragment for two entry points, both through
 * OnDemandHomeFragment.newInstance with a billing type, a source and a flow.
 */
package com.cyvafen.ondemand.di

import androidx.fragment.app.Fragment

import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IOnDemandNavigationProvider
import com.cyvafen.navigation.model.paywall.Flow
import com.cyvafen.ondemand.OnDemandHomeFragment

class OnDemandNavigationProvider : IOnDemandNavigationProvider {
    /**
     * On the paywall entry the source is always Source.OB, and the caller's flow is passed on.
     */
    override fun providePaywallOnDemandHomeFragment(
        billingType: Source,
        flow: Flow
    ): Fragment = OnDemandHomeFragment.newInstance(billingType, Source.OB, flow)

    /**
     * On this entry the caller gives the source, and the flow is always Flow.Empty.
     */
    override fun providePPOnDemandHomeFragment(billingType: Source, source: Source): Fragment =
        OnDemandHomeFragment.newInstance(billingType, source, Flow.Empty)
}
