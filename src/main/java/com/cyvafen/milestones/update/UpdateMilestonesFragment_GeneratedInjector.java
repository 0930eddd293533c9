/*
 * Declares one method that accepts an UpdateMilestonesFragment instance, and nothing else.
 */
package com.cyvafen.milestones.update;

public interface UpdateMilestonesFragment_GeneratedInjector {
  void injectUpdateMilestonesFragment(UpdateMilestonesFragment updateMilestonesFragment);
}
