/*
 * Dagger Android subcomponent that injects a SkillAssessmentListFragment; Dagger builds it through
 * the nested Factory.
 */
package com.cyvafen.skillassessmentlist;

import dagger.android.AndroidInjector;

public interface SkillAssessmentListModule_ContributeSkillAssessmentListFragment$SkillAssessmentListFragmentSubcomponent extends AndroidInjector<SkillAssessmentListFragment> {
  interface Factory extends AndroidInjector.Factory<SkillAssessmentListFragment> {
  }
}
