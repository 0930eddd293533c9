/*
 * Builds ActivityRepo instances for Dagger's dependency graph from nine dependencies, each held
 * behind a javax.inject Provider. The graph can call create once with the providers and then get
 * for each repository it needs. A caller can also call newInstance directly with ready objects.
 * Both paths end in the same constructor call. get resolves every provider at the moment it is
 * called, so each call yields a new ActivityRepo. Its dependencies are whatever the providers hand
 * out at that moment, shared or fresh as their own scoping decides.
 */
package com.cyvafen.activitydetail.activitydetailplayer.repository;

import com.cyvafen.api.ActivityService;
import com.cyvafen.api.MilestoneService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.activity.v4.GetActivityDetailInteractor;
import com.cyvafen.interactors.activity.v4.GetActivityDetailMilestonesInteractor;
import com.cyvafen.interactors.activity.v4.OnDemandActivityDetailDataSource;
import com.cyvafen.interactors.activity.v4.RateActivityDataSource;
import com.cyvafen.interactors.activity.v4.SaveActivityMilestoneInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for repository component
 */
public final class ActivityRepo_Factory implements Factory<ActivityRepo> {
    /**
     * Each provider is kept unresolved until get runs, so building the factory creates none of the
     * nine dependencies.
     */
    private final Provider<ActivityService> activityServiceProvider;

    private final Provider<MilestoneService> milestoneServiceProvider;

    private final Provider<IUserPrefsV2> userPrefsProvider;

    private final Provider<IBabyPrefs> babyPrefsProvider;

    private final Provider<GetActivityDetailMilestonesInteractor> activityDetailMilestonesInteractorProvider;

    private final Provider<GetActivityDetailInteractor> activityInteractorProvider;

    private final Provider<SaveActivityMilestoneInteractor> saveActivityMilestoneInteractorProvider;

    private final Provider<OnDemandActivityDetailDataSource> onDemandActivityDetailDataSourceProvider;

    private final Provider<RateActivityDataSource> rateActivityDataSourceProvider;

    /**
     * Takes the nine providers in the same order as ActivityRepo's constructor parameters. The
     * constructor only stores them and does no null checks.
     */
    public ActivityRepo_Factory(
            Provider<ActivityService> activityServiceProvider,
            Provider<MilestoneService> milestoneServiceProvider,
            Provider<IUserPrefsV2> userPrefsProvider,
            Provider<IBabyPrefs> babyPrefsProvider,
            Provider<GetActivityDetailMilestonesInteractor> activityDetailMilestonesInteractorProvider,
            Provider<GetActivityDetailInteractor> activityInteractorProvider,
            Provider<SaveActivityMilestoneInteractor> saveActivityMilestoneInteractorProvider,
            Provider<OnDemandActivityDetailDataSource> onDemandActivityDetailDataSourceProvider,
            Provider<RateActivityDataSource> rateActivityDataSourceProvider
    ) {
        this.activityServiceProvider = activityServiceProvider;
        this.milestoneServiceProvider = milestoneServiceProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.babyPrefsProvider = babyPrefsProvider;
        this.activityDetailMilestonesInteractorProvider = activityDetailMilestonesInteractorProvider;
        this.activityInteractorProvider = activityInteractorProvider;
        this.saveActivityMilestoneInteractorProvider = saveActivityMilestoneInteractorProvider;
        this.onDemandActivityDetailDataSourceProvider = onDemandActivityDetailDataSourceProvider;
        this.rateActivityDataSourceProvider = rateActivityDataSourceProvider;
    }

    @Override
    public ActivityRepo get() {
        // Resolves the providers in field order, one get call each, and passes the results by
        // position. A provider that throws aborts the build before ActivityRepo is constructed,
        // after the earlier providers have already been resolved.
        return newInstance(
                activityServiceProvider.get(),
                milestoneServiceProvider.get(),
                userPrefsProvider.get(),
                babyPrefsProvider.get(),
                activityDetailMilestonesInteractorProvider.get(),
                activityInteractorProvider.get(),
                saveActivityMilestoneInteractorProvider.get(),
                onDemandActivityDetailDataSourceProvider.get(),
                rateActivityDataSourceProvider.get()
        );
    }

    /**
     * Static entry point that does nothing beyond the allocation, so it and the public constructor
     * are interchangeable.
     */
    public static ActivityRepo_Factory create(
            Provider<ActivityService> activityServiceProvider,
            Provider<MilestoneService> milestoneServiceProvider,
            Provider<IUserPrefsV2> userPrefsProvider,
            Provider<IBabyPrefs> babyPrefsProvider,
            Provider<GetActivityDetailMilestonesInteractor> activityDetailMilestonesInteractorProvider,
            Provider<GetActivityDetailInteractor> activityInteractorProvider,
            Provider<SaveActivityMilestoneInteractor> saveActivityMilestoneInteractorProvider,
            Provider<OnDemandActivityDetailDataSource> onDemandActivityDetailDataSourceProvider,
            Provider<RateActivityDataSource> rateActivityDataSourceProvider
    ) {
        return new ActivityRepo_Factory(
                activityServiceProvider,
                milestoneServiceProvider,
                userPrefsProvider,
                babyPrefsProvider,
                activityDetailMilestonesInteractorProvider,
                activityInteractorProvider,
                saveActivityMilestoneInteractorProvider,
                onDemandActivityDetailDataSourceProvider,
                rateActivityDataSourceProvider
        );
    }

    /**
     * Takes already built objects rather than providers, so a caller can build an ActivityRepo
     * with chosen dependencies without a graph. The parameters named userPrefsProvider and
     * babyPrefsProvider hold the preference objects themselves, not providers.
     */
    public static ActivityRepo newInstance(
            ActivityService activityService,
            MilestoneService milestoneService,
            IUserPrefsV2 userPrefsProvider,
            IBabyPrefs babyPrefsProvider,
            GetActivityDetailMilestonesInteractor activityDetailMilestonesInteractor,
            GetActivityDetailInteractor activityInteractor,
            SaveActivityMilestoneInteractor saveActivityMilestoneInteractor,
            OnDemandActivityDetailDataSource onDemandActivityDetailDataSource,
            RateActivityDataSource rateActivityDataSource

    ) {
        // Arguments go by position into ActivityRepo's constructor. Adding or reordering a
        // dependency means changing this call, newInstance, create, the factory constructor, the
        // fields and get together.
        return new ActivityRepo(
                activityService,
                milestoneService,
                userPrefsProvider,
                babyPrefsProvider,
                activityDetailMilestonesInteractor,
                activityInteractor,
                saveActivityMilestoneInteractor,
                onDemandActivityDetailDataSource,
                rateActivityDataSource
        );
    }
}
