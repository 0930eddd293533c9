/*
 * Holds one static provide() method that always returns true.
 */
package com.cyvafen.classrooms.home;

public final class ClassroomsHomeViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
