/*
 * Declares one void method that a component implements to fill the fields of an existing
 * MarkMilestonesDialogFragment in place.
 */
package com.cyvafen.activitydetail.milestones;

// Injects MarkMilestonesDialogFragment members.
public interface MarkMilestonesDialogFragment_GeneratedInjector {
  void injectMarkMilestonesDialogFragment(MarkMilestonesDialogFragment markMilestonesDialogFragment);
}
