/*
 * Declares the dagger.android injector for ExperiencePaywallFragment. Its Factory creates an
 * injector for a given fragment instance.
 */
package com.cyvafen.paywall.di;

import com.cyvafen.paywall.adesign.ExperiencePaywallFragment;

import dagger.android.AndroidInjector;

public interface PaywallModule_ContributeExperiencePaywallFragment$ExperiencePaywallFragmentSubcomponent extends AndroidInjector<ExperiencePaywallFragment> {
  interface Factory extends AndroidInjector.Factory<ExperiencePaywallFragment> {}
}
