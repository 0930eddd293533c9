package com.cyvafen.auth.home;

/**
 * The Hilt component implements this to fill PageFragment's injected fields.
 */
public interface PageFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given {@link com.cyvafen.auth.home.PageFragment}.
   */
  void injectPageFragment(PageFragment pageFragment);
}
