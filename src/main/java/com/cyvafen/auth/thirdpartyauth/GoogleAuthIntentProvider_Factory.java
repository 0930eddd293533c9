/*
 * Supplies GoogleAuthIntentProvider objects for injection; the stateless factory is shared, and
 * each get() builds a new provider.
 */
package com.cyvafen.auth.thirdpartyauth;

import dagger.internal.Factory;

public final class GoogleAuthIntentProvider_Factory implements Factory<GoogleAuthIntentProvider> {
  @Override
  public GoogleAuthIntentProvider get() {
    return newInstance();
  }

  public static GoogleAuthIntentProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleAuthIntentProvider newInstance() {
    return new GoogleAuthIntentProvider();
  }

  /**
   * Loaded on the first create() call, which creates the shared factory lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final GoogleAuthIntentProvider_Factory INSTANCE = new GoogleAuthIntentProvider_Factory();
  }
}
