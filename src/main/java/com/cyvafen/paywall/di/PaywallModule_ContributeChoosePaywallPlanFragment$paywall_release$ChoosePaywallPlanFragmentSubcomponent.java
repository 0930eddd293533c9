/*
 * Declares the dagger.android injector for ChoosePaywallPlanFragment. Its nested Factory creates
 * one injector per fragment instance.
 */
package com.cyvafen.paywall.di;

import com.cyvafen.paywall.adesign.chooseplan.ChoosePaywallPlanFragment;

import dagger.android.AndroidInjector;

public interface PaywallModule_ContributeChoosePaywallPlanFragment$paywall_release$ChoosePaywallPlanFragmentSubcomponent extends AndroidInjector<ChoosePaywallPlanFragment> {
  interface Factory extends AndroidInjector.Factory<ChoosePaywallPlanFragment> {}
}
