/*
 * Sets up the application process: Hilt injection, WorkManager's worker factory, crash reporting,
 * remote config, several analytics and messaging SDKs, and the Dornetia paywall SDK. onCreate does
 * the light setup on the main thread in a fixed order, then starts a background thread for the
 * heavier SDKs. The Dornetia purchase controller hands paywall purchases and restores to
 * BillingRepository, waits for the first terminal BillingPurchaseState, and maps it to a Dornetia
 * result. Dornetia's subscription status is seeded from the stored user experience and switched to
 * the "pro" entitlement when a purchase or restore succeeds.
 */
package com.cyvafen.appkinedu

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration

import com.akaita.java.rxjava2debug.RxJava2Debug
import com.android.billingclient.api.ProductDetails
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jakewharton.threetenabp.AndroidThreeTen
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.appkinedu.crashreporting.CrashReportingTree
import com.cyvafen.baseandroid.CrashlyticsPropertySetter
import com.cyvafen.baseandroid.PackageInstallerProvider
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.ICyvafenPrefs
import com.cyvafen.data.IPermanentPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.flowbilling.BillingPurchaseState
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.navigation.INavigator
import com.cyvafen.splash.SplashActivity
import com.cyvafen.utilitiesandroid.eventbus.RestartAppEvent
import com.cyvafen.utilitiesandroid.language.state.UpdateLocale
import com.kochava.tracker.Tracker
import com.kochava.tracker.TrackerApi
import com.kochava.tracker.log.LogLevel
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.analytics.dornetia.DornetiaEvent
import com.dornetia.sdk.analytics.dornetia.DornetiaEventInfo
import com.dornetia.sdk.config.options.PaywallOptions
import com.dornetia.sdk.config.options.DornetiaOptions
import com.dornetia.sdk.delegate.PurchaseResult
import com.dornetia.sdk.delegate.RestorationResult
import com.dornetia.sdk.delegate.DornetiaDelegate
import com.dornetia.sdk.delegate.subscription_controller.PurchaseController
import com.dornetia.sdk.models.entitlements.Entitlement
import com.dornetia.sdk.models.entitlements.SubscriptionStatus
import com.dornetia.sdk.models.triggers.TriggerResult

import dagger.hilt.android.HiltAndroidApp

import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.plugins.RxJavaPlugins

import java.io.IOException
import java.net.SocketException

import javax.inject.Inject

import jonathanfinerty.once.Once

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

import retrofit2.HttpException

import timber.log.Timber

/**
 * One instance is WorkManager's configuration provider and Dornetia's delegate, so it supplies the
 * worker factory and receives paywall events.
 */
@HiltAndroidApp(Application::class)
class CyvafenApp : Hilt_CyvafenApp(), Configuration.Provider, DornetiaDelegate {

