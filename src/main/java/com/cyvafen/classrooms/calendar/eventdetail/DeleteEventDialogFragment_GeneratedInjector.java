/*
 * Declares one method that injects dependencies into a DeleteEventDialogFragment.
 */
package com.cyvafen.classrooms.calendar.eventdetail;

public interface DeleteEventDialogFragment_GeneratedInjector {
  void injectDeleteEventDialogFragment(DeleteEventDialogFragment deleteEventDialogFragment);
}
