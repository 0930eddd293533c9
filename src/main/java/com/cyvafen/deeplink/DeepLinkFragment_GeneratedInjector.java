package com.cyvafen.deeplink;

/**
 * Declares the one method through which a DeepLinkFragment gets its dependencies injected.
 */
public interface DeepLinkFragment_GeneratedInjector {
  void injectDeepLinkFragment(DeepLinkFragment deepLinkFragment);
}
