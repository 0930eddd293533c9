/*
 * Dagger Android injector for ChatGptFragment, with a nested Factory interface that creates such
 * injectors.
 */
package com.cyvafen.gpt.di;

import com.cyvafen.gpt.ChatGptFragment;

import dagger.android.AndroidInjector;

public interface ChatGptModule_ContributeChatGptFragment$today_plan_prodStoreRelease$ChatGptFragmentSubcomponent extends AndroidInjector<ChatGptFragment> {
  interface Factory extends AndroidInjector.Factory<ChatGptFragment> {
  }
}
