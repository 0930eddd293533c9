/*
 * Declares a single void method that takes a SavedLiveEventsFragment; there is no state or logic.
 */
package com.cyvafen.calendar.myevents;

public interface SavedLiveEventsFragment_GeneratedInjector {
  void injectSavedLiveEventsFragment(SavedLiveEventsFragment savedLiveEventsFragment);
}
