/*
 * Runs the add-baby step of onboarding. create chooses one of four creation paths from the
 * prenatal and twins flags: born single, born twins, prenatal single or prenatal twins. Each path
 * calls its interactor, writes the new baby into the family and baby preferences, logs analytics,
 * and then signals navigation. Born babies go through RxJava observables whose subscriptions sit
 * in the injected CompositeDisposable that onCleared clears, while prenatal babies go through
 * coroutine flows in viewModelScope. Screen data lives in uiState, mirrored into the state
 * StateFlow by updateState, and one-shot navigation goes out through the effect SharedFlow.
 * Single-baby paths make the new baby the default before navigating, while twins paths navigate at
 * once.
 */
package com.cyvafen.onboarding.addbaby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.analytics.models.BabyData
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.babies.PrenatalBaby
import com.cyvafen.interactors.account.SetDefaultBabyInteractor
import com.cyvafen.interactors.baby.CreateBabyInteractor
import com.cyvafen.interactors.baby.CreatePrenatalBabyInteractor
import com.cyvafen.interactors.baby.CreateTwinsInteractor
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.UserSuperPropertiesParam
import com.cyvafen.model.events.eventvalues.SignUpProviderType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.Calendar

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * All collaborators are injected. mainDispatcher is used only for emitting state and effects, and
 * the CompositeDisposable collects every Rx subscription made here so that onCleared can clear it.
 */
