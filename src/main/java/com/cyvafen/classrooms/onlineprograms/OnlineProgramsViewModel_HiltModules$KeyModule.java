/*
 * Holds one static provide() method that always returns true.
 */
package com.cyvafen.classrooms.onlineprograms;

public final class OnlineProgramsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
