package com.cyvafen.auth.home;

/**
 * The Hilt component implements this to fill HomeAuthFragment's injected fields.
 */
public interface HomeAuthFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given {@link com.cyvafen.auth.home.HomeAuthFragment}.
   */
  void injectHomeAuthFragment(HomeAuthFragment homeAuthFragment);
}
