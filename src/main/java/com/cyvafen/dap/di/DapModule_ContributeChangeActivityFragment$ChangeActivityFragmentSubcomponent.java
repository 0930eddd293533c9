/*
 * Dagger Android injector contract for ChangeActivityFragment; its nested Factory builds the
 * injector from a given fragment instance.
 */
package com.cyvafen.dap.di;

import com.cyvafen.dap.changeactivity.ChangeActivityFragment;

import dagger.android.AndroidInjector;

public interface DapModule_ContributeChangeActivityFragment$ChangeActivityFragmentSubcomponent extends AndroidInjector<ChangeActivityFragment> {
  interface Factory extends AndroidInjector.Factory<ChangeActivityFragment> {}
}
