/*
 * Dagger Android injector contract for DisableDataShareDialogFragment; the nested Factory produces
 * an injector for one given dialog and fills its injected members.
 */
package com.cyvafen.menu.di;

import com.cyvafen.menu.userprofile.DisableDataShareDialogFragment;

import dagger.android.AndroidInjector;

public interface MenuModule_ContributeDisableDataShareDialogFragment$DisableDataShareDialogFragmentSubcomponent extends AndroidInjector<DisableDataShareDialogFragment> {
  interface Factory extends AndroidInjector.Factory<DisableDataShareDialogFragment> {
  }
}
