/*
 * Declares the injector that supplies a TapFragment with dependencies, plus the factory creating
 * one per fragment instance.
 */
package com.cyvafen.tapv2.di;

import com.cyvafen.tapv2.TapFragment;

import dagger.android.AndroidInjector;

public interface TapModule_ContributeTapFragment$today_plan_prodStoreRelease$TapFragmentSubcomponent extends AndroidInjector<TapFragment> {
  interface Factory extends AndroidInjector.Factory<TapFragment> {
  }
}
