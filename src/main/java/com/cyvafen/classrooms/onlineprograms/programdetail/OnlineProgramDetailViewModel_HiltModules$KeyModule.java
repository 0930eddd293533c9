/*
 * Holds one static provide() method that always returns true.
 */
package com.cyvafen.classrooms.onlineprograms.programdetail;

public final class OnlineProgramDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
