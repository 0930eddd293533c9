/*
 * Declares the AndroidInjector for MasterSkillFragment. Its nested Factory builds an injector for
 * a given fragment instance.
 */
package com.cyvafen.answerskillmilestones;

import dagger.android.AndroidInjector;

public interface AnswerSkillMilestonesModule_ContributesMasterSkillFragment$MasterSkillFragmentSubcomponent extends AndroidInjector<MasterSkillFragment> {
  interface Factory extends AndroidInjector.Factory<MasterSkillFragment> {}
}
