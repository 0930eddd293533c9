/*
 * Holds one static provide() method that always returns true.
 */
package com.cyvafen.classrooms.evidences;

public final class EvidenceViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
