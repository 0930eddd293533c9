package com.cyvafen.ondemand.di;

import com.cyvafen.ondemand.OnDemandHomeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for one OnDemandHomeFragment; its factory creates a new one for each fragment injected.
 */
@Subcomponent
public interface OnDemandModule_ContributeOnDemandHomeFragment$ondemand_release$OnDemandHomeFragmentSubcomponent extends AndroidInjector<OnDemandHomeFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OnDemandHomeFragment> {}
}
