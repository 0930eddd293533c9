/*
 * Static provide() returns the constant true on every call and keeps no state.
 */
package com.cyvafen.reminders.reminderv2.home;

public final class ReminderHomeViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
