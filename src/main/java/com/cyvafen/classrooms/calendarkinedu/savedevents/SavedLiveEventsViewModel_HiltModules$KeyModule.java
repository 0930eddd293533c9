/*
 * provide always returns true and needs no input or state.
 */
package com.cyvafen.classrooms.calendarkinedu.savedevents;

public final class SavedLiveEventsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
