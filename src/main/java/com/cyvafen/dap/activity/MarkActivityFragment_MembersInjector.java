/*
 * Static helpers that write each of a MarkActivityFragment's dependencies into its matching field:
 * a presenter and logger, preference stores, navigation providers, event buses, a repository, a
 * store, a disposable container and a user experience helper. Each method is a single assignment
 * with no null check and no ordering among them. A field stays unset until its method runs, and a
 * later call replaces the earlier value, so the fragment must not use these fields before
 * injection has finished.
 */
package com.cyvafen.dap.activity;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.inapps.repository.IInappRepository;
import com.cyvafen.navigation.IMilestonesNavigationProvider;
import com.cyvafen.navigation.IPendingMessagesNavigationProvider;
import com.cyvafen.navigation.IRateActivityNavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.NpsEventBus;
import com.cyvafen.utilitiesandroid.eventbus.dapclassrooms.ActivityUpdatedEventBus;
import com.cyvafen.utilitiesandroid.eventbus.milestones.MarkMilestonesDialogEventBus;
import com.cyvafen.vidas.IVidasStore;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class MarkActivityFragment_MembersInjector {
    /**
     * DescriptionFragment is given the same ActivityPresenter type by its own injector; whether
     * the two fragments share one instance depends on what the caller passes.
     */
    public static void injectPresenter(MarkActivityFragment instance, ActivityPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectEventLogger(MarkActivityFragment instance, IEventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    /**
     * Two user preference types are kept side by side: IUserPrefs here and IUserPrefsV2 below,
     * each stored in its own field.
     */
    public static void injectUserPref(MarkActivityFragment instance, IUserPrefs userPref) {
        instance.userPref = userPref;
    }

    public static void injectUserPrefsV2(MarkActivityFragment instance, IUserPrefsV2 userPrefsV2) {
        instance.userPrefsV2 = userPrefsV2;
    }

    public static void injectUserExperienceHelper(MarkActivityFragment instance,
            UserExperienceHelper userExperienceHelper) {
        instance.userExperienceHelper = userExperienceHelper;
    }

    public static void injectInappRepository(MarkActivityFragment instance, IInappRepository inappRepository) {
        instance.inappRepository = inappRepository;
    }

    /**
     * Three navigation providers follow, for milestones, pending messages and rating an activity;
     * each is a separate type with its own field.
     */
    public static void injectMilestonesNavigationProvider(MarkActivityFragment instance,
            IMilestonesNavigationProvider milestonesNavigationProvider) {
        instance.milestonesNavigationProvider = milestonesNavigationProvider;
    }

    /**
     * Three event buses are injected: NPS events, activity updates and the mark-milestones dialog.
     * Each is stored as given, so the fragment talks to whatever bus instance the caller supplies.
     */
    public static void injectNpsEventBus(MarkActivityFragment instance, NpsEventBus npsEventBus) {
        instance.npsEventBus = npsEventBus;
    }

    public static void injectPendingMessagesNavigationProvider(MarkActivityFragment instance,
            IPendingMessagesNavigationProvider pendingMessagesNavigationProvider) {
        instance.pendingMessagesNavigationProvider = pendingMessagesNavigationProvider;
    }

    public static void injectRateActivityNavigationProvider(MarkActivityFragment instance,
            IRateActivityNavigationProvider rateActivityNavigationProvider) {
        instance.rateActivityNavigationProvider = rateActivityNavigationProvider;
    }

    public static void injectActivityUpdatedEventBus(MarkActivityFragment instance,
            ActivityUpdatedEventBus activityUpdatedEventBus) {
        instance.activityUpdatedEventBus = activityUpdatedEventBus;
    }

    public static void injectMarkMilestonesEventBus(MarkActivityFragment instance,
            MarkMilestonesDialogEventBus markMilestonesEventBus) {
        instance.markMilestonesEventBus = markMilestonesEventBus;
    }

    /**
     * The fragment keeps the CompositeDisposable it is handed instead of creating one, so its
     * lifetime is set by whoever supplies it.
     */
    public static void injectDisposables(MarkActivityFragment instance, CompositeDisposable disposables) {
        instance.disposables = disposables;
    }

    public static void injectVidasStore(MarkActivityFragment instance, IVidasStore vidasStore) {
        instance.vidasStore = vidasStore;
    }

    /**
     * Baby preferences are held apart from the two user preference stores, in a field of their
     * own.
     */
    public static void injectBabyPrefs(MarkActivityFragment instance, IBabyPrefs babyPrefs) {
        instance.babyPrefs = babyPrefs;
    }
}
