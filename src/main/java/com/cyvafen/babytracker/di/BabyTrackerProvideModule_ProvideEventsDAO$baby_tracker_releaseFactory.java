/*
 * Supplies the BabyTrackerDao to Dagger by chaining from the database: get() takes a
 * BabyTrackerDatabase from dbProvider and passes it to the static method, which asks the module
 * singleton for the DAO.
 */
package com.cyvafen.babytracker.di;

import com.cyvafen.babytracker.data.database.BabyTrackerDatabase;
import com.cyvafen.babytracker.data.database.dao.BabyTrackerDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BabyTrackerProvideModule_ProvideEventsDAO$baby_tracker_releaseFactory implements Provider<BabyTrackerDao> {
  private final Provider<BabyTrackerDatabase> dbProvider;

  public BabyTrackerProvideModule_ProvideEventsDAO$baby_tracker_releaseFactory(Provider<BabyTrackerDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BabyTrackerDao get() {
    return provideEventsDAO$baby_tracker_release(dbProvider.get());
  }

  public static BabyTrackerDao provideEventsDAO$baby_tracker_release(BabyTrackerDatabase db) {
    // A null DAO from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(BabyTrackerProvideModule.INSTANCE.provideEventsDAO$baby_tracker_release(db));
  }
}
