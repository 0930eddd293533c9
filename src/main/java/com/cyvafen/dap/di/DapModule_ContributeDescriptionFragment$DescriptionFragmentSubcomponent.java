/*
 * Dagger Android injector contract for DescriptionFragment; the nested Factory builds the injector
 * from a given fragment instance.
 */
package com.cyvafen.dap.di;

import com.cyvafen.dap.activity.DescriptionFragment;

import dagger.android.AndroidInjector;

public interface DapModule_ContributeDescriptionFragment$DescriptionFragmentSubcomponent extends AndroidInjector<DescriptionFragment> {
  interface Factory extends AndroidInjector.Factory<DescriptionFragment> {}
}
