/*
 * Dagger Android injector for NpsActivity; its Factory builds one injector per activity instance.
 */
package com.cyvafen.nps.di;

import com.cyvafen.nps.NpsActivity;

import dagger.android.AndroidInjector;

public interface NpsModule_ContributeNpsActivity$NpsActivitySubcomponent extends AndroidInjector<NpsActivity> {
  interface Factory extends AndroidInjector.Factory<NpsActivity> {}
}
