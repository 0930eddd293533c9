/*
 * Declares the method a component implements to inject a BabyTrackerNavHomeFragment.
 */
package com.cyvafen.babytracker.presentation.fragment;

public interface BabyTrackerNavHomeFragment_GeneratedInjector {
  void injectBabyTrackerNavHomeFragment(BabyTrackerNavHomeFragment babyTrackerNavHomeFragment);
}
