/*
 * Declares the Dagger Android subcomponent that injects an ExperiencePaywallFragment, with a
 * nested Factory that creates that injector for a given fragment instance.
 */
package com.cyvafen.paywall;

import com.cyvafen.paywall.kineduexperience.ExperiencePaywallFragment;

import dagger.android.AndroidInjector;

public interface PaywallModule_ContributeExperiencePaywallFragment$ExperiencePaywallFragmentSubcomponent extends AndroidInjector<ExperiencePaywallFragment> {
  interface Factory extends AndroidInjector.Factory<ExperiencePaywallFragment> {
  }
}
