/*
 * Builds VidasNewExperiencePrefs objects for dagger from an Android Context supplied by a
 * Provider. Each get() fetches the Context and passes it to newInstance, which constructs a new
 * store. The Claim and Consume life interactor factories both ask for the IVidasNewExperiencePrefs
 * interface.
 */
package com.cyvafen.localstorage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VidasNewExperiencePrefs_Factory implements Factory<VidasNewExperiencePrefs> {
  private final Provider<Context> contextProvider;

  public VidasNewExperiencePrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VidasNewExperiencePrefs get() {
    return newInstance(contextProvider.get());
  }

  public static VidasNewExperiencePrefs_Factory create(Provider<Context> contextProvider) {
    return new VidasNewExperiencePrefs_Factory(contextProvider);
  }

  public static VidasNewExperiencePrefs newInstance(Context context) {
    return new VidasNewExperiencePrefs(context);
  }
}
