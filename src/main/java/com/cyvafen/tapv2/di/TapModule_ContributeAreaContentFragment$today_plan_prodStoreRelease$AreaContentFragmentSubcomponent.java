/*
 * Declares the injector that supplies an AreaContentFragment with its dependencies, and the
 * factory that creates one injector per fragment.
 */
package com.cyvafen.tapv2.di;

import com.cyvafen.tapv2.areacontent.AreaContentFragment;

import dagger.android.AndroidInjector;

public interface TapModule_ContributeAreaContentFragment$today_plan_prodStoreRelease$AreaContentFragmentSubcomponent extends AndroidInjector<AreaContentFragment> {
  interface Factory extends AndroidInjector.Factory<AreaContentFragment> {
  }
}
