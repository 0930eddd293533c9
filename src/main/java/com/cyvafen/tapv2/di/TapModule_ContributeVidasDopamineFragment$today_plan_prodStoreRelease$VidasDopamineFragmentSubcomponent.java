/*
 * Declares the injector that supplies a VidasDopamineFragment with its dependencies, plus the
 * factory that creates one per fragment.
 */
package com.cyvafen.tapv2.di;

import com.cyvafen.tapv2.dopamine.VidasDopamineFragment;

import dagger.android.AndroidInjector;

public interface TapModule_ContributeVidasDopamineFragment$today_plan_prodStoreRelease$VidasDopamineFragmentSubcomponent extends AndroidInjector<VidasDopamineFragment> {
  interface Factory extends AndroidInjector.Factory<VidasDopamineFragment> {
  }
}
