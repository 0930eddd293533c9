/*
 * Declares a one-method interface that accepts a SkillMilestonesFragment and returns nothing.
 */
package com.cyvafen.progress.milestones;

public interface SkillMilestonesFragment_GeneratedInjector {
  void injectSkillMilestonesFragment(SkillMilestonesFragment skillMilestonesFragment);
}
