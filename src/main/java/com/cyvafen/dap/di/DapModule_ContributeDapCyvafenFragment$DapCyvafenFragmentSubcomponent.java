package com.cyvafen.dap.di;

import com.cyvafen.dap.dappage.DapCyvafenFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for DapCyvafenFragment; its Factory yields one for each fragment instance.
 */
public interface DapModule_ContributeDapCyvafenFragment$DapCyvafenFragmentSubcomponent extends AndroidInjector<DapCyvafenFragment> {
  interface Factory extends AndroidInjector.Factory<DapCyvafenFragment> {}
}
