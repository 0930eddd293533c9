/*
 * Dagger Android subcomponent that injects a ShareActivityDialogFragment; Dagger calls its nested
 * Factory to create it.
 */
package com.cyvafen.shareactivity.di;

import com.cyvafen.shareactivity.ShareActivityDialogFragment;

import dagger.android.AndroidInjector;

public interface ShareActivityModule_ContributeShareActivityDialogFragment$ShareActivityDialogFragmentSubcomponent extends AndroidInjector<ShareActivityDialogFragment> {
  interface Factory extends AndroidInjector.Factory<ShareActivityDialogFragment> {
  }
}
