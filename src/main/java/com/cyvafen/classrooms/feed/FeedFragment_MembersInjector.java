/*
 * Static helpers that write each of a FeedFragment's dependencies straight into its matching
 * field: the view model factory, a disposable container, preference stores, navigation providers
 * for detail screens, an event logger and a user experience helper. Each method is one plain
 * assignment with no null check and no required order among them. A field stays unset until its
 * method is called, and a second call replaces the earlier value, so the fragment should not read
 * these fields before injection has run.
 */
package com.cyvafen.classrooms.feed;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.IMilestoneDetailNavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class FeedFragment_MembersInjector {
    /**
     * Stores the factory the fragment can hand to ViewModelProvider to build its view models.
     */
    public static void injectViewModelFactory(FeedFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * The fragment keeps whichever CompositeDisposable the caller passes in rather than creating
     * one itself.
     */
    public static void injectDisposables(FeedFragment instance, CompositeDisposable disposables) {
        instance.disposables = disposables;
    }

    /**
     * Three preference stores follow; each goes into its own field, and none depends on another
     * being set first.
     */
    public static void injectBabyPrefs(FeedFragment instance, IBabyPrefs babyPrefs) {
        instance.babyPrefs = babyPrefs;
    }

    public static void injectUserPrefs(FeedFragment instance, IUserPrefsV2 userPrefs) {
        instance.userPrefs = userPrefs;
    }

    public static void injectClassroomsPrefs(FeedFragment instance, IClassroomsPrefs classroomsPrefs) {
        instance.classroomsPrefs = classroomsPrefs;
    }

    /**
     * The three navigation providers are separate types, one each for milestone, article and
     * activity player detail screens.
     */
    public static void injectMilestoneDetailNavProvider(FeedFragment instance,
            IMilestoneDetailNavigationProvider milestoneDetailNavProvider) {
        instance.milestoneDetailNavProvider = milestoneDetailNavProvider;
    }

    public static void injectArticleDetailNavProvider(FeedFragment instance,
            IArticleDetailNavigationProvider articleDetailNavProvider) {
        instance.articleDetailNavProvider = articleDetailNavProvider;
    }

    public static void injectActivityPlayerNavProvider(FeedFragment instance,
            IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
        instance.activityPlayerNavProvider = activityPlayerNavProvider;
    }

    public static void injectEventLogger(FeedFragment instance, IEventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectUserExperienceHelper(FeedFragment instance, UserExperienceHelper userExperienceHelper) {
        instance.userExperienceHelper = userExperienceHelper;
    }
}
