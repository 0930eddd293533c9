/*
 * Builds UpdateSkillViewModel objects from five providers, as a Dagger Factory. The constructor
 * and create only store the providers, and nothing is fetched until get() runs. get() pulls one
 * value from each provider in a fixed order and hands them to newInstance, the single place that
 * calls the view model's constructor. newInstance can also be called directly with ready-made
 * dependencies, skipping the providers.
 */
package com.cyvafen.initialassessment.update;

import com.cyvafen.api.IAService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UpdateSkillViewModel_Factory implements Factory<UpdateSkillViewModel> {
    private final Provider<IUserPrefsV2> userPrefsV2Provider;

    private final Provider<IAService> iaServiceProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<IBabyPrefs> babyPrefsProvider;

    /**
     * The first parameter is named userPrefsProvider but is kept in userPrefsV2Provider; no
     * provider is called or checked here, so a null one only fails later, when get() calls it.
     */
    public UpdateSkillViewModel_Factory(Provider<IUserPrefsV2> userPrefsProvider,
                                        Provider<IAService> iaServiceProvider,
                                        Provider<CompositeDisposable> compositeDisposableProvider,
                                        Provider<SchedulerProvider> schedulerProvider,
                                        Provider<IBabyPrefs> babyPrefsProvider) {
        this.userPrefsV2Provider = userPrefsProvider;
        this.iaServiceProvider = iaServiceProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.babyPrefsProvider = babyPrefsProvider;
    }

    @Override
    public UpdateSkillViewModel get() {
        // Each call asks every provider again, in the order user prefs, service, disposable,
        // scheduler, baby prefs, and returns a new view model; whether those dependencies are
        // fresh or shared is up to each provider.
        return newInstance(userPrefsV2Provider.get(), iaServiceProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), babyPrefsProvider.get());
    }

    public static UpdateSkillViewModel_Factory create(Provider<IUserPrefsV2> userPrefsProvider,
                                                      Provider<IAService> iaServiceProvider,
                                                      Provider<CompositeDisposable> compositeDisposableProvider,
                                                      Provider<SchedulerProvider> schedulerProvider,
                                                      Provider<IBabyPrefs> babyPrefsProvider) {
        return new UpdateSkillViewModel_Factory(userPrefsProvider, iaServiceProvider, compositeDisposableProvider, schedulerProvider, babyPrefsProvider);
    }

    /**
     * Argument order must match the view model's constructor; a caller holding concrete instances
     * can pass them here without wrapping them in providers.
     */
    public static UpdateSkillViewModel newInstance(IUserPrefsV2 userPrefsV2,
                                                   IAService iaService,
                                                   CompositeDisposable compositeDisposable,
                                                   SchedulerProvider schedulerProvider,
                                                   IBabyPrefs babyPrefs) {
        return new UpdateSkillViewModel(userPrefsV2, iaService, compositeDisposable, schedulerProvider, babyPrefs);
    }
}
