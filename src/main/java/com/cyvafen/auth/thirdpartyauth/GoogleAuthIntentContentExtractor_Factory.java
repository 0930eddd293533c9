/*
 * Builds GoogleAuthIntentContentExtractor objects for injection: create() returns one shared
 * factory, and each get() constructs a fresh extractor.
 */
package com.cyvafen.auth.thirdpartyauth;

import dagger.internal.Factory;

public final class GoogleAuthIntentContentExtractor_Factory implements Factory<GoogleAuthIntentContentExtractor> {
  @Override
  public GoogleAuthIntentContentExtractor get() {
    return newInstance();
  }

  public static GoogleAuthIntentContentExtractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleAuthIntentContentExtractor newInstance() {
    return new GoogleAuthIntentContentExtractor();
  }

  /**
   * Loaded by the JVM on the first create() call, so the shared factory is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final GoogleAuthIntentContentExtractor_Factory INSTANCE = new GoogleAuthIntentContentExtractor_Factory();
  }
}
