/*
 * Runs the create-baby step of onboarding. It takes the form values, puts them into state, and
 * picks one of four creation paths: single or twins, each either born or prenatal. When a result
 * succeeds, it writes the new baby into the baby and family preferences, sends analytics, and
 * emits a one-shot navigation or error effect. The screen reads `state`, a StateFlow changed only
 * through `update`, and `effect`, a SharedFlow with no replay, so an effect emitted while nothing
 * collects is dropped. Born twins go through an RxJava chain whose subscription is held in the
 * injected CompositeDisposable and cleared in onCleared; the other three paths are coroutines in
 * viewModelScope.
 */
package com.cyvafen.onboarding.createbaby

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.analytics.models.BabyData
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.babies.PrenatalBaby
import com.cyvafen.interactors.baby.CreateBabyDataSource
import com.cyvafen.interactors.baby.CreatePrenatalBabyInteractor
import com.cyvafen.interactors.baby.CreateTwinsInteractor
import com.cyvafen.interactors.baby.CreateTwinsInteractor.Result.Failure
import com.cyvafen.interactors.baby.CreateTwinsInteractor.Result.Success
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.UserSuperPropertiesParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Calendar

/**
 * Every collaborator is passed in, including both coroutine dispatchers and the RxJava scheduler
 * provider, so threading can be replaced along with the data sources.
 */
