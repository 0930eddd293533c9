/*
 * Dagger Android injector for SavedMessageFragment from com.cyvafen.gpt.saved, with a nested
 * Factory that creates such injectors.
 */
package com.cyvafen.gpt.di;

import com.cyvafen.gpt.saved.SavedMessageFragment;

import dagger.android.AndroidInjector;

public interface ChatGptModule_ContributeSavedMessageFragment$today_plan_prodStoreRelease$SavedMessageFragmentSubcomponent extends AndroidInjector<SavedMessageFragment> {
  interface Factory extends AndroidInjector.Factory<SavedMessageFragment> {
  }
}
