/*
 * Dagger Android injector contract for MaterialsFragment; the nested Factory builds the injector
 * from a given fragment instance.
 */
package com.cyvafen.dap.di;

import com.cyvafen.dap.materials.MaterialsFragment;

import dagger.android.AndroidInjector;

public interface DapModule_ContributeMaterialsFragment$MaterialsFragmentSubcomponent extends AndroidInjector<MaterialsFragment> {
  interface Factory extends AndroidInjector.Factory<MaterialsFragment> {}
}
