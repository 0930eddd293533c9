/*
 * Runs the splash start-up sequence as a chain of asynchronous steps, where each step starts the
 * next one on success and sends any failure to handleError. attachView clears the family prefs and
 * reads a Firestore collection. From there the chain runs the maintenance check, the
 * supported-version check, the country lookup, experience resolution and then the start-up data
 * load, which needs a stored access token. After the start-up data arrives, the plan status,
 * optional classrooms data, family and baby are resolved and written into the injected preference
 * stores, which later steps read back before one navigation target opens. RxJava chains are added
 * to disposables and coroutines run in a scope on ioDispatcher, and detachView cancels both.
 */
package com.cyvafen.splash

import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.analytics.models.AnalyticsPlanType
import com.cyvafen.analytics.models.BabyData
import com.cyvafen.analytics.models.FamilyData
import com.cyvafen.common.constants.IVidasExperienceUserData
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IMktPrefs
import com.cyvafen.data.IPermanentPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.interactors.account.GetPlanStatusInteractor
import com.cyvafen.interactors.classrooms.GetClassroomsBabyDataInteractor
import com.cyvafen.interactors.config.GetCountryInteractor
import com.cyvafen.interactors.config.GetSupportedAndroidVersionsInteractor
import com.cyvafen.interactors.timezone.GetValidateTimeInteractor
import com.cyvafen.interactors.user.IAMDataSource
import com.cyvafen.localstorage.CyvafenPrefs
import com.cyvafen.mappers.babies.toBaby
import com.cyvafen.menu.repository.MyFamilyRepository
import com.cyvafen.model.account.AccountPlanStatus
import com.cyvafen.model.babies.BabyBodyTemp
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.model.common.Gender
import com.cyvafen.model.common.Member
import com.cyvafen.model.common.RoleMember
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.UserSuperPropertiesParam
import com.cyvafen.model.events.eventvalues.CyvafenType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.families.Family
import com.cyvafen.model.families.LastViewed
import com.cyvafen.model.families.Pregnancies
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.navigation.model.onboarding.IAOBEntryPoint
import com.cyvafen.splash.experience.ICyvafenExperienceResolver
import com.cyvafen.splash.interactor.LoadStartUpDataInteractor
import com.cyvafen.splash.maintenance.MaintenanceDataTransformer
import com.cyvafen.utilities.BasePresenterV2
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.safe
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.extensions.android.app.babyTypeAsString
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.identity.setUserAttributes
import com.dornetia.sdk.models.entitlements.Entitlement
import com.dornetia.sdk.models.entitlements.SubscriptionStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

/**
 * Apart from its coroutine job and scope, the presenter keeps no start-up state of its own:
 * results are written to the injected preference stores and read back by later steps, so the order
 * in which the private steps call each other matters.
 */
