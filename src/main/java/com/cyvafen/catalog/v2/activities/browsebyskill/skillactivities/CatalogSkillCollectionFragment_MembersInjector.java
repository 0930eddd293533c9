/*
 * Fourteen static setters each put one dependency into its matching field on a
 * CatalogSkillCollectionFragment: navigation providers, an event bus, preferences, ad objects, a
 * logger and helpers. Each one is a single assignment with no checks, so the calls can come in any
 * order and a null argument leaves its field null. The fields are written directly, so they must
 * stay non-private and keep these exact names.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill.skillactivities;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.ads.intersticial.InterstitialAdProvider;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CatalogSkillCollectionFragment_MembersInjector {
    /**
     * Replacing the field does not dispose a CompositeDisposable already held there, so
     * subscriptions added to the old container stay active unless something clears it.
     */
    public static void injectDisposables(CatalogSkillCollectionFragment fragment, CompositeDisposable disposables) {
        fragment.disposables = disposables;
    }

    /**
     * The field is named activityPlayerNavigator although its type is
     * IActivityDetailPlayerNavigationProvider, so a rename must change both this setter and the
     * fragment field.
     */
    public static void injectActivityPlayerNavigator(CatalogSkillCollectionFragment fragment,
            IActivityDetailPlayerNavigationProvider activityPlayerNavigator) {
        fragment.activityPlayerNavigator = activityPlayerNavigator;
    }

    /**
     * The field name here is the singular slideshowNavigationProvider, while the subject
     * collection fragment uses slideshowsNavigationProvider, so each setter must match its own
     * fragment's field.
     */
    public static void injectSlideshowNavigationProvider(CatalogSkillCollectionFragment fragment,
            ISlideshowsNavigationProvider slideshowNavigationProvider) {
        fragment.slideshowNavigationProvider = slideshowNavigationProvider;
    }

    public static void injectArticleDetailNavigationProvider(CatalogSkillCollectionFragment fragment,
            IArticleDetailNavigationProvider articleDetailNavigationProvider) {
        fragment.articleDetailNavigationProvider = articleDetailNavigationProvider;
    }

    public static void injectPremiumProcessNavigationProvider(CatalogSkillCollectionFragment fragment,
            IPremiumProcessNavigationProvider premiumProcessNavigationProvider) {
        fragment.premiumProcessNavigationProvider = premiumProcessNavigationProvider;
    }

    /**
     * The type is OpenPPEventBus, but the field spells the name out as openPremiumProcessEventBus.
     */
    public static void injectOpenPremiumProcessEventBus(CatalogSkillCollectionFragment fragment,
            OpenPPEventBus openPremiumProcessEventBus) {
        fragment.openPremiumProcessEventBus = openPremiumProcessEventBus;
    }

    public static void injectEventLogger(CatalogSkillCollectionFragment fragment, IEventLogger eventLogger) {
        fragment.eventLogger = eventLogger;
    }

    public static void injectUserPrefs(CatalogSkillCollectionFragment fragment, IUserPrefsV2 userPrefs) {
        fragment.userPrefs = userPrefs;
    }

    /**
     * The interstitial provider and admobConfig are set by separate calls, and nothing here ties
     * them together, so either can be set without the other.
     */
    public static void injectInterstitialAdProvider(CatalogSkillCollectionFragment fragment,
            InterstitialAdProvider interstitialAdProvider) {
        fragment.interstitialAdProvider = interstitialAdProvider;
    }

    public static void injectAdmobConfig(CatalogSkillCollectionFragment fragment, IAdMobConfig admobConfig) {
        fragment.admobConfig = admobConfig;
    }

    public static void injectUserExperienceHelper(CatalogSkillCollectionFragment fragment,
            UserExperienceHelper userExperienceHelper) {
        fragment.userExperienceHelper = userExperienceHelper;
    }

    public static void injectLeanPlumHelper(CatalogSkillCollectionFragment fragment, LeanPlumHelper leanPlumHelper) {
        fragment.leanPlumHelper = leanPlumHelper;
    }

    public static void injectBabyPrefs(CatalogSkillCollectionFragment fragment, IBabyPrefs babyPrefs) {
        fragment.babyPrefs = babyPrefs;
    }

    /**
     * Like every setter here, this one overwrites any earlier value, so a second call replaces the
     * instance from the first.
     */
    public static void injectDorneTiaNavigation(CatalogSkillCollectionFragment fragment,
            DorneTiaNavigation dorneTiaNavigation) {
        fragment.dorneTiaNavigation = dorneTiaNavigation;
    }
}