class AddBabyViewModel(
    private val disposable: CompositeDisposable,
    private val createBabyInteractor: CreateBabyInteractor,
    private val setDefaultBabyInteract: SetDefaultBabyInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val userPrefs: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val babyPrefs: IBabyPrefs,
    internal val eventLogger: IEventLogger,
    private val thirdPartyLibraryHelper: IThirdPartyLibraryHelper,
    private val createTwinsInteractor: CreateTwinsInteractor,
    private val createPrenatalBabyInteractor: CreatePrenatalBabyInteractor,
    private val userExperienceHelper: UserExperienceHelper,
    private val mainDispatcher: CoroutineDispatcher,

) : ViewModel() {

    /**
     * Created with no replay and no extra buffer, so an effect emitted while nothing collects
     * effect is dropped, and emit suspends until every current collector has received it.
     */
    private val _effect = MutableSharedFlow<Effect>()
    /**
     * Set from the Rx subscribe callbacks on the ui scheduler: true while an interactor reports
     * InProgress.
     */
    private val loading = MutableLiveData<Boolean>()
    /**
     * Always the inverse of loading for the same result, so inputs are disabled only while a
     * request is in progress.
     */
    private val inputsEnabled = MutableLiveData<Boolean>()
    /**
     * Set only from the Rx failure branches, wrapping the ErrorType chosen for that failure in an
     * Event.
     */
    private val showError = MutableLiveData<Event<ErrorType>>()

  /**
   * Current screen snapshot that every copy starts from. It is reassigned only inside
   * updateState's coroutine, so a copy built right after calling updateState may still start from
   * the older snapshot unless mainDispatcher runs the block at once.
   */
  internal var uiState = State()



    /**
     * Seeded with the initial uiState. As a StateFlow it drops a new value equal to the current
     * one, so an unchanged copy reaches no collector.
     */
    private val _state = MutableStateFlow(uiState)

    val effect: SharedFlow<Effect> get() = _effect.asSharedFlow()
    val state = _state.asStateFlow()

    /**
     * Launching lets the Rx and flow callbacks post navigation without suspending. The emit itself
     * happens on mainDispatcher.
     */
    private fun postEffect(effect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    /**
     * Assigns uiState and publishes it in the same coroutine, so the field and the flow change
     * together on mainDispatcher.
     */
    internal fun updateState(newState: State) {
        viewModelScope.launch(mainDispatcher) {
            uiState = newState
            _state.emit(uiState)
        }
    }

    /**
     * Only the twins paths use secondBabyName and secondGender, and only the born paths use
     * prematureWeeks. Only the single-baby paths use source, and birthday is passed to every path.
     */
    fun create(
        isPrenatal: Boolean,
        isTwins: Boolean,
        firstBabyName: String,
        firstGender: Gender,
        birthday: Calendar,
        prematureWeeks: Int,
        secondBabyName: String,
        secondGender: Gender,
        source: Source,
        familyId: Int
    ) {
        // -1 means the stored family is used
        var familyId = familyId
        // Example: a call with familyId -1 while the stored family id is 42 creates the baby in
        // family 42. Any other value, including 0, is used as given.
        if (familyId == -1) familyId = familyPrefs.familyId
        // Written before any request runs, so the flag is stored even if creation then fails.
        babyPrefs.isPrenatal = isPrenatal
        // Shows the spinner and keeps the entered names and the first gender in state. The second
        // gender is not stored here.
        this.updateState(
            uiState.copy(
                loading = true,
                areTwins = isTwins,
                firstBabyName = firstBabyName,
                secondBabyName = secondBabyName,
                firstBabyGender = firstGender,
            )
        )

        // Two flags give four routes. Example: isTwins true and isPrenatal false builds
        // CreateTwinsInteractor.Params and goes through registerTwins.
        if (isTwins) {
            if (isPrenatal) {
                registerPrenatalTwins(
                    baby1Name = firstBabyName,
                    baby1Gender = firstGender,
                    baby2Name = secondBabyName,
                    baby2Gender = secondGender,
                    birthday = birthday,
                    familyId = familyId
                )
            } else {

                // The last name comes from the user preferences, not from the caller. Prenatal
                // twins get no last name and no premature weeks.
                val params = CreateTwinsInteractor.Params(
                    baby1Name = firstBabyName,
                    baby1Gender = firstGender,
                    baby2Name = secondBabyName,
                    baby2Gender = secondGender,
                    lastName = userPrefs.userLastName,
                    birthday = birthday,
                    familyId = familyId,
                    weeksBeforeBirth = prematureWeeks
                )
                registerTwins(params)

            }
        } else {
            if (isPrenatal){
                // The prenatal single path gets source, so it logs the same CREATE_BABY event as a
                // born single baby.
                registerPrenatalBaby(firstBabyName,firstGender,birthday,source,familyId)
            }else {
                // Arguments are positional, so their order must match the Params constructor:
                // name, last name, gender, birthday, family, weeks.
                val params =
                    CreateBabyInteractor.Params(firstBabyName, userPrefs.userLastName, firstGender, birthday, familyId, prematureWeeks)

                registerBaby(params, source)
            }
        }
    }

    /**
     * Acts only when both results in the pair are Success. Both prenatal babies go into the family
     * preferences, but only the first becomes the current baby in babyPrefs. No default-baby call
     * is made before navigating.
     */
    private fun registerPrenatalTwins(
        baby1Name: String, baby1Gender: Gender,
        baby2Name: String, baby2Gender: Gender,
        birthday: Calendar,
        familyId: Int
    ) {
        viewModelScope.launch {
            // Each emitted pair is checked on its own, so a pair where either side is not Success
            // causes no state change or effect.
            createPrenatalBabyInteractor.createPrenatalTwins(baby1Name, baby1Gender, baby2Name, baby2Gender, birthday, familyId).collect { result ->
                if (result.first is CreatePrenatalBabyInteractor.Result.Success && result.second is CreatePrenatalBabyInteractor.Result.Success) {
                    val baby1 = result.first as CreatePrenatalBabyInteractor.Result.Success
                    val baby2 = result.second as CreatePrenatalBabyInteractor.Result.Success
                    savePrenatalsFamilyPrefs(baby1.baby,baby2.baby)
                    // Passes only the first baby; saveNewTwins still counts two babies.
                    saveNewTwins(baby1)
                    eventLogger.logEvent(
                        AnalyticEvent.OB_CREATE_TWINS,
                        setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
                    )
                    // Posts the twins flag as true, unlike the single paths, which pass false
                    // after setting the default baby.
                    postEffect(Effect.NavigateToPaywall(true))

                }
            }
        }
    }

    /**
     * Success runs a fixed order: family prefs, baby prefs, analytics event, then loading cleared.
     * Navigation comes last, from saveDefaultBabyPrenatalSelection, only once the default baby is
     * set.
     */
    private fun registerPrenatalBaby(
        babyName: String, babyGender: Gender,
        birthday: Calendar, source: Source, familyId: Int
    ) {

        viewModelScope.launch {
            // catch only logs, and the flow then completes, so an exception leaves loading true
            // and posts no effect.
            createPrenatalBabyInteractor.createPrenatalBaby(babyName, babyGender,  birthday, familyId)
                .catch { it -> Timber.tag("registerPrenatalBaby").e(it) }
                .collect { result ->

                    if (result is CreatePrenatalBabyInteractor.Result.Success) {
                        savePrenatalsFamilyPrefs(result.baby)
                        saveNewPrenatalBaby(result.baby)
                        logCreateBabyEvent(source)
                        updateState(uiState.copy(loading = false))
                        saveDefaultBabyPrenatalSelection(result.baby.id)
                    }

                }
        }
    }

    /**
     * The interactor's transformer turns the single Params into a stream of InProgress, Success
     * and Failure results. doOnNext sits upstream of observeOn, so prefs and analytics are written
     * before the ui-scheduler subscriber reacts to Success.
     */
    private fun registerTwins(params: CreateTwinsInteractor.Params) {
        Observable.just(params)
            .compose(createTwinsInteractor.transformer)
            .doOnNext { result ->
                if (result is CreateTwinsInteractor.Result.Success) {
                    saveNewBabies(result)
                    eventLogger.logEvent(AnalyticEvent.OB_CREATE_TWINS, setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL))
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result ->
                loading.value = result is CreateTwinsInteractor.Result.InProgress
                inputsEnabled.value = result !is CreateTwinsInteractor.Result.InProgress

                if (result is CreateTwinsInteractor.Result.Success) {
                    // devAge is taken from the first twin's ageDays. Unlike the single born path,
                    // developmentalAgeInMonths is not updated.
                    updateState(
                        uiState.copy(
                            loading = false,
                            devAge = result.baby1.ageDays,
                        )
                    )
                    // The first twin's premature flag alone decides the route, and the default
                    // baby is not set on this path.
                    if (result.baby1.isPremature) {
                        postEffect(Effect.NavigateToPremature)
                    } else {
                        postEffect(Effect.NavigateToPaywall(true))
                    }


                }

                if (result is CreateTwinsInteractor.Result.Failure) {
                    updateState(
                        uiState.copy(
                            loading = false
                        )
                    )
                    // The when is used as a value, so it must cover every Failure subtype, and a
                    // new subtype needs a branch here.
                    showError.value = when (result) {
                        is CreateTwinsInteractor.Result.Failure.BabyLimitReached ->
                            Event(ErrorType.BabyLimitReached)
                        is CreateTwinsInteractor.Result.Failure.Other -> {
                            // Every Other failure is logged as an analytics event with the
                            // exception text. Only CommonError.OTHER is also written to Timber.
                            logOnCreateBabyError(result.e.toString())
                            if (result.error == CommonError.OTHER)
                                Timber.e(result.e)
                            Event(ErrorType.Common(result.error))
                        }
                    }
                }
            }.addTo(disposable)
    }

    /**
     * Same pipeline as registerTwins, but it uses CreateBabyInteractor and logs CREATE_BABY with
     * the caller's source on Success.
     */
    private fun registerBaby(params: CreateBabyInteractor.Params, source: Source) {
        Observable.just(params)
            .compose(createBabyInteractor.transformer)
            .doOnNext { result ->
                if (result is CreateBabyInteractor.Result.Success) {
                    saveNewBaby(result.baby)
                    logCreateBabyEvent(source)
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result ->
                loading.value = result is CreateBabyInteractor.Result.InProgress
                inputsEnabled.value = result !is CreateBabyInteractor.Result.InProgress
                if (result is CreateBabyInteractor.Result.Success) {
                    // Stores both the age in days and the developmental age in months for the next
                    // screens.
                    updateState(
                        uiState.copy(
                            loading = false,
                            devAge = result.baby.ageDays,
                            developmentalAgeInMonths = result.baby.developmentalAgeInMonths,
                        )
                    )
                    // Navigation is not posted here. saveDefaultBabySelection posts it only after
                    // the default baby is saved, choosing the premature screen or the paywall.
                    saveDefaultBabySelection(result.baby.id,result.baby.isPremature)
                }


                if (result is CreateBabyInteractor.Result.Failure) {
                    updateState(
                        uiState.copy(
                            loading = false
                        )
                    )
                    // FutureBirthday exists only for single born babies, and the twins when has no
                    // such branch.
                    showError.value = when (result) {
                        is CreateBabyInteractor.Result.Failure.BabyLimitReached -> {
                            Event(ErrorType.BabyLimitReached)
                        }
                        is CreateBabyInteractor.Result.Failure.FutureBirthday -> {
                            Event(ErrorType.FutureBirthday)
                        }
                        is CreateBabyInteractor.Result.Failure.Other -> {
                            logOnCreateBabyError(result.e.toString())
                            if (result.error == CommonError.OTHER)
                                Timber.e(result.e)
                            Event(ErrorType.Common(result.error))
                        }
                    }
                }
            }.addTo(disposable)
    }

    /**
     * Used for prenatal twins. The developmental age is fixed at 0 and the initial assessment is
     * marked pending, since no born-baby data exists yet.
     */
    internal fun saveNewTwins(result: CreatePrenatalBabyInteractor.Result.Success) {
        // Called twice, once per twin. Example: a stored count of 1 becomes 3.
        familyPrefs.incrementNumberOfBabies()
        familyPrefs.incrementNumberOfBabies()
        babyPrefs.babyId = result.baby.id
        babyPrefs.babyName = result.baby.name
        babyPrefs.babyDevAgeInMonths = 0
        babyPrefs.babyAvatar = result.baby.avatar
        babyPrefs.babyGender = result.baby.gender

        // This prenatal path sets the twins super property to boolean true, while the born paths
        // send the strings "Yes" or "No".
        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            mapOf(UserSuperPropertiesParam.USER_HAVE_TWINS to true)
        )

        thirdPartyLibraryHelper.updateBabyProperties(
            BabyData(
                id = result.baby.id,
                name = result.baby.name,
                gender = result.baby.gender,
                birthday = result.baby.birthday,
                developmentalAgeInMonths =0,
                pendingInitialAssessment = true
            )
        )
    }

    /**
     * Counts both born twins but makes only baby1 the current baby in babyPrefs and in the
     * third-party baby properties.
     */
    private fun saveNewBabies(result: CreateTwinsInteractor.Result.Success) {
        familyPrefs.incrementNumberOfBabies()
        familyPrefs.incrementNumberOfBabies()

        babyPrefs.babyId = result.baby1.id
        babyPrefs.babyName = result.baby1.name
        babyPrefs.babyDevAgeInMonths = result.baby1.developmentalAgeInMonths
        // Falls back to "missing" when the baby has no avatar or no size1 URL.
        babyPrefs.babyAvatar = result.baby1.avatar?.size1 ?: "missing"
        // The server gender value is mapped through Gender.fromValue, whereas prenatal babies
        // already carry a Gender.
        babyPrefs.babyGender = Gender.fromValue(result.baby1.gender)

        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            mapOf(UserSuperPropertiesParam.USER_HAVE_TWINS to "Yes")
        )

        thirdPartyLibraryHelper.updateBabyProperties(
            BabyData(
                id = result.baby1.id,
                name = result.baby1.name,
                gender = Gender.fromValue(result.baby1.gender),
                birthday = result.baby1.birthday,
                developmentalAgeInMonths = result.baby1.developmentalAgeInMonths,
                pendingInitialAssessment = result.baby1.pendingInitialAssessment
            )
        )
    }

    /**
     * The flow parameter is "createBaby" for both single and twins failures, so the message text
     * is what tells them apart.
     */
    private fun logOnCreateBabyError(message: String) {
        eventLogger.logEvent(
            AnalyticEvent.OB_CREATE_BABY_ERR,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.MESSAGE to message,
                EventParam.FLOW to "createBaby"
            )
        )
    }

    /**
     * Single born baby: one increment, and its server values, including pendingInitialAssessment,
     * are copied into prefs and third-party properties.
     */
    private fun saveNewBaby(baby: Baby) {
        familyPrefs.incrementNumberOfBabies()
        babyPrefs.babyId = baby.id
        babyPrefs.babyName = baby.name
        babyPrefs.babyDevAgeInMonths = baby.developmentalAgeInMonths
        babyPrefs.babyAvatar = baby.avatar?.size1 ?: "missing"
        babyPrefs.babyGender = Gender.fromValue(baby.gender)

        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                UserSuperPropertiesParam.USER_HAVE_TWINS to "No"
            )
        )

        thirdPartyLibraryHelper.updateBabyProperties(
            BabyData(
                id = baby.id,
                name = baby.name,
                gender = Gender.fromValue(baby.gender),
                birthday = baby.birthday,
                developmentalAgeInMonths = baby.developmentalAgeInMonths,
                pendingInitialAssessment = baby.pendingInitialAssessment
            )
        )
    }

    /**
     * Single prenatal baby: like saveNewPrenatalBaby's twin counterpart, it uses a developmental
     * age of 0 and a pending assessment, with avatar and gender used as they arrive.
     */
    internal fun saveNewPrenatalBaby(data: PrenatalBaby) {
        familyPrefs.incrementNumberOfBabies()
        babyPrefs.babyId = data.id
        babyPrefs.babyName = data.name
        babyPrefs.babyDevAgeInMonths = 0
        babyPrefs.babyAvatar = data.avatar
        babyPrefs.babyGender = data.gender

        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                UserSuperPropertiesParam.USER_HAVE_TWINS to false
            )
        )

        thirdPartyLibraryHelper.updateBabyProperties(
            BabyData(
                id = data.id,
                name = data.name,
                gender = data.gender,
                birthday = data.birthday,
                developmentalAgeInMonths = 0,
                pendingInitialAssessment = true
            )
        )
    }

    /**
     * The first prenatal slot is always overwritten. The second slot is written only when
     * prenatal2 is given, so a single prenatal creation leaves any earlier second-slot values in
     * place.
     */
    internal fun savePrenatalsFamilyPrefs(prenatal1: PrenatalBaby, prenatal2: PrenatalBaby? = null) {
        familyPrefs.firstPrenatalName = prenatal1.name
        // Gender is stored as its raw value, not as the enum.
        familyPrefs.firstPrenatalGender = prenatal1.gender.value
        familyPrefs.firstPrenatalId = prenatal1.id

        prenatal2?.let {
            familyPrefs.secondPrenatalName = it.name
            familyPrefs.secondPrenatalGender = it.gender.value
            familyPrefs.secondPrenatalId = it.id
        }

    }

    companion object {}

    /**
     * Marks the new baby as default with the prenatal flag true. Each emitted item is a Result:
     * success posts the paywall with twins false, and failure is only logged, leaving the user on
     * this screen.
     */
    private fun saveDefaultBabyPrenatalSelection(babyId: Int) = viewModelScope.launch {
        setDefaultBabyInteract.setDefaultBaby(babyId, true)
            .collect {
                // Every success emission posts its own navigation effect, so a flow that emits
                // twice navigates twice.
                val error = it.exceptionOrNull()
                if (error == null) {
                    postEffect(Effect.NavigateToPaywall(false))
                } else {
                    Timber.tag("get last tracks").e("Error:$error")
                }
            }
    }

    /**
     * Same as the prenatal variant, but with the flag false and with isPremature choosing between
     * the premature screen and the paywall.
     */
    private fun saveDefaultBabySelection(babyId: Int, isPremature: Boolean) =
        viewModelScope.launch {
            setDefaultBabyInteract.setDefaultBaby(babyId, false)
                .collect {
                    val error = it.exceptionOrNull()
                    if (error == null) {
                        if (isPremature) {
                            postEffect(Effect.NavigateToPremature)
                        } else {
                            postEffect(Effect.NavigateToPaywall(false))
                        }
                    } else {
                        Timber.tag("get last tracks").e("Error:$error")
                    }
                }
        }

    /**
     * The reasons sent through showError. The two objects need no data, and Common carries the
     * interactor's CommonError.
     */
    sealed class ErrorType {
        object BabyLimitReached : ErrorType()
        object FutureBirthday : ErrorType()
        /**
         * Because error is private it cannot be read from outside, but the data class still uses
         * it in equals and toString.
         */
        data class Common(private val error: CommonError) : ErrorType()
    }

    /**
     * Logged to four providers for single babies only, since both twins paths log OB_CREATE_TWINS
     * instead. The sign-in provider is the enum constant's name, not a value taken from the user.
     */
    internal fun logCreateBabyEvent(source: Source) {
        eventLogger.logEvent(
            AnalyticEvent.CREATE_BABY,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.FACEBOOK, AnalyticProvider.CLEVERTAP),
            mapOf(EventParam.SOURCE to source.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
                EventParam.SIGN_IN_PROVIDER to SignUpProviderType.Cyvafen.name
            )
        )
    }

    /**
     * clear disposes the pending Rx creation requests but keeps the container usable. Coroutines
     * in viewModelScope are cancelled by the ViewModel itself.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

}