class SplashPresenter(
    private val userPrefs: IUserPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val userExperienceHelper: UserExperienceHelper,
    private val babyPrefs: IBabyPrefs,
    private val thirdPartyLibraryHelper: IThirdPartyLibraryHelper,
    private val navigator: INavigator,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable,
    private val experienceResolver: ICyvafenExperienceResolver,
    private val getCountryInteractor: GetCountryInteractor,
    private val getSupportedAndroidVersionsInteractor: GetSupportedAndroidVersionsInteractor,
    private val loadStartUpDataInteractor: LoadStartUpDataInteractor,
    private val getPlanStatusInteractor: GetPlanStatusInteractor,
    private val vidasExperienceUserData: IVidasExperienceUserData,
    private val classroomsPrefs: IClassroomsPrefs,
    private val mktPrefs: IMktPrefs,
    private var eventLogger: IEventLogger,
    private var gson: Gson,
    private val firebaseDB: FirebaseFirestore,
    private val maintenanceDataTransformer: MaintenanceDataTransformer,
    private val getClassroomsBabyDataInteractor: GetClassroomsBabyDataInteractor,
    private val permanentPrefs: IPermanentPrefs,
    private val cyvafenPrefs: CyvafenPrefs,
    private val getValidateTimeInteractor: GetValidateTimeInteractor,
    private val iamDataSource: IAMDataSource,
    private val myFamilyRepository: MyFamilyRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BasePresenterV2<SplashView>() {

    companion object {
        /**
         * The class's simple name, used as a log prefix in resolveCyvafenExperience,
         * openExperience and validateInitialAssessment.
         */
        val TAG = SplashPresenter::class.java.simpleName
    }

    // Parent of each coroutine launched through scope, so cancelling scope in detachView also
    // cancels every child launched by the time-zone, IAM, plan-status and families steps.
    private var parentJob = Job()
    // The getter is read once, when scope is built below, so scope keeps the parentJob instance
    // that existed at construction.
    private val coroutineContext: CoroutineContext
        get() = parentJob + ioDispatcher
    // A cancelled scope starts no new coroutines, so launches made after detachView do not run.
    private val scope = CoroutineScope(coroutineContext)

    init {
        // Set once per presenter instance, at construction, before any view is attached.
        cyvafenPrefs.setShouldExecuteRefreshVariables(true)
    }

    override fun attachView(view: SplashView) {
        super.attachView(view)
        familyPrefs.deletePrefs()
        // Starts the whole start-up chain; every later step is reached only from this call or from
        // onStart.
        loadFirebaseConfig()
    }

    override fun detachView() {
        // clear() disposes pending Rx chains but leaves the container usable, and cancelling scope
        // stops the coroutine collections, so these run before super.detachView() releases the
        // view.
        disposables.clear()
        scope.cancel()
        super.detachView()
    }

    /**
     * to validate if current version is supported by backend
     */
    private fun checkVersionSupported() {
        // Each interactor result is delayed by 1500 ms on the io scheduler and then handled on the
        // ui scheduler; InProgress is ignored and only Success continues the chain.
        Observable.just(GetSupportedAndroidVersionsInteractor.Params)
            .compose(getSupportedAndroidVersionsInteractor.transformer)
            .delay(1500, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result: GetSupportedAndroidVersionsInteractor.Result ->
                Timber.v(result.toString())

                when (result) {
                    GetSupportedAndroidVersionsInteractor.Result.InProgress -> {
                    }

                    is GetSupportedAndroidVersionsInteractor.Result.Success -> {
                        val appVersion = "2.32.0"
                        // Example: for "2.32.0", which has no "rc", needsUpdate is true unless
                        // supportedVersions contains exactly "2.32.0". A version string containing
                        // "rc" never triggers the update screen.
                        val needsUpdate =
                            !appVersion.contains("rc") && !result.supportedVersions.contains(
                                appVersion
                            )
                        // Stored before branching, so the last supported version is saved even
                        // when the update screen is shown.
                        userPrefsV2.latestAppVersion = result.supportedVersions.last()
                        if (needsUpdate) {
                            view.showNeedsUpdateScreen()
                        } else {
                            // The chain continues only for a supported version; the update screen
                            // ends it.
                            validateUsrCountry()
                        }
                    }

                    is GetSupportedAndroidVersionsInteractor.Result.Failure -> {
                        // A failure stops the chain here; handleError shows an offline or error
                        // screen.
                        handleError(result.e)
                    }
                }.safe
            }
            .addTo(disposables)
    }

    private fun validateUsrCountry() {
        // The country is requested only while the stored value is empty, so once loadCountry has
        // saved one, later launches go straight to experience resolution.
        if (userPrefsV2.country.isEmpty()) {
            loadCountry()
        } else {
            resolveCyvafenExperience()
        }
    }

    /**
     * to load and store the user's country
     */
    private fun loadCountry() {
        Observable.just(GetCountryInteractor.Params)
            .compose(getCountryInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result: GetCountryInteractor.Result ->
                when (result) {
                    GetCountryInteractor.Result.InProgress -> {
                    }

                    is GetCountryInteractor.Result.Success -> {
                        // Saved before continuing, so the next start-up skips this request in
                        // validateUsrCountry.
                        userPrefsV2.country = result.country
                        resolveCyvafenExperience()
                    }

                    is GetCountryInteractor.Result.Failure -> {
                        // A country failure stops the chain before any experience is resolved.
                        handleError(result.e)
                    }
                }.safe
            }
            .addTo(disposables)
    }

    /**
     * resolve the user experience, store it and open it
     */
    private fun resolveCyvafenExperience() {
        // The resolved experience is stored before it is opened; updateFamilyPreference later
        // overwrites it with the value derived from the account plan.
        experienceResolver.resolveExperience()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSuccess { experience -> Timber.i("$TAG: resolved experience: ${experience.name}") }
            .subscribe({ experience ->
                userPrefsV2.cyvafenUserExperience = experience
                // Both success and error are delivered on the ui scheduler, so openExperience and
                // handleError can touch the view directly.
                openExperience(experience)
            }, { error ->
                handleError(error)
            })
            .addTo(disposables)
    }

    private fun openExperience(experience: CyvafenUserExperience) {
        when (experience) {
            // Only the two freemium experiences inspect login state. Every other experience calls
            // loadStartUpData directly, which does nothing when no access token is stored.
            CyvafenUserExperience.FREEMIUM, CyvafenUserExperience.FREEMIUM_VIDAS_USER -> {
                if (isLoggedIn()) {
                    // isLoggedIn already guarantees a non-empty token, so hasOwnToken is false
                    // here only when the token equals the demo token.
                    if (hasOwnToken()) {
                        Timber.i("$TAG: User is already logged in. Loading user/family data...")
                        loadStartUpData()
                    } else {//user was FREEMIUM_VIDAS but should revert back
                        Timber.i("$TAG: User was FREEMIUM_VIDAS but should revert back to FREEMIUM")
                        // Clearing the demo token makes isLoggedIn false on the next launch, so
                        // the user then takes the not-logged-in branch.
                        userPrefsV2.accessToken = null
                        view.openAuthenticationActivity()
                    }
                } else {
                    Timber.i("$TAG: User is not logged in.")
                    // A user without a token sees language selection first while
                    // showInitialLanguageView is set, and authentication otherwise.
                    if (permanentPrefs.showInitialLanguageView) {
                        view.openLanguageSelectionView()
                    } else {
                        view.openAuthenticationActivity()
                    }
                }
            }

            else -> loadStartUpData()
        }
    }

    private fun loadStartUpData() {
        // Without a token nothing is loaded and no screen is opened, both from openExperience and
        // from onStart.
        if (!userPrefsV2.accessToken.isNullOrEmpty()) {
            loadStartUpDataInteractor.loadStartUpData()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { result: LoadStartUpDataInteractor.Result ->
                    when (result) {
                        is LoadStartUpDataInteractor.Result.Success -> {
                            // The time-zone check, the IAM flag and getFamiliesNewEP each run as
                            // separate coroutines, while validateIfAccountHasFamily continues the
                            // navigation chain. None of them waits for another.
                            validateUserTimeZoneWithServer()
                            shouldShowIAMAllDays()
                            validateIfAccountHasFamily(result.data)

                            // getFamiliesNewEP writes familyPrefs.familyId, which
                            // getSelectedFamily reads. No ordering between this coroutine and the
                            // plan-status chain is enforced here.
                            scope.launch(ioDispatcher) {
                                getFamiliesNewEP()
                            }
                        }

                        is LoadStartUpDataInteractor.Result.Failure -> handleError(result.e)
                    }
                }
                .addTo(disposables)
        }
    }

    // Collects each emission of the families flow and stores the chosen family's id, relationship
    // and role in familyPrefs. Errors, whether thrown or carried in a failed Result, are only
    // logged: they never reach handleError and never change navigation.
    internal suspend fun getFamiliesNewEP() {
        myFamilyRepository.getFamilies()
            .catch { error -> Timber.tag("get families").e("Error fetching families: $error") }
            .collect { result ->
                result.exceptionOrNull()?.let { error ->
                    Timber
                        .tag("get families")
                        .e("Error:" + error)
                } ?: run {

                    val familiesResponse = result.getOrNull()
                    // A null response gives an empty list, which leads to the "No families
                    // available" log and leaves familyPrefs unchanged.
                    val families = familiesResponse?.families ?: emptyList()
                    val lastViewed = familiesResponse?.lastViewed
                    val lastViewedId = lastViewed?.familyId

                    // Example: families 4, 7 and 9, familyPrefs.familyId 0, last viewed family 9
                    // and family 7 marked default picks family 9, because last viewed is tried
                    // before default here. getSelectedFamily uses the opposite order.
                    val family =
                        // 1 - Prefer family matching the selected family
                        families.find { it.id == familyPrefs.familyId }
                        // 2 - Or family matching last viewed
                            ?: families.find { lastViewedId != null && it.id.toLong() == lastViewedId }
                            // 3 - Or family marked as default account
                            ?: families.find { it.membership.defaultAccount }
                            // 4 - Otherwise, first family in list
                            ?: families.firstOrNull()

                    if (family == null) {
                        Timber.tag("get families").e("No families available to select from")
                    } else {
                        // These three values are written together, so relationship and role always
                        // describe the family whose id is stored.
                        familyPrefs.familyId = family.id
                        familyPrefs.relationship = Member.fromId(family.membership.relationship)
                        familyPrefs.membershipRoleId = family.membership.role
                    }
                }
            }
    }

    // Used only to decide whether classrooms data must be loaded. With a null lastViewed, the
    // selected family id is null, so the first family is chosen. A null entityId never matches, so
    // the result falls back to the first baby of the first family, and that fallback applies even
    // when the last viewed family was found.
    private fun getDefaultBaby(families: List<Family>?, lastViewed: LastViewed?): Baby? {
        if (families == null) return null

        val selectedBabyId: Int? = lastViewed?.entityId
        val lastViewedFamily: Family? =
            getFamilyFromDefaultOrSelectedBaby(families, lastViewed?.familyId)
        return lastViewedFamily
            ?.babies
            ?.firstOrNull { selectedBabyId != null && it.id == selectedBabyId }
            ?: families.firstOrNull()?.babies?.firstOrNull() // first baby in first family
    }

    // Returns the first family whose id matches, or simply the first family when selectedFamilyId
    // is null. It returns null only for an empty list or an unmatched id.
    private fun getFamilyFromDefaultOrSelectedBaby(
        families: List<Family>,
        selectedFamilyId: Int?,
    ): Family? = families.find { selectedFamilyId == null || it.id == selectedFamilyId }

    // Needs at least one of babies or prenatals to be non-empty, otherwise prenatals.first()
    // throws NoSuchElementException; validateBabyData checks this before calling.
    private fun getSelectedBaby(
        babies: List<Baby>,
        prenatals: List<Pregnancies>,
        lastViewed: LastViewed?,
    ): Baby = when {
        // With a last-viewed pregnancy, the matching prenatal is converted via toBaby, falling
        // back to the first prenatal when the id is not found.
        prenatals.isNotEmpty() && lastViewed?.entityType == "pregnancies" ->
            prenatals.find { it.id == lastViewed?.entityId }?.toBaby()
                ?: prenatals.first().toBaby()
        babies.isNotEmpty() && lastViewed?.entityType == "babies" -> {
            // Stored babyTempData JSON takes priority over lastViewed: its expectedBabyId picks
            // the baby. When neither lookup matches, the first born baby is used.
            if (babyPrefs.babyTempData.isNotEmpty()) {
                gson.fromJson(
                    babyPrefs.babyTempData,
                    BabyBodyTemp::class.java
                ).expectedBabyId.let { babyTempDataId ->
                    babies.find { it.id == babyTempDataId }
                }
            } else {
                babies.find { it.id == lastViewed?.entityId }
            } ?: babies.first() // if no selected Baby, first one
        }
        else -> babies.firstOrNull()
            ?: prenatals.first().toBaby()
    }

    // Needs a non-empty families list, because the final fallback calls first();
    // onStartUpDataLoaded calls this only after finding a default-account family, so the list is
    // non-empty there.
    private fun getSelectedFamily(families: List<Family>, lastViewed: LastViewed?): Family {
        val selectedFamily: Family? = when {
            // 1 - Prefer family matching babyTempData, if any
            babyPrefs.babyTempData.isNotEmpty() -> {
                val tempData =
                    gson.fromJson(
                        babyPrefs.babyTempData,
                        BabyBodyTemp::class.java
                    )
                families.find { it.id == tempData.familyId }
            }
            else -> {
                // A stored familyId of zero or below counts as no selection.
                val selectedFamilyId: Int? =
                    if (familyPrefs.familyId > 0) familyPrefs.familyId else null

                // 2 - Or family matching selectedFamilyId
                families.find { selectedFamilyId != null && it.id == selectedFamilyId }
                    // 3 - Or family marked as default account
                    ?: families.find { it.membership.defaultAccount }
                    // 4 - Or family matching last viewed
                    ?: families.find { lastViewed != null && it.id == lastViewed.familyId }
            }
        }

        // 5 - Otherwise, first family in list
        return selectedFamily ?: families.first()
    }

    // Reruns the chain from the start-up data load, skipping the maintenance, version, country and
    // experience steps that attachView runs.
    fun onStart() {
        loadStartUpData()
    }

    private fun validateUserTimeZoneWithServer() {
        // A successful response is ignored. A failed Result reaches handleError as a new
        // IllegalStateException, so its own cause is not passed on, while an exception thrown by
        // the flow reaches handleError unchanged.
        scope.launch(ioDispatcher) {getValidateTimeInteractor.validateTimeFromServer()
            .catch { error ->
                Timber
                    .tag("Validate Timezone: Fail")
                    .e(error)

                handleError(error)
            }
            .collect { result ->
                result.onSuccess { timeZoneResponse ->

                }
                result.onFailure {
                    handleError(IllegalStateException())
                }
            }}
    }

    private fun shouldShowIAMAllDays() {
        scope.launch(ioDispatcher) {
            // Stores whether the all-days IAM is shown; both thrown and Result failures reach
            // handleError with the original error.
            iamDataSource.shouldShowAllDaysIAM()
                .catch { error ->
                    handleError(error)
                }
                .collect { result ->
                    result.onSuccess { showAllDaysIAM ->
                        userPrefsV2.showAllDaysIAM = showAllDaysIAM
                    }
                    result.onFailure { error ->
                        handleError(error)
                    }
                }
        }
    }

    private fun validateIfAccountHasFamily(data: LoadStartUpDataInteractor.StartUpData) {
        when {
            // Pending family invites matter only when the account has no families; with at least
            // one family they are not checked here.
            data.hasPendingFamilyInvites && data.families.isEmpty() -> {
                // open onboarding with the pending invites entry point
                navigator.goToOnboarding(
                    EntryPoint.GetPendingInvites,
                    true, Source.OB, false
                )
            }

            data.families.isEmpty() -> handleEmptyFamilyCase()
            else -> getCurrentPlanStatus(data)
        }
    }

    private fun handleEmptyFamilyCase() {
        // Clears the stored babies-length counter before opening the empty-family screen, which
        // ends the chain.
        userPrefs.removeIncrementBabiesLength()
        view.openWeirdCaseEmptyFamily()
    }

    private fun getCurrentPlanStatus(data: LoadStartUpDataInteractor.StartUpData) {
        // The plan status is copied into the start-up data because onStartUpDataLoaded
        // dereferences it with !!. The rest of the chain, through to navigation, is called from
        // inside this collect block.
        scope.launch(ioDispatcher) {getPlanStatusInteractor.getCurrentPlanStatus()
            .catch { error ->
                Timber
                    .tag("Plan Status: Fail")
                    .e(error)

                handleError(error)
            }
            .collect { result ->
                result.onSuccess { accountPlanStatus ->
                    val newData = data.copy(accountPlanStatus = accountPlanStatus)
                    validateIfNeedToRequestBabyClassroomsData(newData)
                    // The Dornetia attributes and subscription status are set after the
                    // classrooms step is started. They do not depend on its result.
                    setSwAttributes(accountPlanStatus)
                    // Premium state comes from this plan status only, unlike isPremiumFamily in
                    // updateFamilyPreference, which also consults userExperienceHelper.
                    syncDornetiaSubscriptionStatus(accountPlanStatus.isPremium)
                }
                result.onFailure {
                    handleError(IllegalStateException())
                }
            }}
    }

    /**
     * Set user attributes in Dornetia
     */
    internal fun setSwAttributes(accountPlanStatus: AccountPlanStatus) {
        // planType is derived from the plan through CyvafenUserExperience, not taken from the
        // stored experience.
        val attributes = mapOf(
            "email" to userPrefsV2.userEmail,
            "planType" to CyvafenUserExperience.getCyvafenExperience(accountPlanStatus.plan),
            "baby_type" to babyPrefs.isPrenatal.babyTypeAsString(),
            "cyvafen_Country" to userPrefsV2.country
        )
        // Values are read when called. The baby type comes from babyPrefs.isPrenatal, which
        // updateSelectedBabyPreferences has already updated when classrooms data was not
        // requested, and has not yet updated while the classrooms request is pending.
        Dornetia.instance.setUserAttributes(attributes)
    }

    internal fun syncDornetiaSubscriptionStatus(isPremium: Boolean) {
        // Premium accounts get Active status with the single "pro" entitlement; all others get
        // Inactive.
        if (isPremium) {
            // User is premium - set to Active with pro entitlement
            Dornetia.instance.setSubscriptionStatus(
                SubscriptionStatus.Active(
                    entitlements = setOf(Entitlement("pro"))
                )
            )
        } else {
            // User is not premium - set to Inactive
            Dornetia.instance.setSubscriptionStatus(SubscriptionStatus.Inactive)
        }
    }

    internal fun validateIfNeedToRequestBabyClassroomsData(data: LoadStartUpDataInteractor.StartUpData) {
        // True exactly when the plan status carries classroomsData; a null plan status also gives
        // false.
        classroomsPrefs.isClassroomsMember = data.accountPlanStatus?.classroomsData != null

        // Based on getDefaultBaby, which can pick a different baby from the one getSelectedBaby
        // chooses later in validateBabyData.
        val hasClassroomsBaby: Boolean = getDefaultBaby(
            families = data.families,
            lastViewed = data.lastViewed
        )?.classroomsBaby != null
        val onlyClassroomsAndNoPremium = userExperienceHelper.isOnlyClassroomsAndNoPremium
        val shouldLoadClassroomsData: Boolean = hasClassroomsBaby && onlyClassroomsAndNoPremium

        // Both branches end in exactly one call to onStartUpDataLoaded.
        if (shouldLoadClassroomsData) loadBabyClassroomsData(data) else onStartUpDataLoaded(data)
    }

    private fun loadBabyClassroomsData(data: LoadStartUpDataInteractor.StartUpData) {
        // The classrooms outcome never changes navigation: a Success result, a Failure result and
        // a stream error all continue to onStartUpDataLoaded.
        getClassroomsBabyDataInteractor.getBabyDataResponse()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { result ->
                    when (result) {
                        is GetClassroomsBabyDataInteractor.Result.Success -> {
                            Timber.i("ClassroomsBabyData: Success")
                        }

                        is GetClassroomsBabyDataInteractor.Result.Failure -> {
                            Timber.tag("loadBabyClassroomsData").e(result.t)
                        }
                    }
                    onStartUpDataLoaded(data)
                },
                {
                    Timber.tag("loadBabyClassroomsData").e(it)
                    onStartUpDataLoaded(data)
                }
            )
            .addTo(disposables)
    }

    private fun onStartUpDataLoaded(data: LoadStartUpDataInteractor.StartUpData) {
        // Written before the family checks, so these values are stored even when the
        // mark-default-family flow opens.
        updateGeneralPreferences(source = data.source, signupProvider = data.signupProvider)

        // A default-account family only gates this step; the family actually used comes from
        // getSelectedFamily. Example: with family 3 marked default and familyPrefs.familyId 5,
        // family 5 is selected.
        data.families.forEach { family ->

            if (family.membership.defaultAccount) {
                val selectedFamily: Family = getSelectedFamily(data.families, data.lastViewed)
                // The !! relies on getCurrentPlanStatus having copied the plan status into data.
                updateFamilyPreference(selectedFamily, data.accountPlanStatus!!)

                when {
                    data.hasPendingClassroomsInvites -> {
                        // Only the first invitation is shown, and baby data is not validated on
                        // this path.
                        view.openClassroomsInviteScreen(invitation = data.classroomsInvites.first())
                    }

                    else -> {
                        validateClassroomsMembership(accountPlanStatus = data.accountPlanStatus)
                        validateBabyData(selectedFamily, data.lastViewed)
                    }
                }

                // Returning here limits processing to one default family and skips the
                // mark-default flow below.
                return
            }
        }

        // no family is marked as default account
        view.openMarkDefaultFamilyFlow()
    }

    private fun updateFamilyPreference(
        family: Family,
        accountPlanStatus: AccountPlanStatus,
    ) {
        // family data for third party analytics
        val babiesCount = family.babies?.size ?: 0
        // Null lists count as zero, for both babies and pregnancies.
        val prenatalsCount = family.pregnancies?.size ?: 0
        val familyData = FamilyData(
            role = RoleMember.fromId(family.membership.role),
            relationship = Member.fromId(family.membership.relationship),
            babyCount = babiesCount,
            membershipPlan = accountPlanStatus.plan,
            planStatus = accountPlanStatus.status,
            expiresOn = family.expiresOn
        )

        // Replaces the experience stored by resolveCyvafenExperience with the one derived from the
        // account plan.
        userPrefsV2.cyvafenUserExperience =
            CyvafenUserExperience.getCyvafenExperience(accountPlanStatus.plan)

        familyPrefs.apply {
            activeMembershipWasCanceled = family.isCanceled
            // Stored as an empty string when the family has no expiry date.
            expiration = familyData.expiresOn ?: ""
            membershipPlan = accountPlanStatus.plan
            isPremiumFamily =
                accountPlanStatus.isPremium || userExperienceHelper.isPremiumUser
            familyInMenuViewIsPremium = accountPlanStatus.isPremium
            userCanAddANewPrenatal = prenatalsCount < 1 //max -> 1
            // Example: 2 babies and 1 pregnancy give numberOfBabies 3 and userCanAddANewPrenatal
            // false; with 0 pregnancies it would be true.
            numberOfBabies = babiesCount + prenatalsCount
        }

        thirdPartyLibraryHelper.setThirdPartyFamilyData(familyData)
    }

    /**
     * update general preferences in mktPrefs and userPrefsV2
     */
    private fun updateGeneralPreferences(source: String?, signupProvider: String?) {
        // Reset to true on every completed start-up load.
        mktPrefs.shouldShowIAM = true
        userPrefsV2.apply {
            this.source = source
            // Defaults to "cyvafen" when the start-up data has no signup provider.
            this.signupProvider = signupProvider ?: "cyvafen"
            // Creating-plan state is cleared on each start-up before any navigation decision.
            setCreatingPlan(false)
        }
    }

    private fun validateBabyData(family: Family, lastViewed: LastViewed?) {
        // Null lists are treated as empty, so a family with neither list goes to baby creation.
        val babies: List<Baby> = family.babies.orEmpty()
        val prenatals: List<Pregnancies> = family.pregnancies.orEmpty()

        when {
            babies.isEmpty() && prenatals.isEmpty() -> {
                // no babies nor prenatals in the family, go create one
                navigator.goToOnboarding(
                    EntryPoint.CreateBaby,
                    true,
                    Source.OB,
                    true,
                )
            }

            else -> {
                // lastViewed is kept only if it belongs to this family; otherwise getSelectedBaby
                // receives null and picks the first born baby, or the first prenatal when there
                // are none.
                val selectedBaby = getSelectedBaby(
                    babies,
                    prenatals,
                    lastViewed?.takeIf { it.familyId == family.id },
                )

                // update analytics baby properties
                updateBabySuperProperties(selectedBaby)

                // update general preferences
                updateSelectedBabyPreferences(selectedBaby)

                // Only the first two prenatals are stored. A failure while converting one is
                // logged at verbose level and skipped, after the selected baby has already been
                // stored.
                try {
                    if (prenatals.isNotEmpty()) {
                        // first prenatal
                        val firstPrenatal = prenatals[0].toBaby()
                        familyPrefs.firstPrenatalName = firstPrenatal.name
                        familyPrefs.firstPrenatalGender = firstPrenatal.gender
                        familyPrefs.firstPrenatalId = firstPrenatal.id

                        // second prenatal, if any
                        if (prenatals.size > 1) {
                            val secondPrenatal = prenatals[1].toBaby()
                            familyPrefs.secondPrenatalName = secondPrenatal.name
                            familyPrefs.secondPrenatalGender = secondPrenatal.gender
                            familyPrefs.secondPrenatalId = secondPrenatal.id
                        }
                    }
                } catch (e: Exception) {
                    Timber.tag("Error loading prenatal").v(e)
                }

                // An ongoing invite-by-code onboarding takes priority; super properties and the
                // initial-assessment check are then skipped.
                if (classroomsPrefs.inOnboardingByCodeProcess) {
                    navigator.goToOnboarding(
                        EntryPoint.InviteByCode,
                        true,
                        Source.OB,
                        false
                    )
                } else {
                    // Must follow updateFamilyPreference and updateSelectedBabyPreferences,
                    // because it reads the membershipPlan and isClassroomsBaby values they store.
                    updateMixpanelSuperProperties()
                    validateInitialAssessment()
                }
            }
        }
    }

    private fun validateInitialAssessment() {
        // babyPrefs.isPrenatal and obEntryPoint are read here after updateSelectedBabyPreferences
        // has stored the selected baby's prenatal flag.
        val iaEntryPoint = IAOBEntryPoint.fromId(babyPrefs.obEntryPoint)
        when {
            // if the user is a prenatal
            babyPrefs.isPrenatal -> {
                // For a prenatal, only Paywall opens plan creation; every other entry point goes
                // through checkNextFlow.
                when (iaEntryPoint) {
                    IAOBEntryPoint.Paywall -> {
                        view.openCreatingPlan()
                    }

                    else -> {
                        checkNextFlow()
                    }
                }
            }

            // if the user is a born baby
            else -> {
                // Paywall and DornetiaHardPaywall open plan creation. IA, OBLPScreens and Plan
                // open the main screen directly, skipping checkNextFlow.
                when (iaEntryPoint) {
                    IAOBEntryPoint.Paywall -> {
                        view.openCreatingPlan()
                    }

                    IAOBEntryPoint.IA, IAOBEntryPoint.OBLPScreens -> {
                        view.openMainActivity()
                    }

                    IAOBEntryPoint.DornetiaHardPaywall -> {
                        view.openCreatingPlan()
                    }

                    IAOBEntryPoint.Plan -> {
                        view.openMainActivity()
                    }

                    // Undefined and unlisted entry points both reach checkNextFlow, which can set
                    // skipIA before opening the main screen.
                    IAOBEntryPoint.Undefined -> {
                        checkNextFlow()
                    }

                    else -> {
                        Timber.tag(TAG).i("Unsupported state: $iaEntryPoint")
                        checkNextFlow()
                    }
                }
            }
        }
    }

    private fun checkNextFlow() {
        // a user who signed in again skips the initial assessment
        if (userPrefsV2.userReSignInAgain) {
            // Only ever set to true here, never cleared.
            userPrefsV2.skipIA = true
        }

        view.openMainActivity()
    }

    private fun validateClassroomsMembership(accountPlanStatus: AccountPlanStatus?) {
        // Falls back to NONE when the plan status, its classroomsData or its subscriptionType is
        // null.
        classroomsPrefs.classroomsMembership = accountPlanStatus
            ?.classroomsData
            ?.subscriptionType
            ?.let { IClassroomsPrefs.ClassroomsMembership.fromKey(it) }
            ?: IClassroomsPrefs.ClassroomsMembership.NONE
    }

    private fun updateSelectedBabyPreferences(baby: Baby) {
        // Stores the selected baby's values, which validateInitialAssessment and
        // updateMixpanelSuperProperties read later; classroomBabyId is 0 when the baby is not a
        // classrooms baby, and the hard-paywall flag is cleared on every selection.
        userPrefs.setPendingNewSkill(baby.pendingNewSkills)
        babyPrefs.apply {
            isDevelopmentalAge = baby.isPremature
            babyId = baby.id
            babyName = baby.name
            isClassroomsBaby = baby.classroomsBaby != null
            classroomBabyId = baby.classroomsBaby?.classroomsBabyId ?: 0
            babyBirthday = baby.birthday
            isPrenatal = baby.isPrenatal
            this.clearShowHardPaywall()
        }

        // classrooms status pref
        classroomsPrefs.status = baby.classroomsBaby?.status
    }

    private fun updateBabySuperProperties(baby: Baby) {
        // Gender is mapped through Gender.fromValue; the other fields are copied from the selected
        // baby.
        val babyData = BabyData(
            id = baby.id,
            name = baby.name,
            birthday = baby.birthday,
            developmentalAgeInMonths = baby.developmentalAgeInMonths,
            gender = Gender.fromValue(baby.gender),
            pendingInitialAssessment = baby.pendingInitialAssessment
        )
        thirdPartyLibraryHelper.updateBabyProperties(babyData)
    }

    private fun updateMixpanelSuperProperties() {
        // Resolved from the plan that updateFamilyPreference stored in familyPrefs during this
        // start-up.
        val membershipType =
            AnalyticsPlanType.resolve(familyPrefs.membershipPlan).name
        val properties = mutableMapOf<UserSuperPropertiesParam, Any>(
            UserSuperPropertiesParam.CYVAFEN_TYPE to CyvafenType.CYVAFEN.value,
            UserSuperPropertiesParam.MEMBERSHIP_TYPE to membershipType,
            UserSuperPropertiesParam.USER_ID to userPrefsV2.userId,
            UserSuperPropertiesParam.LEANPLUM_PROPERTY_USER_ID to userPrefsV2.userId,
            UserSuperPropertiesParam.CYVAFEN_LANGUAGE to userPrefsV2.language
        )
        // Organization and center ids are added only for a classrooms baby when both ids are
        // stored.
        if (babyPrefs.isClassroomsBaby && classroomsPrefs.organizationId != null && classroomsPrefs.centerId != null) {
            properties[UserSuperPropertiesParam.ORGANIZATION_ID] =
                classroomsPrefs.organizationId!!
            properties[UserSuperPropertiesParam.CENTER_ID] =
                classroomsPrefs.centerId!!
        }

        // Super properties go to Firebase and Mixpanel only.
        eventLogger.addSuperProperties(
            providers = setOf(
                AnalyticProvider.FIREBASE,
                AnalyticProvider.MIXPANEL
            ),
            params = properties
        )
    }

    private fun loadFirebaseConfig() {
        // On failure the error is logged and passed to handleError, and the chain stops here.
        firebaseDB.collection("android-remote-control").get().addOnSuccessListener { result ->
                val maintenance = maintenanceDataTransformer.transform(result)

                // A null transform result sets both promo flags to false and counts as not in
                // maintenance.
                mktPrefs.setPromoCodePPActive(maintenance?.isPromoCodePPActive ?: false)
                mktPrefs.isPromoCodePaywallActive = maintenance?.isPromoCodePaywallActive ?: false

                // The version check, and so the rest of the chain, runs only when maintenance is
                // not explicitly on.
                if (maintenance?.isInMaintenance == true) {
                    view.openMaintenanceView()
                } else {
                    checkVersionSupported()
                }
            }.addOnFailureListener { exception ->
                Timber.tag("loadMaintenance").e(exception)
                handleError(exception)
            }
    }

    internal fun handleError(error: Throwable) {
        // Logs the error, sends a SPLASH_ERROR analytics event, then shows a screen. NETWORK shows
        // the offline screen, OTHER shows the error screen and logs a warning, and any other
        // category shows the error screen without that warning.
        val commonError = CommonError.fromThrowable(error)
        Timber
            .tag("splash-handleError-aOS")
            .e("${error.localizedMessage}-${error.cause}-${error.message}")

        Timber.v(commonError.name)

        // The analytics event is sent on every call, before any screen is shown.
        logStopperErrorEvent(error)

        when (commonError) {
            CommonError.NETWORK -> view.showOfflineScreen(CommonError.idFromThrowable(error))
            CommonError.OTHER -> {
                view.showSomethingWentWrongScreen(CommonError.idFromThrowable(error))
                Timber.w(error, "probe/something-went-wrong")
            }

            else -> view.showSomethingWentWrongScreen(CommonError.idFromThrowable(error))
        }
    }

    private fun logStopperErrorEvent(error: Throwable) {
        // Falls back to toString() when there is no localized message.
        val localizedError = error.localizedMessage ?: error.toString()

        // message and cause go through Kotlin's nullable toString, so a missing value is sent as
        // the text "null".
        eventLogger.logEvent(
            event = AnalyticEvent.SPLASH_ERROR,
            providers = setOf(
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.ERROR_TYPE_MESSAGE to error.message.toString(),
                EventParam.ERROR_TYPE_CAUSE to error.cause.toString(),
                EventParam.ERROR_TYPE_LOCALIZED to localizedError
            )
        )
    }

    private fun isLoggedIn(): Boolean {
        // True for any non-null, non-empty token, including the demo token.
        return !userPrefsV2.accessToken.isNullOrEmpty()
    }

    private fun hasOwnToken(): Boolean {
        // True for a non-null token that differs from the demo token. It is only consulted after
        // isLoggedIn, so an empty token never reaches it from openExperience.
        return userPrefsV2.accessToken != null && userPrefsV2.accessToken != vidasExperienceUserData.demoAccessToken()
    }
}
