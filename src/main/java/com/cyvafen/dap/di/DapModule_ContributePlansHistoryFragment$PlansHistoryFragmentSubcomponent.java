/*
 * Dagger-Android injector for PlansHistoryFragment; its nested Factory creates one injector for
 * each given fragment instance.
 */
package com.cyvafen.dap.di;

import com.cyvafen.dap.pastplans.PlansHistoryFragment;

import dagger.android.AndroidInjector;

public interface DapModule_ContributePlansHistoryFragment$PlansHistoryFragmentSubcomponent extends AndroidInjector<PlansHistoryFragment> {
  interface Factory extends AndroidInjector.Factory<PlansHistoryFragment> {}
}
