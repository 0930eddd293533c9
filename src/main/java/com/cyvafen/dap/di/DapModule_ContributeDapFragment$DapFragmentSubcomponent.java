/*
 * Dagger-Android injector for DapFragment; its nested Factory creates one injector for each
 * fragment instance passed in.
 */
package com.cyvafen.dap.di;

import com.cyvafen.dap.DapFragment;

import dagger.android.AndroidInjector;

public interface DapModule_ContributeDapFragment$DapFragmentSubcomponent extends AndroidInjector<DapFragment> {
  interface Factory extends AndroidInjector.Factory<DapFragment> {}
}