class CreateBabyProfileViewModel(
    private val disposable: CompositeDisposable,
    private val createBabyDataSource: CreateBabyDataSource,
    private val schedulerProvider: SchedulerProvider,
    private val userPrefs: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val babyPrefs: IBabyPrefs,
    private val eventLogger: IEventLogger,
    private val thirdPartyLibraryHelper: IThirdPartyLibraryHelper,
    private val createTwinsInteractor: CreateTwinsInteractor,
    private val createPrenatalBabyInteractor: CreatePrenatalBabyInteractor,
    private val userExperienceHelper: UserExperienceHelper,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Created with no replay and no buffer: emit suspends until each current collector has taken
     * the effect, and when no collector is present the effect is discarded.
     */
    private val _effect = MutableSharedFlow<Effect>()
    /**
     * Seeded only with the saved prenatal flag, which createBaby rewrites on every attempt.
     */
    private val _state = MutableStateFlow(
        State(
            isPrenatal = babyPrefs.isPrenatal,
        )
    )

    /**
     * One read-only view, kept: the screen collects it with collectAsState, which starts collecting
     * anew whenever it is handed another flow, and an effect emitted during that restart is lost.
     */
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * The getter builds a new read-only wrapper on each access, but every wrapper reads the same
     * _state, so collectors see identical values.
     */
    val state: StateFlow<State>
        get() = _state.asStateFlow()

    /**
     * Forwards its arguments unchanged. The second-baby arguments are read only when isTwins is
     * true. weeksBeforeBirth is read only on the two non-prenatal paths, and source only on the
     * two single-baby paths.
     */
    fun create(
        isTwins: Boolean,
        firstBabyName: String,
        firstGender: Gender,
        birthday: Calendar,
        weeksBeforeBirth: Int,
        secondBabyName: String,
        secondGender: Gender,
        source: Source,
        isPrenatal: Boolean,
    ) {
        createBaby(
            isTwins,
            firstBabyName,
            firstGender,
            birthday,
            weeksBeforeBirth,
            secondBabyName,
            secondGender,
            source,
            isPrenatal,
        )
    }

    private fun createBaby(
        isTwins: Boolean,
        firstBabyName: String,
        firstGender: Gender,
        birthday: Calendar,
        weeksBeforeBirth: Int,
        secondBabyName: String,
        secondGender: Gender,
        source: Source,
        isPrenatal: Boolean,
    ) {
        // Persisted before any request starts, so the flag stays changed whatever the request's
        // outcome.
        babyPrefs.isPrenatal = isPrenatal
        // Only the first baby's gender is copied into state; the second gender goes to the request
        // alone.
        _state.update { state: State ->
            state.copy(
                loading = true,
                areTwins = isTwins,
                firstBabyName = firstBabyName,
                secondBabyName = secondBabyName,
                firstBabyGender = firstGender,
            )
        }
        // Two flags pick the path. For example, isTwins=true and isPrenatal=false runs
        // registerTwins through RxJava, while isTwins=false and isPrenatal=true runs
        // registerPrenatalBaby as a coroutine.
        if (isTwins) {
            // Prenatal paths read familyId inside their own coroutine; the born paths read the
            // last name and familyId from preferences here, at call time.
            if (isPrenatal) registerPrenatalTwins(
                firstBabyName, firstGender, secondBabyName, secondGender, birthday
            );
            else registerTwins(
                CreateTwinsInteractor.Params(
                    baby1Name = firstBabyName,
                    baby1Gender = firstGender,
                    baby2Name = secondBabyName,
                    baby2Gender = secondGender,
                    lastName = userPrefs.getUserLastName(),
                    birthday = birthday,
                    familyId = familyPrefs.familyId,
                    weeksBeforeBirth = weeksBeforeBirth
                )
            )
        } else {
            if (isPrenatal) registerPrenatalBaby(
                firstBabyName, firstGender, birthday, source
            );
            else registerBaby(
                firstBabyName,
                userPrefs.getUserLastName(),
                firstGender,
                birthday,
                familyPrefs.familyId,
                weeksBeforeBirth,
                source
            );
        }
    }

    /**
     * Acts only when both results in the emitted pair are Success. Any other pair leads to no
     * state change and no effect here.
     */
    private fun registerPrenatalTwins(
        baby1Name: String,
        baby1Gender: Gender,
        baby2Name: String,
        baby2Gender: Gender,
        birthday: Calendar
    ) {
        viewModelScope.launch {
            val familyId = familyPrefs.familyId
            createPrenatalBabyInteractor.createPrenatalTwins(
                baby1Name, baby1Gender, baby2Name, baby2Gender, birthday, familyId
            ).collect { (first, second) ->
                if (first is CreatePrenatalBabyInteractor.Result.Success && second is CreatePrenatalBabyInteractor.Result.Success) {
                    // Both babies go into the family's prenatal slots, but only the first becomes
                    // the active baby in saveNewTwins.
                    savePrenatalsFamilyPrefs(first.baby, second.baby)
                    saveNewTwins(first)
                    eventLogger.logEvent(
                        AnalyticEvent.OB_CREATE_TWINS,
                        setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
                    )
                    // The paywall flag is true on both twin paths and false on both single paths,
                    // so it always matches isTwins.
                    postEffect(Effect.NavigateToPaywall(true))
                }
            }
        }
    }

    /**
     * Results other than Success are passed over, and an exception from the flow is only logged.
     */
    private fun registerPrenatalBaby(
        babyName: String,
        gender: Gender,
        birthday: Calendar,
        source: Source
    ) {
        viewModelScope.launch {
            val familyId = familyPrefs.familyId
            createPrenatalBabyInteractor.createPrenatalBaby(
                babyName, gender, birthday, familyId
            ).catch {
                // After catch handles the exception the flow ends, so the collect block never runs
                // for it and no effect is posted.
                Timber.tag("registerPrenatalBaby").e(it)
            }.collect { result ->
                if (result is CreatePrenatalBabyInteractor.Result.Success) {
                    savePrenatalsFamilyPrefs(result.baby)
                    saveNewPrenatalBaby(result.baby)
                    logCreateBabyEvent(source)
                    // Loading is cleared only after preferences and analytics are written, just
                    // before navigating.
                    _state.update { it.copy(loading = false) }
                    postEffect(Effect.NavigateToPaywall(false))
                }
            }
        }
    }

    /**
     * secondBaby defaults to null, so the single-baby call leaves the second prenatal slots as
     * they were.
     */
    private fun savePrenatalsFamilyPrefs(
        firstBaby: PrenatalBaby,
        secondBaby: PrenatalBaby? = null
    ) {
        familyPrefs.firstPrenatalName = firstBaby.name
        // The family slot stores the gender's raw value, while babyPrefs.babyGender is given the
        // Gender itself.
        familyPrefs.firstPrenatalGender = firstBaby.gender.value
        familyPrefs.firstPrenatalId = firstBaby.id

        secondBaby?.let {
            familyPrefs.secondPrenatalName = it.name
            familyPrefs.secondPrenatalGender = it.gender.value
            familyPrefs.secondPrenatalId = it.id
        }
    }

    /**
     * subscribeOn(io) comes before observeOn(ui), so doOnNext, with its preference writes and
     * event logging, runs on the io scheduler, and the subscribe lambda runs on the ui scheduler.
     * The subscription is added to disposable so that onCleared stops it.
     */
    private fun registerTwins(params: CreateTwinsInteractor.Params) {
        Observable.just(params).compose(createTwinsInteractor.transformer).doOnNext { result ->
            if (result is Success) {
                saveNewBabies(result)
                eventLogger.logEvent(
                    AnalyticEvent.OB_CREATE_TWINS,
                    setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
                )
            }
        }.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe { result ->
                if (result is Success) {
                    _state.update {
                        it.copy(
                            loading = false,
                            devAge = result.baby1.ageDays,
                            developmentalAgeInMonths = result.baby1.developmentalAgeInMonths
                        )
                    }
                    // Only baby1 decides the route: a premature first baby leads to the premature
                    // screen, otherwise to the paywall.
                    if (result.baby1.isPremature) postEffect(Effect.NavigateToPremature)
                    else postEffect(Effect.NavigateToPaywall(true))
                }
                if (result is Failure) {
                    _state.update {
                        it.copy(
                            loading = false,
                        )
                    }

                    // The when covers both Failure variants: the BabyLimitReached object and
                    // Other.
                    val errorType = when (result) {
                        Failure.BabyLimitReached -> ErrorType.BabyLimitReached
                        is Failure.Other -> {
                            logOnCreateBabyError(result.e.toString())
                            // Every Other failure is sent to analytics, but the throwable is
                            // logged only when its category is CommonError.OTHER.
                            if (result.error == CommonError.OTHER) Timber.e(result.e)
                            ErrorType.Common(result.error)
                        }
                    }
                    postEffect(Effect.Error(errorType))
                }
            }.addTo(disposable)
    }

    /**
     * Runs on ioDispatcher, so collect and its preference writes happen off the main thread;
     * postEffect moves emission back to mainDispatcher.
     */
    private fun registerBaby(
        babyName: String,
        babyLastName: String,
        gender: Gender,
        birthday: Calendar,
        familyId: Int,
        weeksBeforeBirth: Int,
        source: Source
    ) {
        viewModelScope.launch(ioDispatcher) {
            createBabyDataSource.createBaby(
                babyName, babyLastName, gender, birthday, familyId, weeksBeforeBirth
            ).catch {
                Timber.tag("registerBaby").e(it)
            }.collect { result ->
                when (result) {
                    is CreateBabyDataSource.CreateBabyResult.Success -> {
                        // The hard paywall is shown only when no lives were assigned. For example,
                        // assignedLives 0 stores true and 2 stores false.
                        babyPrefs.setShowHardPaywall(result.assignedLives == 0)

                        _state.update {
                            it.copy(
                                loading = false,
                                devAge = result.baby.ageDays,
                                developmentalAgeInMonths = result.baby.developmentalAgeInMonths
                            )
                        }
                        // Waits 800 ms after loading is cleared, then emits either navigation
                        // effect.
                        delay(DELAY_NAV_TO_PREMATURE)
                        if (result.baby.isPremature) postEffect(Effect.NavigateToPremature)
                        else postEffect(Effect.NavigateToPaywall(false))
                        // postEffect launches its own coroutine, so saving and event logging start
                        // right away without waiting for the effect to be delivered.
                        saveNewBaby(result.baby)
                        logCreateBabyEvent(source)
                    }

                    is CreateBabyDataSource.CreateBabyResult.Failure -> {
                        _state.update { state ->
                            state.copy(
                                loading = false,
                            )
                        }

                        // FutureBirthday is produced only on this path; the twins path maps just
                        // two failure kinds.
                        val errorType = when (result) {
                            CreateBabyDataSource.CreateBabyResult.Failure.BabyLimitReached -> {
                                ErrorType.BabyLimitReached
                            }

                            CreateBabyDataSource.CreateBabyResult.Failure.FutureBirthday -> {
                                ErrorType.FutureBirthday
                            }

                            is CreateBabyDataSource.CreateBabyResult.Failure.Other -> {
                                logOnCreateBabyError(result.error.toString())
                                Timber.tag("CreateBaby").e(result.error.name)
                                ErrorType.Common(result.error)
                            }
                        }
                        postEffect(Effect.Error(errorType))
                    }
                }
            }
        }
    }

    /**
     * Increments the baby count twice, once per twin. The active baby is the first, and
     * developmental age 0 and pendingInitialAssessment true are constants rather than values from
     * the result.
     */
    private fun saveNewTwins(twins: CreatePrenatalBabyInteractor.Result.Success) {
        familyPrefs.incrementNumberOfBabies()
        familyPrefs.incrementNumberOfBabies()
        babyPrefs.babyId = twins.baby.id
        babyPrefs.babyName = twins.baby.name
        babyPrefs.babyDevAgeInMonths = 0
        babyPrefs.babyAvatar = twins.baby.avatar
        babyPrefs.babyGender = twins.baby.gender
        // This path and the born-twins path both set USER_HAVE_TWINS, but this one stores a
        // Boolean where saveNewBabies stores the string "Yes".
        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            mapOf(
                UserSuperPropertiesParam.USER_HAVE_TWINS to true
            )
        )
        thirdPartyLibraryHelper.updateBabyProperties(
            BabyData(
                id = twins.baby.id,
                name = twins.baby.name,
                gender = twins.baby.gender,
                birthday = twins.baby.birthday,
                developmentalAgeInMonths = 0,
                pendingInitialAssessment = true
            )
        )
    }

    /**
     * Born twins carry raw gender values, converted with Gender.fromValue. When baby1 has no
     * avatar, the literal "missing" is stored.
     */
    private fun saveNewBabies(result: CreateTwinsInteractor.Result.Success) {
        familyPrefs.incrementNumberOfBabies()
        familyPrefs.incrementNumberOfBabies()
        babyPrefs.babyId = result.baby1.id
        babyPrefs.babyName = result.baby1.name
        babyPrefs.babyDevAgeInMonths = result.baby1.developmentalAgeInMonths
        babyPrefs.babyAvatar = result.baby1.avatar?.size1 ?: "missing"
        babyPrefs.babyGender = Gender.fromValue(result.baby1.gender)
        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            mapOf(
                UserSuperPropertiesParam.USER_HAVE_TWINS to "Yes"
            )
        )
        thirdPartyLibraryHelper.updateBabyProperties(
            BabyData(
                id = result.baby1.id,
                name = result.baby1.name,
                birthday = result.baby1.birthday,
                developmentalAgeInMonths = result.baby1.developmentalAgeInMonths,
                gender = Gender.fromValue(result.baby1.gender),
                pendingInitialAssessment = result.baby1.pendingInitialAssessment
            )
        )
    }

    /**
     * Sends the create-baby error event with the message and a fixed flow tag of "createBaby". It
     * is called only for the Other failure variants.
     */
    private fun logOnCreateBabyError(s: String) {
        eventLogger.logEvent(
            AnalyticEvent.OB_CREATE_BABY_ERR,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.MESSAGE to s, EventParam.FLOW to "createBaby")
        )
    }

    /**
     * Adds one to the baby count and makes this baby active, reading age, avatar and assessment
     * status from the server's Baby.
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
            mapOf(UserSuperPropertiesParam.USER_HAVE_TWINS to "No")
        )
        thirdPartyLibraryHelper.updateBabyProperties(
            BabyData(
                id = baby.id,
                name = baby.name,
                birthday = baby.birthday,
                developmentalAgeInMonths = baby.developmentalAgeInMonths,
                gender = Gender.fromValue(baby.gender),
                pendingInitialAssessment = baby.pendingInitialAssessment
            )
        )
    }

    /**
     * Like saveNewBaby, but developmental age and pendingInitialAssessment are fixed at 0 and
     * true, and the avatar and gender are taken as given.
     */
    private fun saveNewPrenatalBaby(baby: PrenatalBaby) {
        familyPrefs.incrementNumberOfBabies()
        babyPrefs.babyId = baby.id
        babyPrefs.babyName = baby.name
        babyPrefs.babyDevAgeInMonths = 0
        babyPrefs.babyAvatar = baby.avatar
        babyPrefs.babyGender = baby.gender
        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(UserSuperPropertiesParam.USER_HAVE_TWINS to false)
        )
        thirdPartyLibraryHelper.updateBabyProperties(
            BabyData(
                id = baby.id,
                name = baby.name,
                gender = baby.gender,
                birthday = baby.birthday,
                developmentalAgeInMonths = 0,
                pendingInitialAssessment = true
            )
        )
    }

    /**
     * Only the two single-baby paths log CREATE_BABY, to four providers; the twin paths log
     * OB_CREATE_TWINS instead.
     */
    private fun logCreateBabyEvent(source: Source) {
        eventLogger.logEvent(
            AnalyticEvent.CREATE_BABY, setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.FACEBOOK,
                AnalyticProvider.CLEVERTAP
            ), mapOf(
                EventParam.SOURCE to source.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
            )
        )
    }

    /**
     * Each effect is emitted in a new coroutine on mainDispatcher. Callers on any thread therefore
     * never suspend on the unbuffered emit.
     */
    private fun postEffect(effect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    /**
     * Clears the RxJava subscriptions from registerTwins; the coroutines launched in
     * viewModelScope are cancelled by the ViewModel itself.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    companion object {
        /**
         * Used only in registerBaby, where it delays both the premature and the paywall
         * navigation.
         */
        private const val DELAY_NAV_TO_PREMATURE = 800L
    }

    /**
     * The payload of Effect.Error, telling the screen which failure occurred.
     */
    sealed class ErrorType {

        /**
         * Equality, hashCode and toString are written by hand to depend only on error, so
         * Common(e) == Common(e) holds even though the class is not a data class.
         */
        class Common(val error: CommonError) : ErrorType() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Common) return false
                return error == other.error
            }

            override fun hashCode(): Int {
                return error.hashCode()
            }

            override fun toString(): String {
                return "Common(error=$error)"
            }
        }

        /**
         * As a data object it has value equality and a readable toString, matching how Common
         * compares.
         */
        data object BabyLimitReached : ErrorType()

        /**
         * Produced only by the single born-baby path in registerBaby.
         */
        data object FutureBirthday : ErrorType()
    }
}
