/*
 * Declares the injector that supplies a MarkActivityFragment with its dependencies, and the
 * factory that creates one injector per fragment.
 */
package com.cyvafen.tapv2.di;

import com.cyvafen.tapv2.markactivity.MarkActivityFragment;

import dagger.android.AndroidInjector;

public interface TapModule_ContributeMarkActivityFragment$today_plan_prodStoreRelease$MarkActivityFragmentSubcomponent extends AndroidInjector<MarkActivityFragment> {
  interface Factory extends AndroidInjector.Factory<MarkActivityFragment> {
  }
}
