/*
 * Declares the Dagger subcomponent whose nested Factory builds the injector that fills in an
 * InappFragment.
 */
package com.cyvafen.inapps.di;

import com.cyvafen.inapps.InappFragment;

import dagger.android.AndroidInjector;

public interface InappsModule_ContributeInappFragment$InappFragmentSubcomponent extends AndroidInjector<InappFragment> {

  interface Factory extends AndroidInjector.Factory<InappFragment> {}
}
