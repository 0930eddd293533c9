/*
 * Fills each injectable field of a MainActivity through its own static method, one method per
 * field. Each method writes its argument straight into the named field of the given instance.
 * There is no null check and no return value, so the fields must be visible to this class from the
 * same package. The class keeps no state of its own. No two methods write the same field, so calls
 * can run in any order, and repeating a call leaves the later value in place.
 */
package com.cyvafen.appkinedu.ui.main;

import androidx.work.WorkManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.analyticsandroid.MixpanelHelper;
import com.cyvafen.appkinedu.firebaseremoteconfig.RemoteConfigData;
import com.cyvafen.common.experiments.ProgressFeatureFlags;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IMktPrefs;
import com.cyvafen.data.IPermanentPrefs;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.data.util.IPrefsHelper;
import com.cyvafen.inapps.events.InAppEventBus;
import com.cyvafen.inapps.repository.IInappRepository;
import com.cyvafen.localstorage.CyvafenPrefs;
import com.cyvafen.menu.home.event.BabyUpdatedEventBus;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IAffiliatesNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.IBabyTrackerNavigationProvider;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.IChatGptNavigationProvider;
import com.cyvafen.navigation.IDailyReminderNavigationProvider;
import com.cyvafen.navigation.IIANavigationProvider;
import com.cyvafen.navigation.IInappNavigationProvider;
import com.cyvafen.navigation.IInitialAssessmentNavigator;
import com.cyvafen.navigation.ILockedExperienceNavigationProvider;
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider;
import com.cyvafen.navigation.IMenuNavigationProvider;
import com.cyvafen.navigation.IMilestonesNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.INpsNavigationProvider;
import com.cyvafen.navigation.IOnboardingNavigationProvider;
import com.cyvafen.navigation.IPaywallNavigationProvider;
import com.cyvafen.navigation.IPendingInviteNavigationProvider;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;
import com.cyvafen.navigation.IProgressNavigationProvider;
import com.cyvafen.navigation.IRedeemCodeNavigationProvider;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.navigation.ITapNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper;
import com.cyvafen.utilitiesandroid.eventbus.IActiveSectionChangesEventBus;
import com.cyvafen.utilitiesandroid.eventbus.NpsEventBus;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.filedownloader.FileDownloaderEventBus;
import com.cyvafen.utilitiesandroid.once.Once;
import com.cyvafen.vidas.IVidasStore;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but every member is
 * static and needs no instance.
 */
public final class MainActivity_MembersInjector {
    /**
     * A null argument is stored as is; nothing here rejects it.
     */
    public static void injectUserPrefs(MainActivity instance, IUserPrefs userPrefs) {
        instance.userPrefs = userPrefs;
    }

    /**
     * userPrefs and userPrefsV2 are separate fields with separate types; setting one leaves the
     * other untouched.
     */
    public static void injectUserPrefsV2(MainActivity instance, IUserPrefsV2 userPrefsV2) {
        instance.userPrefsV2 = userPrefsV2;
    }

    /**
     * prefsHelper is typed IPrefsHelper and is distinct from the several other prefs fields set
     * further down.
     */
    public static void injectPrefsHelper(MainActivity instance, IPrefsHelper prefsHelper) {
        instance.prefsHelper = prefsHelper;
    }

    /**
     * mixpanelHelper and mixpanelAPI, set further down, are independent fields; supplying one does
     * not fill the other.
     */
    public static void injectMixpanelHelper(MainActivity instance, MixpanelHelper mixpanelHelper) {
        instance.mixpanelHelper = mixpanelHelper;
    }

    public static void injectPermanentPrefs(MainActivity instance, IPermanentPrefs permanentPrefs) {
        instance.permanentPrefs = permanentPrefs;
    }

