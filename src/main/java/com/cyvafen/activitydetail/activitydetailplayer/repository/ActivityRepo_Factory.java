package com.cyvafen.activitydetail.activitydetailplayer.repository;

import com.cyvafen.api.ActivityService;
import com.cyvafen.api.MilestoneService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.activity.v4.GetActivityDetailInteractor;
import com.cyvafen.interactors.activity.v4.SaveActivityMilestoneInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for repository component
 */
public final class ActivityRepo_Factory implements Factory<ActivityRepo> {
    /**
     * Dependencies are held as providers, not instances, so nothing is resolved until get();
     * whether a dependency is shared or rebuilt is decided by whoever supplies each provider.
     */
    private final Provider<ActivityService> activityServiceProvider;

    private final Provider<MilestoneService> milestoneServiceProvider;

    private final Provider<IUserPrefsV2> userPrefsProvider;

    private final Provider<IBabyPrefs> babyPrefsProvider;

    private final Provider<GetActivityDetailInteractor> activityInteractorProvider;

    private final Provider<SaveActivityMilestoneInteractor> saveActivityMilestoneInteractorProvider;

    public ActivityRepo_Factory(
            Provider<ActivityService> activityServiceProvider,
            Provider<MilestoneService> milestoneServiceProvider,
            Provider<IUserPrefsV2> userPrefsProvider,
            Provider<IBabyPrefs> babyPrefsProvider,
            Provider<GetActivityDetailInteractor> activityInteractorProvider,
            Provider<SaveActivityMilestoneInteractor> saveActivityMilestoneInteractorProvider
    ) {
        this.activityServiceProvider = activityServiceProvider;
        this.milestoneServiceProvider = milestoneServiceProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.babyPrefsProvider = babyPrefsProvider;
        this.activityInteractorProvider = activityInteractorProvider;
        this.saveActivityMilestoneInteractorProvider = saveActivityMilestoneInteractorProvider;
    }

    /**
     * Every call builds a new ActivityRepo and nothing is cached here. The providers are called in
     * argument order, so one that throws stops construction before later providers or the
     * constructor run.
     */
    @Override
    public ActivityRepo get() {
        return newInstance(
                activityServiceProvider.get(),
                milestoneServiceProvider.get(),
                userPrefsProvider.get(),
                babyPrefsProvider.get(),
                activityInteractorProvider.get(),
                saveActivityMilestoneInteractorProvider.get()
        );
    }

    /**
     * Only wraps the providers; no dependency is resolved at this point.
     */
    public static ActivityRepo_Factory create(
            Provider<ActivityService> activityServiceProvider,
            Provider<MilestoneService> milestoneServiceProvider,
            Provider<IUserPrefsV2> userPrefsProvider,
            Provider<IBabyPrefs> babyPrefsProvider,
            Provider<GetActivityDetailInteractor> activityInteractorProvider,
            Provider<SaveActivityMilestoneInteractor> saveActivityMilestoneInteractorProvider
    ) {
        return new ActivityRepo_Factory(
                activityServiceProvider,
                milestoneServiceProvider,
                userPrefsProvider,
                babyPrefsProvider,
                activityInteractorProvider,
                saveActivityMilestoneInteractorProvider
        );
    }

    /**
     * Argument order must match the ActivityRepo constructor. Despite their names,
     * userPrefsProvider and babyPrefsProvider here are plain instances, not providers.
     */
    public static ActivityRepo newInstance(
            ActivityService activityService,
            MilestoneService milestoneService,
            IUserPrefsV2 userPrefsProvider,
            IBabyPrefs babyPrefsProvider,
            GetActivityDetailInteractor activityInteractor,
            SaveActivityMilestoneInteractor saveActivityMilestoneInteractor

    ) {
        return new ActivityRepo(
                activityService,
                milestoneService,
                userPrefsProvider,
                babyPrefsProvider,
                activityInteractor,
                saveActivityMilestoneInteractor
        );
    }
}
