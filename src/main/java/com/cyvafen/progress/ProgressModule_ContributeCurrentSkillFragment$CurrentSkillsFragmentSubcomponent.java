/*
 * Declares a Dagger subcomponent whose Factory turns a CurrentSkillsFragment instance into an
 * AndroidInjector that fills that fragment's injected members.
 */
package com.cyvafen.progress;

import com.cyvafen.progress.overview.currentskills.CurrentSkillsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProgressModule_ContributeCurrentSkillFragment$CurrentSkillsFragmentSubcomponent extends AndroidInjector<CurrentSkillsFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<CurrentSkillsFragment> {
  }
}
