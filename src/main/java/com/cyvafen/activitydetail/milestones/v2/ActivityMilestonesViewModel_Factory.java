/*
 * Builds ActivityMilestonesViewModel for Dagger from a repository, a user experience helper, an
 * event logger and two coroutine dispatchers, each held behind a Provider. create returns a
 * factory holding the providers, and get resolves all five and calls newInstance. newInstance can
 * also be called directly with ready objects. Each get call constructs a new view model.
 */
package com.cyvafen.activitydetail.milestones.v2;

import com.cyvafen.activitydetail.activitydetailplayer.repository.IActivityRepo;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory for viewModel component
 */
public final class ActivityMilestonesViewModel_Factory implements Factory<ActivityMilestonesViewModel> {
    private final Provider<IActivityRepo> activityRepositoryProvider;
    private final Provider<UserExperienceHelper> userExperienceHelperProvider;
    private final Provider<IEventLogger> eventLoggerProvider;
    /**
     * Both dispatcher providers have the same type, CoroutineDispatcher, so the compiler cannot
     * catch them being swapped. Which one is io and which is main is fixed only by their position
     * in each parameter list.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;

    public ActivityMilestonesViewModel_Factory(
            Provider<IActivityRepo> activityRepositoryProvider,
            Provider<UserExperienceHelper> userExperienceHelperProvider,
            Provider<IEventLogger> eventLoggerProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<CoroutineDispatcher> mainDispatcherProvider
    ) {
        this.activityRepositoryProvider = activityRepositoryProvider;
        this.userExperienceHelperProvider = userExperienceHelperProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
    }

    @Override
    public ActivityMilestonesViewModel get() {
        // Providers are resolved in parameter order, once per call. The fourth value goes in as
        // the io dispatcher and the fifth as the main one.
        return newInstance(
                activityRepositoryProvider.get(),
                userExperienceHelperProvider.get(),
                eventLoggerProvider.get(),
                ioDispatcherProvider.get(),
                mainDispatcherProvider.get()
        );
    }

    public static ActivityMilestonesViewModel_Factory create(
            Provider<IActivityRepo> activityRepositoryProvider,
            Provider<UserExperienceHelper> userExperienceHelperProvider,
            Provider<IEventLogger> eventLoggerProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<CoroutineDispatcher> mainDispatcherProvider
    ) {
        return new ActivityMilestonesViewModel_Factory(
                activityRepositoryProvider,
                userExperienceHelperProvider,
                eventLoggerProvider,
                ioDispatcherProvider,
                mainDispatcherProvider
        );
    }

    public static ActivityMilestonesViewModel newInstance(
            IActivityRepo activityRepository,
            UserExperienceHelper userExperienceHelper,
            IEventLogger eventLogger,
            CoroutineDispatcher ioDispatcher,
            CoroutineDispatcher mainDispatcher
    ) {
        // The repository is passed as the IActivityRepo interface. Any implementation the provider
        // yields, or one a caller hands to newInstance directly, is accepted.
        return new ActivityMilestonesViewModel(
                activityRepository,
                userExperienceHelper,
                eventLogger,
                ioDispatcher,
                mainDispatcher
        );
    }
}
