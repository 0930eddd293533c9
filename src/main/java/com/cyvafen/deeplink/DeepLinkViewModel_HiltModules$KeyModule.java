/*
 * Supplies a constant true from provide(), taking no input and keeping no state.
 */
package com.cyvafen.deeplink;

public final class DeepLinkViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
