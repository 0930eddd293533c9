/*
 * Thirteen static setters each assign one dependency to the matching field of a
 * CatalogSubjectCollectionWithSegmentControlFragment: navigation, a URL transformer, preferences,
 * ads, logging and helpers. Each one is a plain assignment with no checks, so the order of calls
 * does not matter and a null leaves its field null. The fields are accessed directly, so they must
 * stay non-private under these exact names.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.ads.intersticial.InterstitialAdProvider;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.catalog.v2.CountryUrlTransformer;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CatalogSubjectCollectionWithSegmentControlFragment_MembersInjector {
    /**
     * Assigning a new CompositeDisposable does not dispose the one it replaces, so subscriptions
     * in the old container stay active unless something clears it.
     */
    public static void injectDisposables(CatalogSubjectCollectionWithSegmentControlFragment fragment,
            CompositeDisposable disposables) {
        fragment.disposables = disposables;
    }

    /**
     * This fragment gets a general INavigator as well as the more specific activity player and
     * slideshow providers set below, and each lives in its own field.
     */
    public static void injectNavigator(CatalogSubjectCollectionWithSegmentControlFragment fragment,
            INavigator navigator) {
        fragment.navigator = navigator;
    }

    /**
     * Among the fragments in these injectors, only this one receives a CountryUrlTransformer.
     */
    public static void injectCountryUrlTransformer(CatalogSubjectCollectionWithSegmentControlFragment fragment,
            CountryUrlTransformer countryUrlTransformer) {
        fragment.countryUrlTransformer = countryUrlTransformer;
    }

    /**
     * The field name ends in Navigator although its type is
     * IActivityDetailPlayerNavigationProvider, so a rename must touch both this setter and the
     * fragment field.
     */
    public static void injectActivityPlayerNavigator(CatalogSubjectCollectionWithSegmentControlFragment fragment,
            IActivityDetailPlayerNavigationProvider activityPlayerNavigator) {
        fragment.activityPlayerNavigator = activityPlayerNavigator;
    }

    public static void injectOpenPremiumProcessEventBus(CatalogSubjectCollectionWithSegmentControlFragment fragment,
            OpenPPEventBus openPremiumProcessEventBus) {
        fragment.openPremiumProcessEventBus = openPremiumProcessEventBus;
    }

    public static void injectUserPrefs(CatalogSubjectCollectionWithSegmentControlFragment fragment,
            IUserPrefsV2 userPrefs) {
        fragment.userPrefs = userPrefs;
    }

    public static void injectBabyPrefs(CatalogSubjectCollectionWithSegmentControlFragment fragment,
            IBabyPrefs babyPrefs) {
        fragment.babyPrefs = babyPrefs;
    }

    /**
     * Overwrites any logger set earlier, and a second call keeps only the last instance.
     */
    public static void injectEventLogger(CatalogSubjectCollectionWithSegmentControlFragment fragment,
            IEventLogger eventLogger) {
        fragment.eventLogger = eventLogger;
    }

    public static void injectInterstitialAdProvider(CatalogSubjectCollectionWithSegmentControlFragment fragment,
            InterstitialAdProvider interstitialAdProvider) {
        fragment.interstitialAdProvider = interstitialAdProvider;
    }

    public static void injectAdmobConfig(CatalogSubjectCollectionWithSegmentControlFragment fragment,
            IAdMobConfig admobConfig) {
        fragment.admobConfig = admobConfig;
    }

    public static void injectUserExperienceHelper(CatalogSubjectCollectionWithSegmentControlFragment fragment,
            UserExperienceHelper userExperienceHelper) {
        fragment.userExperienceHelper = userExperienceHelper;
    }

    public static void injectLeanPlumHelper(CatalogSubjectCollectionWithSegmentControlFragment fragment,
            LeanPlumHelper leanPlumHelper) {
        fragment.leanPlumHelper = leanPlumHelper;
    }

    /**
     * The field name here is the plural slideshowsNavigationProvider, while the skill collection
     * fragment uses the singular slideshowNavigationProvider, so each setter must match its own
     * fragment's field.
     */
    public static void injectSlideshowsNavigationProvider(CatalogSubjectCollectionWithSegmentControlFragment fragment,
            ISlideshowsNavigationProvider slideshowsNavigationProvider) {
        fragment.slideshowsNavigationProvider = slideshowsNavigationProvider;
    }
}
