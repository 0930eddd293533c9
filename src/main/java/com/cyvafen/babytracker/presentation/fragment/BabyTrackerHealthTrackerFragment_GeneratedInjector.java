/*
 * Declares the method a component implements to inject a BabyTrackerHealthTrackerFragment.
 */
package com.cyvafen.babytracker.presentation.fragment;

public interface BabyTrackerHealthTrackerFragment_GeneratedInjector {
  void injectBabyTrackerHealthTrackerFragment(
      BabyTrackerHealthTrackerFragment babyTrackerHealthTrackerFragment);
}
