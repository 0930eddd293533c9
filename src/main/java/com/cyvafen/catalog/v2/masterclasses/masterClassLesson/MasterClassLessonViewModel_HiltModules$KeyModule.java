/*
 * provide takes no input and keeps no state, and it returns true on every call.
 */
package com.cyvafen.catalog.v2.masterclasses.masterClassLesson;

public final class MasterClassLessonViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
