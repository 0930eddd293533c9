/*
 * Builds ActivityDetailPlayerViewModel objects from one Provider per dependency. create takes the
 * twenty-three providers and hands them to the constructor, which only stores them, so no
 * dependency is resolved then. Each call to get asks every provider for a value in a fixed order
 * and passes the results to newInstance, which calls the ViewModel constructor. The fields are
 * written once in the constructor and only read afterwards, so one factory can serve any number of
 * get calls. Argument order is the contract: the fields, create, the constructor, get and
 * newInstance all list the dependencies in the same sequence.
 */
package com.cyvafen.activitydetail.activitydetailplayer;

import com.cyvafen.activitydetail.activitydetailplayer.repository.IActivityRepo;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.activity.LoadActivityInteractor;
import com.cyvafen.interactors.activity.LoadCustomClassroomsActivityInteractor;
import com.cyvafen.interactors.activity.MarkActivityAsCompletedInteractor;
import com.cyvafen.interactors.activity.MarkCustomActivityAsCompletedInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.cache.repository.favorites.IFavoritesRepository;
import com.cyvafen.utilitiesandroid.eventbus.ActivityCompletedBus;
import com.cyvafen.utilitiesandroid.eventbus.DetailsMenuEventBus;
import com.cyvafen.utilitiesandroid.eventbus.FavoriteBus;
import com.cyvafen.utilitiesandroid.eventbus.GoPremiumDialogEventBus;
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus;
import com.cyvafen.utilitiesandroid.eventbus.RateEventBus;
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus;
import com.cyvafen.utilitiesandroid.eventbus.milestones.MarkMilestonesDialogEventBus;
import com.cyvafen.utilitiesandroid.eventbus.player.ChangeActivityEventBus;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * ViewModel生成
 */
public final class ActivityDetailPlayerViewModel_Factory implements Factory<ActivityDetailPlayerViewModel> {
    /**
     * Feeds the first ViewModel argument; this and the next four providers supply the load and
     * mark-as-completed interactors and the activity repository, positions one to five in every
     * argument list.
     */
    private final Provider<LoadCustomClassroomsActivityInteractor> loadCustomActivityInteractorProvider;

    private final Provider<LoadActivityInteractor> loadActivityInteractorProvider;

    /**
     * Position three, between the two load interactors and the two mark-as-completed interactors.
     */
    private final Provider<IActivityRepo> activityRepoProvider;

    private final Provider<MarkActivityAsCompletedInteractor> markActivityAsCompletedInteractorProvider;

    private final Provider<MarkCustomActivityAsCompletedInteractor> markCustomActivityAsCompletedInteractorProvider;

    /**
     * Positions six to ten hold the user preferences, the scheduler source, the disposable
     * container, the event logger and the baby preferences.
     */
    private final Provider<IUserPrefsV2> userPrefsProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Each get asks this provider for a CompositeDisposable; whether every ViewModel gets its own
     * container or a shared one depends on how that binding is scoped, not on this class.
     */
    private final Provider<CompositeDisposable> disposablesProvider;

    private final Provider<IEventLogger> eventLoggerProvider;

    private final Provider<IBabyPrefs> babyPrefsProvider;

    /**
     * One of two providers of the same CoroutineDispatcher type, passed eleventh while
     * mainDispatcherProvider is passed last; because the types match, swapping them in any
     * argument list still compiles but hands the ViewModel the wrong dispatcher.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    private final Provider<IFavoritesRepository> favoritesRepositoryProvider;

    private final Provider<UserExperienceHelper> userExperienceHelperProvider;

    /**
     * Positions fourteen to twenty-two are the event bus providers, from ActivityCompletedBus
     * through RateEventBus, each of a distinct type.
     */
    private final Provider<ActivityCompletedBus> completedBusProvider;

    private final Provider<OpenDetailEventBus> openDetailEventBusProvider;

    private final Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider;

    private final Provider<DetailsMenuEventBus> detailsMenuEventBusProvider;

    private final Provider<FavoriteBus> favoriteBusProvider;

    /**
     * Typed ChangeActivityEventBus but named onLoadNewActivity in every list; it fills position
     * nineteen.
     */
    private final Provider<ChangeActivityEventBus> onLoadNewActivityProvider;

    private final Provider<MarkMilestonesDialogEventBus> markMilestonesDialogEventBusProvider;

    private final Provider<GoPremiumDialogEventBus> goPremiumDialogEventBusProvider;

    private final Provider<RateEventBus> rateEventBusProvider;

    /**
     * Last argument everywhere; see ioDispatcherProvider for why its position must stay fixed.
     */
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;