    /**
     * MainPresenter needs no import because it shares this package.
     */
    public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectEventLogger(MainActivity instance, IEventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectUserExperienceHelper(MainActivity instance, UserExperienceHelper userExperienceHelper) {
        instance.userExperienceHelper = userExperienceHelper;
    }

    /**
     * inappRepository and inappNavigationProvider are paired by name, but each is set only by its
     * own call.
     */
    public static void injectInappRepository(MainActivity instance, IInappRepository inappRepository) {
        instance.inappRepository = inappRepository;
    }

    public static void injectInappNavigationProvider(MainActivity instance,
            IInappNavigationProvider inappNavigationProvider) {
        instance.inappNavigationProvider = inappNavigationProvider;
    }

    /**
     * MixpanelAPI here is the Mixpanel library class itself, not the MixpanelHelper wrapper stored
     * above.
     */
    public static void injectMixpanelAPI(MainActivity instance, MixpanelAPI mixpanelAPI) {
        instance.mixpanelAPI = mixpanelAPI;
    }

    /**
     * navigator holds the general INavigator; each feature-specific provider below is stored in a
     * field of its own.
     */
    public static void injectNavigator(MainActivity instance, INavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The field is reminderNavigationProvider while its type is IDailyReminderNavigationProvider,
     * so search by either name when tracing it.
     */
    public static void injectReminderNavigationProvider(MainActivity instance,
            IDailyReminderNavigationProvider reminderNavigationProvider) {
        instance.reminderNavigationProvider = reminderNavigationProvider;
    }

    /**
     * Field names ending in NavProvider and in NavigationProvider both occur; match the exact
     * spelling, as with articleDetailNavProvider here.
     */
    public static void injectArticleDetailNavProvider(MainActivity instance,
            IArticleDetailNavigationProvider articleDetailNavProvider) {
        instance.articleDetailNavProvider = articleDetailNavProvider;
    }

    /**
     * activityPlayerNavProvider receives an IActivityDetailPlayerNavigationProvider; the field
     * name drops the word Detail.
     */
    public static void injectActivityPlayerNavProvider(MainActivity instance,
            IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
        instance.activityPlayerNavProvider = activityPlayerNavProvider;
    }

    public static void injectSlideshowsNavigationProvider(MainActivity instance,
            ISlideshowsNavigationProvider slideshowsNavigationProvider) {
        instance.slideshowsNavigationProvider = slideshowsNavigationProvider;
    }

    public static void injectMasterClassLessonNavProvider(MainActivity instance,
            IMasterClassLessonNavigationProvider masterClassLessonNavProvider) {
        instance.masterClassLessonNavProvider = masterClassLessonNavProvider;
    }

    /**
     * iaNavigator holds an IInitialAssessmentNavigator, whereas the field
     * initialAssessmentNavigator, set later, holds an IIANavigationProvider; the names are crossed
     * relative to their types.
     */
    public static void injectIaNavigator(MainActivity instance, IInitialAssessmentNavigator iaNavigator) {
        instance.iaNavigator = iaNavigator;
    }

    /**
     * The method name takes its On prefix from the field onPremiumProcessNavigationProvider, not
     * from the IPremiumProcessNavigationProvider type.
     */
    public static void injectOnPremiumProcessNavigationProvider(MainActivity instance,
            IPremiumProcessNavigationProvider onPremiumProcessNavigationProvider) {
        instance.onPremiumProcessNavigationProvider = onPremiumProcessNavigationProvider;
    }

    public static void injectMenuNavProvider(MainActivity instance, IMenuNavigationProvider menuNavProvider) {
        instance.menuNavProvider = menuNavProvider;
    }

    public static void injectMilestonesNavProvider(MainActivity instance,
            IMilestonesNavigationProvider milestonesNavProvider) {
        instance.milestonesNavProvider = milestonesNavProvider;
    }

    /**
     * redeemNavigationProvider takes an IRedeemCodeNavigationProvider; the field name drops Code.
     */
    public static void injectRedeemNavigationProvider(MainActivity instance,
            IRedeemCodeNavigationProvider redeemNavigationProvider) {
        instance.redeemNavigationProvider = redeemNavigationProvider;
    }

    public static void injectPaywallNavigationProvider(MainActivity instance,
            IPaywallNavigationProvider paywallNavigationProvider) {
        instance.paywallNavigationProvider = paywallNavigationProvider;
    }

    public static void injectPendingInviteNavigationProvider(MainActivity instance,
            IPendingInviteNavigationProvider pendingInviteNavigationProvider) {
        instance.pendingInviteNavigationProvider = pendingInviteNavigationProvider;
    }

    public static void injectCatalogNavigationProvider(MainActivity instance,
            ICatalogNavigationProvider catalogNavigationProvider) {
        instance.catalogNavigationProvider = catalogNavigationProvider;
    }

    public static void injectLockedExperienceNavigationProvider(MainActivity instance,
            ILockedExperienceNavigationProvider lockedExperienceNavigationProvider) {
        instance.lockedExperienceNavigationProvider = lockedExperienceNavigationProvider;
    }

    public static void injectBabyTrackerNavigationProvider(MainActivity instance,
            IBabyTrackerNavigationProvider babyTrackerNavigationProvider) {
        instance.babyTrackerNavigationProvider = babyTrackerNavigationProvider;
    }

    public static void injectSchedulerProvider(MainActivity instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    /**
     * remoteConfig holds the FirebaseRemoteConfig library object; the field named
     * firebaseRemoteConfig, set further down, holds a RemoteConfigData instead.
     */
    public static void injectRemoteConfig(MainActivity instance, FirebaseRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    public static void injectProgressFeatureFlags(MainActivity instance, ProgressFeatureFlags progressFeatureFlags) {
        instance.progressFeatureFlags = progressFeatureFlags;
    }

    public static void injectVidasStore(MainActivity instance, IVidasStore vidasStore) {
        instance.vidasStore = vidasStore;
    }

    /**
     * The field name drops the Active found in the IActiveSectionChangesEventBus type name.
     */
    public static void injectSectionChangesEventBus(MainActivity instance,
            IActiveSectionChangesEventBus sectionChangesEventBus) {
        instance.sectionChangesEventBus = sectionChangesEventBus;
    }

    /**
     * classroomsPrefs, familyPrefs, babyPrefs and mktPrefs are four independent stores, each set
     * only by its own method.
     */
    public static void injectClassroomsPrefs(MainActivity instance, IClassroomsPrefs classroomsPrefs) {
        instance.classroomsPrefs = classroomsPrefs;
    }

    public static void injectFamilyPrefs(MainActivity instance, IFamilyPrefs familyPrefs) {
        instance.familyPrefs = familyPrefs;
    }

    public static void injectBabyPrefs(MainActivity instance, IBabyPrefs babyPrefs) {
        instance.babyPrefs = babyPrefs;
    }

    public static void injectMktPrefs(MainActivity instance, IMktPrefs mktPrefs) {
        instance.mktPrefs = mktPrefs;
    }

    /**
     * CyvafenPrefs is a concrete class, unlike the interface-typed prefs above. A test double for
     * it must therefore be a CyvafenPrefs or a subclass of it.
     */
    public static void injectCyvafenPrefs(MainActivity instance, CyvafenPrefs cyvafenPrefs) {
        instance.cyvafenPrefs = cyvafenPrefs;
    }

    /**
     * BabyUpdatedEventBus comes from the menu.home package, unlike the event buses imported from
     * utilitiesandroid.eventbus.
     */
    public static void injectBabyUpdatedEventBus(MainActivity instance, BabyUpdatedEventBus babyUpdatedEventBus) {
        instance.babyUpdatedEventBus = babyUpdatedEventBus;
    }

    /**
     * Despite its name, this field takes RemoteConfigData, not the FirebaseRemoteConfig that
     * injectRemoteConfig stores; passing one where the other is expected will not compile.
     */
    public static void injectFirebaseRemoteConfig(MainActivity instance, RemoteConfigData firebaseRemoteConfig) {
        instance.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    /**
     * Note the capital B in onBoardingNavigationProvider, which differs from the spelling of the
     * IOnboardingNavigationProvider type.
     */
    public static void injectOnBoardingNavigationProvider(MainActivity instance,
            IOnboardingNavigationProvider onBoardingNavigationProvider) {
        instance.onBoardingNavigationProvider = onBoardingNavigationProvider;
    }

    /**
     * Gson is the library's concrete class, so a replacement has to be a Gson instance, possibly
     * configured differently.
     */
    public static void injectGson(MainActivity instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * inAppEventBus is distinct from inappRepository and inappNavigationProvider, and its spelling
     * capitalises App.
     */
    public static void injectInAppEventBus(MainActivity instance, InAppEventBus inAppEventBus) {
        instance.inAppEventBus = inAppEventBus;
    }

    public static void injectOnce(MainActivity instance, Once once) {
        instance.once = once;
    }

    /**
     * WorkManager is an abstract class in androidx.work, so the value passed is whatever concrete
     * instance the caller obtained.
     */
    public static void injectWorkManager(MainActivity instance, WorkManager workManager) {
        instance.workManager = workManager;
    }

    /**
     * The field name openPremiumProcessEventBus and the type name OpenPPEventBus differ, so search
     * by both when tracing it.
     */
    public static void injectOpenPremiumProcessEventBus(MainActivity instance,
            OpenPPEventBus openPremiumProcessEventBus) {
        instance.openPremiumProcessEventBus = openPremiumProcessEventBus;
    }

    /**
     * npsEventBus and npsNavigationProvider, set next, are separate fields typed NpsEventBus and
     * INpsNavigationProvider.
     */
    public static void injectNpsEventBus(MainActivity instance, NpsEventBus npsEventBus) {
        instance.npsEventBus = npsEventBus;
    }

    public static void injectNpsNavigationProvider(MainActivity instance,
            INpsNavigationProvider npsNavigationProvider) {
        instance.npsNavigationProvider = npsNavigationProvider;
    }

    public static void injectFileDownloaderEventBus(MainActivity instance,
            FileDownloaderEventBus fileDownloaderEventBus) {
        instance.fileDownloaderEventBus = fileDownloaderEventBus;
    }

    public static void injectTapNavigationProvider(MainActivity instance,
            ITapNavigationProvider tapNavigationProvider) {
        instance.tapNavigationProvider = tapNavigationProvider;
    }

    /**
     * The field chatGptProvider drops Navigation from its IChatGptNavigationProvider type name.
     */
    public static void injectChatGptProvider(MainActivity instance, IChatGptNavigationProvider chatGptProvider) {
        instance.chatGptProvider = chatGptProvider;
    }

    /**
     * initialAssessmentNavigator takes an IIANavigationProvider; compare iaNavigator, which takes
     * the IInitialAssessmentNavigator type.
     */
    public static void injectInitialAssessmentNavigator(MainActivity instance,
            IIANavigationProvider initialAssessmentNavigator) {
        instance.initialAssessmentNavigator = initialAssessmentNavigator;
    }

    /**
     * This pairs by name with progressFeatureFlags, but it is stored in its own field and set by
     * its own call.
     */
    public static void injectProgressNavigationProvider(MainActivity instance,
            IProgressNavigationProvider progressNavigationProvider) {
        instance.progressNavigationProvider = progressNavigationProvider;
    }

    /**
     * The field affiliatesNavigation holds an IAffiliatesNavigationProvider. The neighbouring
     * dorneTiaNavigation field holds the concrete DorneTiaNavigation class.
     */
    public static void injectAffiliatesNavigation(MainActivity instance,
            IAffiliatesNavigationProvider affiliatesNavigation) {
        instance.affiliatesNavigation = affiliatesNavigation;
    }

    /**
     * DorneTiaNavigation is injected as a concrete class. A replacement must therefore be that
     * class or a subclass, not just any implementation.
     */
    public static void injectDorneTiaNavigation(MainActivity instance,
            DorneTiaNavigation dorneTiaNavigation) {
        instance.dorneTiaNavigation = dorneTiaNavigation;
    }

    public static void injectClevertapRemoteConfigHelper(MainActivity instance,
            ClevertapRemoteConfigHelper clevertapRemoteConfigHelper) {
        // clevertapRemoteConfigHelper is a third config-related field, kept separate from
        // remoteConfig and firebaseRemoteConfig.
        instance.clevertapRemoteConfigHelper = clevertapRemoteConfigHelper;
    }

    /**
     * The parameter type is written fully qualified instead of imported; behaviour is the same as
     * with an imported type.
     */
    public static void injectClassroomsNavProvider(MainActivity instance,
            com.cyvafen.navigation.IClassroomsNavigationProvider classroomsNavProvider) {
        instance.classroomsNavProvider = classroomsNavProvider;
    }

    /**
     * As in the method above, the type is fully qualified; classroomsDapNavProvider and
     * classroomsNavProvider are separate fields.
     */
    public static void injectClassroomsDapNavProvider(MainActivity instance,
            com.cyvafen.navigation.IClassroomsDapNavigationProvider classroomsDapNavProvider) {
        instance.classroomsDapNavProvider = classroomsDapNavProvider;
    }
}
