/*
 * Declares the AndroidInjector for SkillMilestonesFragment. Its nested Factory builds an injector
 * for a given fragment instance.
 */
package com.cyvafen.answerskillmilestones;

import dagger.android.AndroidInjector;

public interface AnswerSkillMilestonesModule_ContributeSkillMilestonesFragment$SkillMilestonesFragmentSubcomponent extends AndroidInjector<SkillMilestonesFragment> {
  interface Factory extends AndroidInjector.Factory<SkillMilestonesFragment> {}
}
