/*
 * provide ignores all state and input and always returns true.
 */
package com.cyvafen.reminders.reminderv2;

public final class ReminderViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
