/*
 * provide always returns true; it takes no arguments and reads no state.
 */
package com.cyvafen.gpt;

public final class ChatGptViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
