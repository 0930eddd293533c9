/*
 * Declares one method that injects dependencies into a SavedEventsFragment.
 */
package com.cyvafen.classrooms.calendar.savedevents;

public interface SavedEventsFragment_GeneratedInjector {
  void injectSavedEventsFragment(SavedEventsFragment savedEventsFragment);
}
