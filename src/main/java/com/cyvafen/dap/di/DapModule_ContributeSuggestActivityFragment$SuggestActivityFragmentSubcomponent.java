/*
 * Dagger Android injector contract for SuggestActivityFragment; the nested Factory takes a
 * fragment instance and returns the injector for it.
 */
package com.cyvafen.dap.di;

import com.cyvafen.dap.suggestactivity.SuggestActivityFragment;

import dagger.android.AndroidInjector;

public interface DapModule_ContributeSuggestActivityFragment$SuggestActivityFragmentSubcomponent extends AndroidInjector<SuggestActivityFragment> {
  interface Factory extends AndroidInjector.Factory<SuggestActivityFragment> {}
}
