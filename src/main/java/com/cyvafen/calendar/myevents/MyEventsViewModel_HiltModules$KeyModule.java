/*
 * Has one static method that always returns true and keeps no state.
 */
package com.cyvafen.calendar.myevents;

public final class MyEventsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
