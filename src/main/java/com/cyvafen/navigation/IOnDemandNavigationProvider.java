package com.cyvafen.navigation;

import androidx.fragment.app.Fragment;

import com.cyvafen.model.events.eventvalues.Source;
import com.cyvafen.navigation.model.paywall.Flow;

public interface IOnDemandNavigationProvider {

    /**
     * Builds the paywall home screen for the given entry source and purchase flow.
     */
    Fragment providePaywallOnDemandHomeFragment(Source source, Flow flow);

    /**
     * Builds the on-demand home for the premium process: billingType is the flow's own source,
     * source the one the premium process was opened with.
     */
    Fragment providePPOnDemandHomeFragment(Source billingType, Source source);
}
