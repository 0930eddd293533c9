/*
 * Dagger Android injector contract for ConfirmBabyBornDialogFragment; the nested Factory yields an
 * injector that fills the injected members of one fragment instance.
 */
package com.cyvafen.menu.di;

import com.cyvafen.menu.editbaby.ConfirmBabyBornDialogFragment;

import dagger.android.AndroidInjector;

public interface MenuModule_ContributeConfirmBabyBornDialogFragment$menu_release$ConfirmBabyBornDialogFragmentSubcomponent extends AndroidInjector<ConfirmBabyBornDialogFragment> {
  interface Factory extends AndroidInjector.Factory<ConfirmBabyBornDialogFragment> {
  }
}
