package com.cyvafen.deeplink;

/**
 * Declares the one method through which a DeepLinkActivity gets its dependencies injected.
 */
public interface DeepLinkActivity_GeneratedInjector {
  void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity);
}
