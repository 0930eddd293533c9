/*
 * Declares one method that takes a SavedLiveEventsFragment so that its dependencies can be filled
 * in.
 */
package com.cyvafen.classrooms.calendarkinedu.savedevents;

public interface SavedLiveEventsFragment_GeneratedInjector {
  void injectSavedLiveEventsFragment(SavedLiveEventsFragment savedLiveEventsFragment);
}
