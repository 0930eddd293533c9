/*
 * Hosts the settings menu as a Compose screen inside a fragment. onCreateView wires most
 * SettingsScreen callbacks to a SettingsViewModel call, a full-screen fragment, or an external
 * intent such as the share sheet, a mail composer, system notification settings or the store page.
 * The view model sends work back through three channels subscribed in onViewCreated: uiEffect for
 * logout and store redirects, forceLogOutRequests for a full data wipe, and onErrorRequests for an
 * error toast. Logout clears image caches, preferences, analytics identity and SDK user
 * attributes, then relaunches the app while keeping the chosen language. Rx subscriptions all go
 * into one injected CompositeDisposable, which is cleared when the view is destroyed and again
 * when the fragment is destroyed.
 */
package com.cyvafen.menu.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyvafen.analyticsandroid.MixpanelHelper
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IPermanentPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.util.IPrefsHelper
import com.cyvafen.menu.R
import com.cyvafen.menu.manageSubscription.ManageSubscriptionFragment
import com.cyvafen.menu.savedcontent.SavedContentFragment
import com.cyvafen.menu.userprofile.DeleteAccountDialogFragment
import com.cyvafen.menu.userprofile.DisableDataShareDialogFragment
import com.cyvafen.menu.userprofile.eventbus.ConfirmCancelShareDataEventBus
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IAffiliatesNavigationProvider
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper
import com.cyvafen.utilitiesandroid.compose.LegalTextBottomSheet
import com.cyvafen.utilitiesandroid.once.Once
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.identity.setUserAttributes
import com.dornetia.sdk.models.entitlements.SubscriptionStatus
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    @Inject
    lateinit var affiliatesNavigationProvider: IAffiliatesNavigationProvider

    @Inject
    lateinit var confirmCancelShareDataEventBus: ConfirmCancelShareDataEventBus

    @Inject
    lateinit var userPrefs: IUserPrefs

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var permanentPrefs: IPermanentPrefs

    @Inject
    lateinit var classroomsPrefs: IClassroomsPrefs

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var prefsHelper: IPrefsHelper

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var mixpanelHelper: MixpanelHelper

    @Inject
    lateinit var navigationCatalogProvider: ICatalogNavigationProvider

    @Inject
    lateinit var familyPrefs: IFamilyPrefs

    /**
     * Cleared in full on logout, so whatever one-time flags it tracks start over for the next
     * session.
     */
    @Inject
    lateinit var once: Once

    @Inject
    lateinit var clevertapRemoteConfigHelper: ClevertapRemoteConfigHelper

    /**
     * Scoped to this fragment; openManageSubscription and toggleShareDataState read its uiState
     * value synchronously, without collecting it.
     */
    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Injected rather than created here and shared by every Rx subscription in the fragment,
     * including those made from dialog and event-bus clicks; clear() disposes the current members
     * but leaves the container usable for new ones.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    /**
     * Role code passed in through newInstance under the "USER_ROL" key; it stays 0 when there are
     * no arguments or the key is absent.
     */
    private var userRol: Int = 0

    /**
     * @param savedInstanceState The fragment lifecycle state
     * @see Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userRol = arguments?.getInt("USER_ROL") ?: 0
        // Fragment arguments survive recreation, so the view model gets the same role on every
        // creation, including after a restore.
        viewModel.setDataToUiStateFromArgs(userRol)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls run on every view creation, so they repeat when the fragment comes back from
        // the back stack.
        viewModel.eventSettings()
        viewModel.getCurrentPlanStatus()

        // The coroutine uses the fragment's lifecycleScope, so it is cancelled only when the
        // fragment is destroyed, and collection is suspended while the lifecycle is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.uiEffect.collect {
                // Only PerformLogout and GoToPlayStore are handled; any other effect falls through
                // to Unit.
                when (it) {
                    is UiEffect.PerformLogout -> doLogOut()
                    UiEffect.GoToPlayStore -> openPlayStore(requireContext())
                    else -> Unit
                }
            }
        }

        // No observeOn is applied, so deleteData runs on whichever thread the source emits on.
        viewModel.forceLogOutRequests.subscribe {
            deleteData()
        }.addTo(disposables)

        // observeOn puts the toast on the main thread; every error emission shows the same generic
        // message regardless of its value.
        viewModel.onErrorRequests.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Toast.makeText(
                    requireContext(),
                    getString(com.cyvafen.utilitiesandroid.R.string.something_went_wrong),
                    Toast.LENGTH_SHORT,
                ).show()
            }.addTo(disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the subscriptions made while the view existed, so their callbacks stop once the
        // view is gone.
        disposables.clear()
    }

    /**
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment,
     * @param container The parent view that the fragment's UI will be attached to,
     * @param savedInstanceState The fragment lifecycle state.
     * @return a [View]
     * @see setContent
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is built on the activity context, and its Compose state lives only as long as
        // this ComposeView.
        return ComposeView(requireActivity()).apply {
            setContent {
                // Plain remember, not rememberSaveable, so an open legal sheet is closed again
                // after a configuration change.
                var showPrivacyPolicy by remember { mutableStateOf(false) }
                var showTermsConditions by remember { mutableStateOf(false) }
                val selectedLanguage = userPrefsV2.language

                SettingsScreen(
                    currentLanguage = selectedLanguage,
                    onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    onShareClick = ::openShareDialog,
                    onEmailClick = ::openHelpMe,
                    onReferClicked = ::openAffiliatesScreen,
                    onPolicyClick = {
                        viewModel.eventPrivacyPolicy()
                        showPrivacyPolicy = true
                    },
                    onTermsClicked = {
                        viewModel.eventTerms()
                        showTermsConditions = true
                    },
                    onLanguageClicked = ::onLanguageClicked,
                    onRescheduleAlarms = {
                        if (it) {
                            // The alarm broadcast is sent only when the callback reports true.
                            onRescheduleAlarms()
                        }
                    },
                    onPushSwitchChecked = { isChecked ->
                        if (isChecked) {
                            val notificationManager = NotificationManagerCompat.from(this@apply.context)
                            val notificationsEnabled = notificationManager.areNotificationsEnabled()
                            if (!notificationsEnabled) onOpenNotificationSettings() else onOpenNotificationSettings()
                        } else {
                            // Whichever way the switch moves, the user is sent to system settings;
                            // the switch state shown is then refreshed from the system in
                            // onResume.
                            onOpenNotificationSettings()
                        }
                    },
                    onSavedContentClicked = ::openSavedContent,
                    onLogoutClicked = {
                        viewModel.eventLogout()
                        viewModel.showLogoutDialog()
                    },
                    onDeleteClicked = {
                        viewModel.eventDeleteAccount()
                        deleteDialogProcess()
                    },
                    onAccountDataClicked = {
                        viewModel.eventGetAccountData()
                        emailToGetMyAccount()
                    },
                    onRestrictClicked = {
                        viewModel.eventRestrict()
                        emailToRestrictData()
                    },
                    onShareDataSwitchChecked = { isChecked ->
                        viewModel.sendEventToggleSellData(isChecked)
                        toggleShareDataState(isChecked)
                    },
                    onManageSubsClicked = { openManageSubscription() },
                    onLastVersionClicked = {
                        viewModel.eventLastVersion()
                        viewModel.onUpdateEffect()
                    },
                    onUpgradeClicked = ::openPP,
                )

                // Each sheet shows while its flag is true, and dismissing resets the flag; the
                // asset file is picked from the current language every time the sheet is composed.
                if (showPrivacyPolicy) {
                    LegalTextBottomSheet(
                        title = stringResource(UtilR.string.privacy_policy_title),
                        assetFileName = privacyPolicyAsset(),
                        onDismiss = { showPrivacyPolicy = false },
                    )
                }

                if (showTermsConditions) {
                    LegalTextBottomSheet(
                        title = stringResource(UtilR.string.terms_conditions_title),
                        assetFileName = termsConditionsAsset(),
                        onDismiss = { showTermsConditions = false },
                    )
                }
            }
        }
    }

    /**
     * From API 26 (O) the per-app notification screen is opened through EXTRA_APP_PACKAGE; older
     * versions fall back to the app details page, addressed by a package: URI. startActivity
     * throws ActivityNotFoundException if no activity handles the intent.
     */
    private fun onOpenNotificationSettings() {
        val i = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            }
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", requireContext().packageName, null)
            }
        }
        startActivity(i)
    }

    private fun onRescheduleAlarms() {
        // The intent has no extras and no target package, so delivery depends on which receivers
        // are registered for this action.
        val intent = Intent("com.cyvafen.alarm.RESCHEDULE")
        requireContext().sendBroadcast(intent)
    }

    /**
     * Order matters: the language is read before deletePrefs wipes preferences and written back
     * afterwards, so the UI language survives logout. The two flags are likewise set after the
     * wipe so they persist. reLaunchApp comes last, after every clear has been started; the
     * disk-cache clear may still be running on IO at that point.
     */
    private fun doLogOut() {
        val context = requireContext()
        clearGlideCache(context)
        val language = userPrefsV2.language

        prefsHelper.deletePrefs()
        mixpanelHelper.resetData()
        once.clearAll()
        // clean swAttributes
        cleanSwAttributes()
        classroomsPrefs.dropLocalEvents = true
        permanentPrefs.useServiceLocale = true

        userPrefsV2.language = language
        navigator.reLaunchApp()
    }

    private fun clearGlideCache(context: Context) {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the two calls are split.
        Glide.get(context).clearMemory()
        // This scope is unstructured: nothing awaits the job or cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            Glide.get(context).clearDiskCache()
        }
    }

    private fun deleteDialogProcess() {
        // isPremiumUser is read once to configure the dialog and read again when the user
        // confirms.
        val dialog = DeleteAccountDialogFragment.newInstance(userExperienceHelper.isPremiumUser)
        dialog.show(requireActivity().supportFragmentManager, null)
        // Confirming deletes the account only for non-premium users; for premium users the
        // positive click triggers nothing in this method.
        dialog.positiveClicks.subscribe {
            if (!userExperienceHelper.isPremiumUser) {
                viewModel.deleteAccount()
            }
        }.addTo(disposables)
    }

    /**
     * The analytics resets need a context and are skipped when there is none; doLogOut then
     * performs the common cleanup.
     */
    private fun deleteData() {
        context?.let {
            FirebaseAnalytics.getInstance(it).resetAnalyticsData()
            mixpanelHelper.cleanProperties()
        }
        doLogOut()
    }

    private fun cleanSwAttributes() {
        // Each listed attribute is sent as null and the subscription status is forced to Inactive,
        // so the SDK keeps no attributes from the logged-out user.
        val dataMap = mapOf(
            "email" to null,
            "planType" to null,
            "baby_type" to null,
            "cyvafen_Country" to null,
        )
        Dornetia.instance.setUserAttributes(dataMap)
        Dornetia.instance.setSubscriptionStatus(SubscriptionStatus.Inactive)
    }

    private fun openShareDialog() {
        viewModel.shareEvent()
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // The shared text is the store-URL string resource; createChooser always shows a
            // picker, even when a default app is set.
            putExtra(Intent.EXTRA_TEXT, getString(R.string.menu_cyvafen_play_store_url))
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.menu_invite_friends_share_dialog)))
    }

    /**
     * Format arguments are positional: device model, OS release, an app version literal, user id,
     * account type and a fixed string. The string resource must accept them in this order.
     */
    private fun emailBody() = getString(
        R.string.menu_mail_body,
        Build.MODEL,
        Build.VERSION.RELEASE,
        "2.32.0",
        userPrefs.idUser.toString(),
        getAccountType(),
        "KIN",
    )

    private fun emailBodyAccountData() = getString(
        R.string.account_date_menu_mail_body,
        Build.MODEL,
        Build.VERSION.RELEASE,
        "2.32.0",
        userPrefs.idUser.toString(),
        getAccountType(),
        "KIN",
    )

    /**
     * Takes the same first six arguments as emailBody plus organization, center and classroom-baby
     * values. Calling toString on a null value yields the text "null".
     */
    private fun classroomsEmailBody() = getString(
        R.string.menu_classrooms_mail_body,
        Build.MODEL,
        Build.VERSION.RELEASE,
        "2.32.0",
        userPrefs.idUser.toString(),
        getAccountType(),
        "KIN",
        classroomsPrefs.organizationName.toString(),
        classroomsPrefs.organizationId.toString(),
        classroomsPrefs.centerName.toString(),
        classroomsPrefs.centerId.toString(),
        babyPrefs.classroomBabyId.toString(),
    )

    private fun openHelpMe() {
        viewModel.helpEvent()
        // Classrooms users get the extended body with their organization details.
        val body = if (userExperienceHelper.isClassrooms) {
            classroomsEmailBody()
        } else {
            emailBody()
        }
        openMailToCyvafen(
            arrayOf(getString(R.string.menu_mail_to)),
            getString(R.string.menu_mail_subject),
            body,
            getString(R.string.menu_profile_help_me),
        )
    }

    /**
     * Non-classrooms users get the account-data body; classrooms users get the same classroom body
     * used for help mail.
     */
    private fun emailToGetMyAccount() {
        openMailToCyvafen(
            arrayOf(getString(R.string.menu_mail_to)),
            getString(com.cyvafen.utilitiesandroid.R.string.account_data),
            if (userExperienceHelper.isClassrooms) {
                classroomsEmailBody()
            } else {
                emailBodyAccountData()
            },
            getString(R.string.menu_cyvafen),
        )
    }

    /**
     * Works the same way as emailToGetMyAccount and differs only in the subject.
     */
    private fun emailToRestrictData() {
        openMailToCyvafen(
            arrayOf(getString(R.string.menu_mail_to)),
            getString(com.cyvafen.utilitiesandroid.R.string.restricting_data),
            if (userExperienceHelper.isClassrooms) {
                classroomsEmailBody()
            } else {
                emailBodyAccountData()
            },
            getString(R.string.menu_cyvafen),
        )
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; recipients are passed
     * as an array because EXTRA_EMAIL expects a String[].
     */
    private fun openMailToCyvafen(recipients: Array<String>, subject: String, body: String, chooserTitle: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, recipients)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        startActivity(Intent.createChooser(intent, chooserTitle))
    }

    /**
     * Non-premium families always report freemium, and premium families are refined by
     * userAccountType. Example: a premium family with isLearnPremiumUser false and
     * isPlayPremiumUser true reports the basic label.
     */
    private fun getAccountType(): CharSequence {
        return if (familyPrefs.isPremiumFamily()) {
            userAccountType
        } else {
            getString(R.string.menu_profile_account_type_freemium)
        }
    }

    /**
     * Checks run in order and the first true flag wins, so a user who is both learn-premium and
     * classrooms-plus reports premium. When no flag is set, the label is basic.
     */
    private val userAccountType: CharSequence
        get() = when {
            userExperienceHelper.isLearnPremiumUser -> getString(R.string.menu_profile_account_type_premium)
            userExperienceHelper.isPlayPremiumUser -> getString(R.string.menu_profile_account_type_basic)
            userExperienceHelper.isClassroomsPlus -> getString(R.string.menu_profile_account_type_classrooms)
            userExperienceHelper.isFreemiumVidas -> getString(R.string.menu_profile_account_type_freemium)
            else -> getString(R.string.menu_profile_account_type_basic)
        }

    private fun openAffiliatesScreen() {
        viewModel.logAffiliateEvent()
        requireActivity().addFullScreenFragment(
            affiliatesNavigationProvider.provideAffiliatesFragment(Source.MENU),
        )
    }

    /**
     * Does nothing while accountPlanStatus in the current uiState is null, for example before
     * getCurrentPlanStatus has produced a result.
     */
    private fun openManageSubscription() {
        (viewModel.uiState.value).accountPlanStatus?.let { accountPlanStatusDto ->
            requireActivity().addFullScreenFragment(
                ManageSubscriptionFragment.newInstance(accountPlanStatusDto),
            )
        }
    }

    private fun openSavedContent() {
        viewModel.logFavoritesEvent()
        requireActivity().addFullScreenFragment(SavedContentFragment.newInstance())
    }

    /**
     * Only es and pt have dedicated files; any other language, or null, falls to the English
     * asset.
     */
    private fun privacyPolicyAsset(): String = when (userPrefsV2.language) {
        "es" -> "privacy_policy_es.html"
        "pt" -> "privacy_policy_pt.html"
        else -> "privacy_policy_en.html"
    }

    private fun termsConditionsAsset(): String = when (userPrefsV2.language) {
        "es" -> "terms_conditions_es.html"
        "pt" -> "terms_conditions_pt.html"
        else -> "terms_conditions_en.html"
    }

    /**
     * Selecting the current language does nothing; otherwise the preference is written before the
     * view model is notified.
     */
    private fun onLanguageClicked(language: String) {
        if (language != userPrefsV2.language) {
            userPrefsV2.language = language
            viewModel.eventSelectedLanguage(language)
            viewModel.updateUserLocale()
        }
    }

    /**
     * Turning sharing on passes the current shareDataNotification from uiState to the view model.
     * Turning it off shows a confirmation dialog and listens on the event bus: true keeps sharing
     * off and false sets it back to on.
     */
    private fun toggleShareDataState(isChecked: Boolean) {
        if (isChecked) {
            viewModel.updateShareDataState((viewModel.uiState.value).shareDataNotification)
        } else {
            DisableDataShareDialogFragment().show(childFragmentManager, null)
            confirmCancelShareDataEventBus.consume().subscribe {
                if (it) {
                    viewModel.setShareDataNotification(false)
                } else {
                    viewModel.setShareDataNotification(true)
                }
            }.addTo(disposables)
        }
    }

    private fun openPP() {
        // The destination is built from three fixed string identifiers plus the profile source
        // value.
        val fragment = dorneTiaNavigation.dorneTiaHomeFragment(
            "aos_pp",
            Source.MY_PROFILE.value,
            "ppPlayLearn",
        )
        requireActivity().addFullScreenFragment(fragment)
    }

    private fun openPlayStore(context: Context) {
        // The store link is built from the running package name, so it always points at the
        // installed app's id.
        val playStoreUrl = "https://play.google.com/store/apps/details?id=${context.packageName}"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)).apply {
            // NEW_TASK lets the passed context start the activity even when it is not an activity
            // context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * This also runs when the user returns from system notification settings, so the switch
     * reflects any change made there, and the same enabled state is passed to the remote-config
     * helper.
     */
    override fun onResume() {
        super.onResume()
        val notificationManager = NotificationManagerCompat.from(requireContext())
        val notificationsEnabled = notificationManager.areNotificationsEnabled()

        viewModel.setPushNotificationState(notificationsEnabled)

        val enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        clevertapRemoteConfigHelper.updateCleverTapPushPreference(requireContext(), enabled)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any subscriptions added after the view was destroyed.
        disposables.clear()
    }

    companion object {
        /**
         * The only place the role argument is set; onCreate reads it back under the same key.
         */
        fun newInstance(userRol: Int) = SettingsFragment().apply {
            this.arguments = bundleOf("USER_ROL" to userRol)
        }
    }
}
