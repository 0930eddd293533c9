/*
 * Single callback through which a component fills a ReminderHomeFragment's injected fields.
 */
package com.cyvafen.reminders.reminderv2.home;

public interface ReminderHomeFragment_GeneratedInjector {
  void injectReminderHomeFragment(ReminderHomeFragment reminderHomeFragment);
}
