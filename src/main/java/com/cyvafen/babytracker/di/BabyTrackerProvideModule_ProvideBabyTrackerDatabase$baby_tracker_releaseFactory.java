/*
 * Supplies a BabyTrackerDatabase to Dagger: get() takes a Context from the injected provider and
 * hands it to the static method, which asks the module singleton for the database, so each get()
 * call reaches the module again.
 */
package com.cyvafen.babytracker.di;

import android.content.Context;

import com.cyvafen.babytracker.data.database.BabyTrackerDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BabyTrackerProvideModule_ProvideBabyTrackerDatabase$baby_tracker_releaseFactory implements Provider<BabyTrackerDatabase> {
  private final Provider<Context> contextProvider;

  public BabyTrackerProvideModule_ProvideBabyTrackerDatabase$baby_tracker_releaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BabyTrackerDatabase get() {
    return provideBabyTrackerDatabase$baby_tracker_release(contextProvider.get());
  }

  public static BabyTrackerDatabase provideBabyTrackerDatabase$baby_tracker_release(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing database
    // fails here instead of at a later use.
    return Preconditions.checkNotNullFromProvides(BabyTrackerProvideModule.INSTANCE.provideBabyTrackerDatabase$baby_tracker_release(context));
  }
}
