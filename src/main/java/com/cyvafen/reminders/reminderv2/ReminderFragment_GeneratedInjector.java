/*
 * Declares the single entry point that supplies a ReminderFragment with its dependencies.
 */
package com.cyvafen.reminders.reminderv2;

public interface ReminderFragment_GeneratedInjector {
  void injectReminderFragment(ReminderFragment reminderFragment);
}
