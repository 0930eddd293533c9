/*
 * Dagger Android injector contract for MarkActivityFragment; the nested Factory builds the
 * injector from a given fragment instance.
 */
package com.cyvafen.dap.di;

import com.cyvafen.dap.activity.MarkActivityFragment;

import dagger.android.AndroidInjector;

public interface DapModule_ContributeMarkActivityFragment$MarkActivityFragmentSubcomponent extends AndroidInjector<MarkActivityFragment> {
  interface Factory extends AndroidInjector.Factory<MarkActivityFragment> {}
}