    /**
     * Because context is lateinit, reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        /** The application context, set first thing in onCreate. */
        internal lateinit var context: Context
    }

    /**
     * Holds the subscriptions to the restart and locale events started in onCreate, which last for
     * the life of the process.
     */
    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Built each time it is read, so WorkManager creates workers through Hilt's factory and they
     * can receive injected dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    @Inject
    lateinit var billingRepository: BillingRepository

    @Inject
    lateinit var permanentPrefs: IPermanentPrefs

    @Inject
    lateinit var packageInstallerProvider: PackageInstallerProvider

    @Inject
    lateinit var crashlyticsPropertySetter: CrashlyticsPropertySetter

    @Inject
    lateinit var restartAppEvent: RestartAppEvent

    @Inject
    lateinit var updateLocale: UpdateLocale

    @Inject
    lateinit var cyvafenPrefs: ICyvafenPrefs

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    /**
     * The purchase and restore flows run billing calls on ioDispatcher, and wait for the billing
     * state and navigate on mainDispatcher.
     */
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher
    override fun onCreate() {
        // Hilt injects the lateinit fields inside super.onCreate(), so it must run before any
        // injected field is touched.
        super.onCreate()
        context = this.applicationContext

        // From Android P on, processes may not share a WebView data directory, so any process
        // other than the main one (named after the package) gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName != processName) WebView.setDataDirectorySuffix(processName)
        }

        // Installed before any subscription below, so errors from them that cannot be delivered
        // reach this handler.
        setupRxJavaErrorHandler()

        // Firebase is initialised before Crashlytics, Remote Config and Installations are used
        // further down.
        FirebaseApp.initializeApp(context)

        AndroidThreeTen.init(this)

        // 21600 seconds is six hours, the minimum gap between remote config fetches.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(21600L)
            .build()
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(true)

        // Once must be initialised before any code checks its done-flags.
        Once.initialise(context)
        Timber.plant(CrashReportingTree())
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // Records for Crashlytics the installer that packageInstallerProvider reports for this
        // package name.
        crashlyticsPropertySetter.setInstaller(packageInstallerProvider.get("com.cyvafen.appkinedu"))

        // Each restart event relaunches the splash screen, for as long as the process lives.
        restartAppEvent
            .consume()
            .subscribe {
                restartApp()
            }.addTo(disposable)

        updateLocale.consume()
            .subscribe { setLocaleSelected(it) }
            .addTo(disposable)

        // Asynchronous; the ID is stored later, when the Firebase task finishes.
        getAppInstallationId()

        // These SDKs start off the main thread, so onCreate returns before they are ready.
        // Dornetia is configured before CleverTap, and both run on this thread.
        Thread {
            FacebookSdk.sdkInitialize(this)
            RxJava2Debug.enableRxJava2AssemblyTracking(
                arrayOf("com.cyvafen")
            )

            val tracker: TrackerApi = Tracker.getInstance()
            tracker.startWithAppGuid(context, "YOUR_KOCHAVA_APP_GUID")
            Tracker.getInstance().setLogLevel(LogLevel.INFO)

            setUpDorneTia()
            setUpClevertapBackground()
        }.start()
    }

    // Global handler for RxJava errors that reach the plugin
    private fun setupRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler { throwable ->
            if (throwable is UndeliverableException) {
                // An UndeliverableException is only logged with its cause and never rethrown, even
                // when the cause is unexpected.
                Timber.tag("RxJava")
                    .e(throwable.cause, "Undeliverable exception")
            } else if (throwable is SocketException) {
                // SocketException is a subclass of IOException, so this check must come before the
                // network branch or socket errors would get the generic message.
                Timber.tag("RxJava")
                    .w("Socket error: ${throwable.message}")
            } else if (throwable is IOException ||
                throwable is InterruptedException ||
                throwable is HttpException
            ) {
                Timber.tag("RxJava")
                    .w("Network error: ${throwable.message}")
            } else {
                Timber.tag("RxJava")
                    .e(throwable, "Unexpected RxJava error")

                // Other errors go to the current thread's uncaught handler, which on Android
                // normally ends the process. If there is no handler, the error is only logged.
                Thread.currentThread().uncaughtExceptionHandler
                    ?.uncaughtException(Thread.currentThread(), throwable)
            }
        }
    }

    private fun setLocaleSelected(locale: String) {
        // Compared before setLanguage overwrites the stored value. With "en" stored, choosing "es"
        // sets the pending flag, and choosing "en" again leaves it alone.
        if (userPrefs.getLanguage() != locale) {
            babyPrefs.isPendingClassroomsRequest = true
        }
        // The initial language screen is hidden and the locale saved on every selection, even when
        // it has not changed.
        permanentPrefs.setShowInitialLanguageView(false)
        userPrefs.setLanguage(locale)
    }

    fun restartApp() {
        val intent = Intent(this, SplashActivity::class.java)
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an Activity. CLEAR_TOP removes any activities above an existing splash screen
        // in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun getAppInstallationId() {
        FirebaseInstallations.getInstance().id
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // A failed task leaves any previously stored ID unchanged.
                    userPrefs.setAppInstanceId(task.result)
                }
            }
    }

    private fun setUpDorneTia() {
        val options = DornetiaOptions().apply {
            logging.level = com.dornetia.sdk.logger.LogLevel.info
            // Runs on the background thread, so the paywall locale is whatever language is stored
            // when that thread reaches this line.
            localeIdentifier = userPrefs.getLanguage()
            paywalls = PaywallOptions().apply {
                // Paywalls are not preloaded, so each one loads when it is shown.
                shouldPreload = false
            }
        }
        // Configure Dornetia
        Dornetia.configure(
            this,
            apiKey = "pk_YOUR_DORNETIA_API_KEY",
            purchaseController = object : PurchaseController {

                // Launch Play Billing
                override suspend fun purchase(
                    activity: Activity,
                    productDetails: ProductDetails,
                    offerId: String?,
                    basePlanId: String?
                ): PurchaseResult {
                    // Every throwable, including one thrown while waiting for the billing state,
                    // is reported to Dornetia as a Failed result with its message, or its
                    // toString() when the message is null.
                    return try {
                        // Only starts the billing flow. The outcome arrives later through
                        // getBillingState().
                        withContext(ioDispatcher) {
                            billingRepository.launchBillingFlow(
                                productDetails,
                                activity,
                                userPrefs.getSourceForPayment(),
                                userPrefs.getPaymentPath()
                            )
                        }
                        // Suspends until awaitTerminal returns one of its seven terminal states.
                        val state = withContext(mainDispatcher) {
                            // Waiting for terminal state
                            awaitTerminal(billingRepository.getBillingState())
                        }

                        when (state) {
                            is BillingPurchaseState.Processed -> {
                                // Processed grants the "pro" entitlement and relaunches the app on
                                // the main dispatcher before returning Purchased.
                                Dornetia.instance.subscriptionStatus =
                                    SubscriptionStatus.Active(setOf(Entitlement("pro")))
                                withContext(mainDispatcher) {
                                    navigator.reLaunchApp()
                                }
                                PurchaseResult.Purchased()
                            }
                            is BillingPurchaseState.UserCanceled -> {
                                PurchaseResult.Cancelled()
                            }
                            is BillingPurchaseState.AlreadyOwned -> {
                                // AlreadyOwned grants the same entitlement but does not relaunch
                                // the app.
                                Dornetia.instance.subscriptionStatus =
                                    SubscriptionStatus.Active(setOf(Entitlement("pro")))
                                PurchaseResult.Purchased()
                            }
                            is BillingPurchaseState.LoadSkuDetailError ->
                                PurchaseResult.Failed("LoadSkuDetailError")

                            is BillingPurchaseState.ActivationFailure ->
                                PurchaseResult.Failed("ActivationFailure")

                            is BillingPurchaseState.UnknownUpdateFailure ->
                                PurchaseResult.Failed("UnknownUpdateFailure")

                            is BillingPurchaseState.LaunchBillingError ->
                                PurchaseResult.Failed("LaunchBillingError")

                            else ->
                                PurchaseResult.Failed("NonTerminalState")
                        }
                    } catch (e: Throwable) {
                        // A null message falls back to toString(), so Dornetia always gets a
                        // non-null reason.
                        PurchaseResult.Failed(e.message ?: e.toString())
                    }
                }

                override suspend fun restorePurchases(): RestorationResult {
                    return try {
                        // Logs the restore analytics event before any billing work, so it is
                        // recorded even if the restore fails.
                        restorePurchase()
                        // Launch Play Billing Restore
                        withContext(ioDispatcher) {
                            // Subscriptions are restored first, then in-app purchases. Both must
                            // finish before waiting for the state.
                            billingRepository.restoreSubscriptions()
                            billingRepository.restoreInAppPurchases()
                        }
                        // Waiting for terminal state
                        val state = withContext(mainDispatcher) {
                            awaitTerminal(billingRepository.getBillingState())
                        }

                        when (state) {
                            is BillingPurchaseState.Processed -> {
                                // Only Processed counts as a restore. ActivationFailure fails with
                                // its own message, and any other terminal state, such as
                                // UserCanceled or AlreadyOwned, fails as NoRestorablePurchases.
                                Dornetia.instance.subscriptionStatus =
                                    SubscriptionStatus.Active(setOf(Entitlement("pro")))
                                RestorationResult.Restored()
                            }
                            is BillingPurchaseState.ActivationFailure ->
                                RestorationResult.Failed(Throwable("ActivationFailure"))

                            else ->
                                RestorationResult.Failed(Throwable("NoRestorablePurchases"))
                        }
                    } catch (e: Throwable) {
                        // Only the caught exception's message is passed on. Its type and stack
                        // trace are dropped, and a null message gives a Throwable with a null
                        // message.
                        RestorationResult.Failed(Throwable(e.message))
                    }
                }
            },
            options
        )

        // Set after configure, so Dornetia sends its events to handleDornetiaEvent.
        Dornetia.instance.delegate = this
        // Only the four premium experiences start with the "pro" entitlement; every other stored
        // value starts as Inactive.
        when (userPrefs.getCyvafenUserExperience()) {
            CyvafenUserExperience.PREMIUM,
            CyvafenUserExperience.PREMIUM_YEARLY,
            CyvafenUserExperience.PREMIUM_FOR_LIFE,
            CyvafenUserExperience.PLAY_PREMIUM ->
                Dornetia.instance.subscriptionStatus =
                    SubscriptionStatus.Active(setOf(Entitlement("pro")))
            else ->
                Dornetia.instance.subscriptionStatus =
                    SubscriptionStatus.Inactive
        }
    }

    // To be able to determine when the billing state has "settled"
    internal suspend fun awaitTerminal(flow: Flow<BillingPurchaseState>): BillingPurchaseState {
        // first() stops collecting at the first state that passes the filter and ignores earlier
        // non-terminal ones. If the flow completes without one, first() throws
        // NoSuchElementException, which the callers' catch blocks turn into Failed results.
        return flow
            .filter { st ->
                st is BillingPurchaseState.Processed ||
                        st is BillingPurchaseState.UserCanceled ||
                        st is BillingPurchaseState.AlreadyOwned ||
                        st is BillingPurchaseState.LoadSkuDetailError ||
                        st is BillingPurchaseState.ActivationFailure ||
                        st is BillingPurchaseState.UnknownUpdateFailure ||
                        st is BillingPurchaseState.LaunchBillingError
            }
            .first()
    }

    fun restorePurchase() {
        // Sent to the Mixpanel and Firebase providers only.
        eventLogger.logEvent(
            AnalyticEvent.RESTORE_PURCHASE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun setUpClevertapBackground() {
        val cleverTap = CleverTapAPI.getDefaultInstance(applicationContext)
        // getDefaultInstance may return null. The null-safe calls then skip only the in-app resume
        // and network reporting; the lifecycle registration and the channel still go ahead.
        cleverTap?.resumeInAppNotifications()
        // Registration is posted to the main looper because this method runs on the background
        // thread started in onCreate.
        Handler(Looper.getMainLooper()).post {
            ActivityLifecycleCallback.register(this)
        }
        createCleverTapChannel(this)
        cleverTap?.enableDeviceNetworkInfoReporting(true)
    }

    private fun createCleverTapChannel(context: Context) {
        // Notification channels exist only from Android O, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "cyvafen.push.notification"
            val channelName = "Cyvafen Push Notifications"
            val importance = NotificationManager.IMPORTANCE_HIGH

            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = "Channel for CleverTap push notifications"
            }

            // Creating a channel whose ID already exists does not add a second one, so this is
            // harmless on every launch.
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    override fun handleDornetiaEvent(eventInfo: DornetiaEventInfo) {
        // Events other than TriggerFire return here without logging anything.
        val event = eventInfo.event as? DornetiaEvent.TriggerFire ?: return
        val placement = event.placementName
        val result = event.result
        // Only the "app_launch" placement is logged; triggers for any other placement are ignored.
        when (placement) {
            "app_launch" -> when (result) {
                is TriggerResult.Paywall -> triggerFireEvent(
                    "Paywall",
                    placement,
                    result.experiment.id,
                    result.experiment.variant.id,
                    result.experiment.variant.type.name
                )

                is TriggerResult.Holdout -> triggerFireEvent(
                    "Holdout",
                    placement,
                    result.experiment.id,
                    result.experiment.variant.id,
                    result.experiment.variant.type.name
                )

                is TriggerResult.NoAudienceMatch -> triggerFireResultEvent(
                    "no_audience_match",
                    placement
                )

                is TriggerResult.PlacementNotFound -> triggerFireResultEvent(
                    "placement_not_found",
                    placement
                )

                is TriggerResult.Error -> triggerFireResultEvent(result.error.toString(), placement)
            }
        }
    }

    /**
     * Callers pass the experiment ID before the variant ID. The map keys, not this order, decide
     * which parameter each value becomes.
     */
    fun triggerFireEvent(
        result: String,
        placementName: String,
        experimentId: String,
        variantId: String,
        variantType: String
    ) {
        // TRIGGER_FIRE goes to Mixpanel only, with all five parameters.
        eventLogger.logEvent(
            AnalyticEvent.TRIGGER_FIRE,
            setOf(AnalyticProvider.MIXPANEL),
            mapOf(
                EventParam.RESULT to result,
                EventParam.PLACEMENT_NAME to placementName,
                EventParam.VARIANT_ID to variantId,
                EventParam.VARIANT_TYPE to variantType,
                EventParam.EXPERIMENT_ID to experimentId
            )
        )
    }

    /**
     * Used for results without an experiment, so only the result and placement name are sent.
     */
    fun triggerFireResultEvent(result: String, placementName: String) {
        eventLogger.logEvent(
            AnalyticEvent.TRIGGER_FIRE,
            setOf(AnalyticProvider.MIXPANEL),
            mapOf(
                EventParam.RESULT to result,
                EventParam.PLACEMENT_NAME to placementName
            )
        )
    }
}
