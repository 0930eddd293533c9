/*
 * Dagger Android injector for NpsFragment; its Factory builds one injector per fragment instance.
 */
package com.cyvafen.nps.di;

import com.cyvafen.nps.NpsFragment;

import dagger.android.AndroidInjector;

public interface NpsModule_ContributeNpsFragment$NpsFragmentSubcomponent extends AndroidInjector<NpsFragment> {
  interface Factory extends AndroidInjector.Factory<NpsFragment> {}
}