    /**
     * Only stores the providers and calls none of them, so building the factory resolves nothing;
     * a null provider would surface only later, as a NullPointerException when get dereferences
     * it.
     */
    public ActivityDetailPlayerViewModel_Factory(
            Provider<LoadCustomClassroomsActivityInteractor> loadCustomActivityInteractorProvider,
            Provider<LoadActivityInteractor> loadActivityInteractorProvider,
            Provider<IActivityRepo> activityRepoProvider,
            Provider<MarkActivityAsCompletedInteractor> markActivityAsCompletedInteractorProvider,
            Provider<MarkCustomActivityAsCompletedInteractor> markCustomActivityAsCompletedInteractorProvider,
            Provider<IUserPrefsV2> userPrefsProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<IEventLogger> eventLoggerProvider,
            Provider<IBabyPrefs> babyPrefsProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<IFavoritesRepository> favoritesRepositoryProvider,
            Provider<UserExperienceHelper> userExperienceHelperProvider,
            Provider<ActivityCompletedBus> completedBusProvider,
            Provider<OpenDetailEventBus> openDetailEventBusProvider,
            Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider,
            Provider<DetailsMenuEventBus> detailsMenuEventBusProvider,
            Provider<FavoriteBus> favoriteBusProvider,
            Provider<ChangeActivityEventBus> onLoadNewActivityProvider,
            Provider<MarkMilestonesDialogEventBus> markMilestonesDialogEventBusProvider,
            Provider<GoPremiumDialogEventBus> goPremiumDialogEventBusProvider,
            Provider<RateEventBus> rateEventBusProvider,
            Provider<CoroutineDispatcher> mainDispatcherProvider) {
        this.loadCustomActivityInteractorProvider = loadCustomActivityInteractorProvider;
        this.loadActivityInteractorProvider = loadActivityInteractorProvider;
        this.activityRepoProvider = activityRepoProvider;
        this.markActivityAsCompletedInteractorProvider = markActivityAsCompletedInteractorProvider;
        this.markCustomActivityAsCompletedInteractorProvider = markCustomActivityAsCompletedInteractorProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposablesProvider = disposablesProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.babyPrefsProvider = babyPrefsProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.userExperienceHelperProvider = userExperienceHelperProvider;
        this.completedBusProvider = completedBusProvider;
        this.openDetailEventBusProvider = openDetailEventBusProvider;
        this.updateContentTagsEventBusProvider = updateContentTagsEventBusProvider;
        this.detailsMenuEventBusProvider = detailsMenuEventBusProvider;
        this.favoriteBusProvider = favoriteBusProvider;
        this.onLoadNewActivityProvider = onLoadNewActivityProvider;
        this.markMilestonesDialogEventBusProvider = markMilestonesDialogEventBusProvider;
        this.goPremiumDialogEventBusProvider = goPremiumDialogEventBusProvider;
        this.rateEventBusProvider = rateEventBusProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
    }

    /**
     * Resolves all twenty-three providers left to right on every call, then constructs a new
     * ViewModel through newInstance, so two calls yield two ViewModel objects even though
     * dependencies from scoped providers may be shared between them. If any provider throws, the
     * exception propagates and no ViewModel is built.
     */
    @Override
    public ActivityDetailPlayerViewModel get() {
        // Argument k here must match parameter k of newInstance: the eleventh value,
        // ioDispatcherProvider.get(), lands in ioDispatcher, and the twenty-third,
        // mainDispatcherProvider.get(), lands in mainDispatcher.
        return newInstance(loadCustomActivityInteractorProvider.get(), loadActivityInteractorProvider.get(), activityRepoProvider.get(), markActivityAsCompletedInteractorProvider.get(), markCustomActivityAsCompletedInteractorProvider.get(), userPrefsProvider.get(), schedulerProvider.get(), disposablesProvider.get(), eventLoggerProvider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get(), favoritesRepositoryProvider.get(), userExperienceHelperProvider.get(), completedBusProvider.get(), openDetailEventBusProvider.get(), updateContentTagsEventBusProvider.get(), detailsMenuEventBusProvider.get(), favoriteBusProvider.get(), onLoadNewActivityProvider.get(), markMilestonesDialogEventBusProvider.get(), goPremiumDialogEventBusProvider.get(), rateEventBusProvider.get(), mainDispatcherProvider.get());
    }

