/*
 * Dagger factory that builds a new FeedPageParser on every get(), reading the user preferences
 * from its provider at that moment.
 */
package com.cyvafen.classrooms.feed;

import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedPageParser_Factory implements Factory<FeedPageParser> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  public FeedPageParser_Factory(Provider<IUserPrefsV2> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public FeedPageParser get() {
    return newInstance(userPrefsProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() is called.
   */
  public static FeedPageParser_Factory create(Provider<IUserPrefsV2> userPrefsProvider) {
    return new FeedPageParser_Factory(userPrefsProvider);
  }

  /**
   * Builds a parser from an IUserPrefsV2 that is already resolved, with no provider involved.
   */
  public static FeedPageParser newInstance(IUserPrefsV2 userPrefs) {
    return new FeedPageParser(userPrefs);
  }
}
