/*
 * Builds MilestonesViewModel objects for Dagger. The constructor stores seven Providers. Each
 * get() call pulls one value from every provider and passes them to newInstance, which calls the
 * view model constructor. create is a static shorthand for that constructor. newInstance builds
 * the view model from values already in hand, with no providers involved.
 */
package com.cyvafen.progress.prenatal;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.progress.prenatal.repository.MilestonesRepository;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MilestonesViewModel_Factory implements Factory<MilestonesViewModel> {
  private final Provider<MilestonesRepository> milestonesRepositoryProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<LeanPlumHelper> leanPlumHelperProvider;

  private final Provider<IAdMobConfig> admobConfigProvider;

  /**
   * The IO and main dispatchers have the same type, CoroutineDispatcher, so only argument position
   * tells them apart. Swapping them in the constructor, create or newInstance would still compile,
   * but each dispatcher would reach the other parameter.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public MilestonesViewModel_Factory(Provider<MilestonesRepository> milestonesRepositoryProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<LeanPlumHelper> leanPlumHelperProvider,
      Provider<IAdMobConfig> admobConfigProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.milestonesRepositoryProvider = milestonesRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.leanPlumHelperProvider = leanPlumHelperProvider;
    this.admobConfigProvider = admobConfigProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public MilestonesViewModel get() {
    // Every provider is queried on each call, in the same order as newInstance's parameters, and
    // nothing is cached here. Whether two view models share a dependency is decided by that
    // provider, not by this factory.
    return newInstance(milestonesRepositoryProvider.get(), eventLoggerProvider.get(), userExperienceHelperProvider.get(), leanPlumHelperProvider.get(), admobConfigProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static MilestonesViewModel_Factory create(
      Provider<MilestonesRepository> milestonesRepositoryProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<LeanPlumHelper> leanPlumHelperProvider,
      Provider<IAdMobConfig> admobConfigProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new MilestonesViewModel_Factory(milestonesRepositoryProvider, eventLoggerProvider, userExperienceHelperProvider, leanPlumHelperProvider, admobConfigProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * The argument order must match the MilestonesViewModel constructor exactly. No null checks are
   * made, so a null value reaches the constructor unchanged.
   */
  public static MilestonesViewModel newInstance(MilestonesRepository milestonesRepository,
      IEventLogger eventLogger, UserExperienceHelper userExperienceHelper,
      LeanPlumHelper leanPlumHelper, IAdMobConfig admobConfig, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new MilestonesViewModel(milestonesRepository, eventLogger, userExperienceHelper, leanPlumHelper, admobConfig, ioDispatcher, mainDispatcher);
  }
}