    /**
     * Static entry equivalent to the constructor, taking the providers in identical order and
     * returning a new factory on each call; it caches nothing.
     */
    public static ActivityDetailPlayerViewModel_Factory create(
            Provider<LoadCustomClassroomsActivityInteractor> loadCustomActivityInteractorProvider,
            Provider<LoadActivityInteractor> loadActivityInteractorProvider,
            Provider<IActivityRepo> activityRepoProvider,
            Provider<MarkActivityAsCompletedInteractor> markActivityAsCompletedInteractorProvider,
            Provider<MarkCustomActivityAsCompletedInteractor> markCustomActivityAsCompletedInteractorProvider,
            Provider<IUserPrefsV2> userPrefsProvider, Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<IEventLogger> eventLoggerProvider,
            Provider<IBabyPrefs> babyPrefsProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<IFavoritesRepository> favoritesRepositoryProvider,
            Provider<UserExperienceHelper> userExperienceHelperProvider,
            Provider<ActivityCompletedBus> completedBusProvider,
            Provider<OpenDetailEventBus> openDetailEventBusProvider,
            Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider,
            Provider<DetailsMenuEventBus> detailsMenuEventBusProvider,
            Provider<FavoriteBus> favoriteBusProvider,
            Provider<ChangeActivityEventBus> onLoadNewActivityProvider,
            Provider<MarkMilestonesDialogEventBus> markMilestonesDialogEventBusProvider,
            Provider<GoPremiumDialogEventBus> goPremiumDialogEventBusProvider,
            Provider<RateEventBus> rateEventBusProvider,
            Provider<CoroutineDispatcher> mainDispatcherProvider) {
        // Forwards the providers unchanged; nothing is resolved until get runs.
        return new ActivityDetailPlayerViewModel_Factory(loadCustomActivityInteractorProvider, loadActivityInteractorProvider, activityRepoProvider, markActivityAsCompletedInteractorProvider, markCustomActivityAsCompletedInteractorProvider, userPrefsProvider, schedulerProvider, disposablesProvider, eventLoggerProvider, babyPrefsProvider, ioDispatcherProvider, favoritesRepositoryProvider, userExperienceHelperProvider, completedBusProvider, openDetailEventBusProvider, updateContentTagsEventBusProvider, detailsMenuEventBusProvider, favoriteBusProvider, onLoadNewActivityProvider, markMilestonesDialogEventBusProvider, goPremiumDialogEventBusProvider, rateEventBusProvider, mainDispatcherProvider);
    }

    /**
     * Builds the ViewModel from already resolved values, so a caller holding the dependencies can
     * construct one without any Provider; get goes through it, so both paths share one constructor
     * call.
     */
    public static ActivityDetailPlayerViewModel newInstance(
            LoadCustomClassroomsActivityInteractor loadCustomActivityInteractor,
            LoadActivityInteractor loadActivityInteractor,
            IActivityRepo activityRepo,
            MarkActivityAsCompletedInteractor markActivityAsCompletedInteractor,
            MarkCustomActivityAsCompletedInteractor markCustomActivityAsCompletedInteractor,
            IUserPrefsV2 userPrefs,
            SchedulerProvider schedulerProvider,
            CompositeDisposable disposables,
            IEventLogger eventLogger,
            IBabyPrefs babyPrefs,
            CoroutineDispatcher ioDispatcher,
            IFavoritesRepository favoritesRepository,
            UserExperienceHelper userExperienceHelper,
            ActivityCompletedBus completedBus,
            OpenDetailEventBus openDetailEventBus,
            UpdateContentTagsEventBus updateContentTagsEventBus,
            DetailsMenuEventBus detailsMenuEventBus,
            FavoriteBus favoriteBus,
            ChangeActivityEventBus onLoadNewActivity,
            MarkMilestonesDialogEventBus markMilestonesDialogEventBus,
            GoPremiumDialogEventBus goPremiumDialogEventBus,
            RateEventBus rateEventBus,
            CoroutineDispatcher mainDispatcher) {
        // Passes every parameter unchanged and in declaration order; a new dependency must be
        // added at the same position here, in get, in create, in the factory constructor and among
        // the fields.
        return new ActivityDetailPlayerViewModel(loadCustomActivityInteractor, loadActivityInteractor, activityRepo, markActivityAsCompletedInteractor, markCustomActivityAsCompletedInteractor, userPrefs, schedulerProvider, disposables, eventLogger, babyPrefs, ioDispatcher, favoritesRepository, userExperienceHelper, completedBus, openDetailEventBus, updateContentTagsEventBus, detailsMenuEventBus, favoriteBus, onLoadNewActivity, markMilestonesDialogEventBus, goPremiumDialogEventBus, rateEventBus, mainDispatcher);
    }
}
