/*
 * Dagger Android injector contract for VidasDopamineFragment; the nested Factory takes the
 * fragment instance and returns the injector that fills its fields.
 */
package com.cyvafen.dap.di;

import com.cyvafen.dap.vidasexperience.VidasDopamineFragment;

import dagger.android.AndroidInjector;

public interface DapModule_ContributeVidasDopamineFragment$dap_release$VidasDopamineFragmentSubcomponent extends AndroidInjector<VidasDopamineFragment> {
  interface Factory extends AndroidInjector.Factory<VidasDopamineFragment> {}
}
