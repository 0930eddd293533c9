/*
 * Exposes one static method that always returns true and keeps no state.
 */
package com.cyvafen.articledetail;

public final class ArticleDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
