/*
 * Static setters that assign a delete-dialog event bus and user preferences directly to a
 * DeleteEventDialogFragment's fields, with no null checks. Repeated calls overwrite the previous
 * value.
 */
package com.cyvafen.classrooms.calendar.eventdetail;

import com.cyvafen.classrooms.events.EventDeleteDialogEventBus;
import com.cyvafen.data.IUserPrefsV2;

@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class DeleteEventDialogFragment_MembersInjector {
  public static void injectEventDeleteDialogEventBus(DeleteEventDialogFragment instance,
      EventDeleteDialogEventBus eventDeleteDialogEventBus) {
    instance.eventDeleteDialogEventBus = eventDeleteDialogEventBus;
  }

  public static void injectUserPrefs(DeleteEventDialogFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
