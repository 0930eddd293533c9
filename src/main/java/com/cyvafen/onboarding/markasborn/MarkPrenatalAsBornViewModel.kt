/*
 * Drives the mark-as-born form. A call to create first reports the pregnancy as born through a
 * coroutine flow. Only on success does it start an RxJava request that creates one baby or twins.
 * Progress and the form's values live in one StateFlow of State, while one-off navigation goes out
 * through a SharedFlow of Effect. A successful creation writes the new baby to the baby and family
 * prefs, logs analytics, clears loading and then posts the premature or paywall navigation. Every
 * failure is logged and only resets loading, leaving the entered values in state.
 */
package com.cyvafen.onboarding.markasborn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.analytics.models.BabyData
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.baby.CreateBabyInteractor
import com.cyvafen.interactors.baby.CreatePrenatalBabyInteractor
import com.cyvafen.interactors.baby.CreateTwinsInteractor
import com.cyvafen.interactors.baby.PrenatalWasBornInteractor
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.UserSuperPropertiesParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Calendar

/**
 * The pregnancy (or twin pregnancies) the family is expecting is born: the server is told the
 * pregnancy was born, then the baby (or twins) is created with the real birthday, name and gender
 * and becomes the current baby. The form starts from the names and genders given to the pregnancy.
 */
class MarkPrenatalAsBornViewModel(
    private val disposable: CompositeDisposable,
    private val createBabyInteractor: CreateBabyInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val userPrefs: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val babyPrefs: IBabyPrefs,
    private val eventLogger: IEventLogger,
    private val thirdPartyLibraryHelper: IThirdPartyLibraryHelper,
    private val createTwinsInteractor: CreateTwinsInteractor,
    private val createPrenatalBabyInteractor: CreatePrenatalBabyInteractor,
    private val prenatalWasBornInteractor: PrenatalWasBornInteractor,
    private val userExperienceHelper: UserExperienceHelper,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Has no replay and no buffer. An effect emitted while nothing collects is dropped, and emit
     * waits for any active collector to take it.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Seeds the form from the stored pregnancy. It is twins when a second pregnancy id is stored.
     * The first name falls back from the pregnancy name to the current baby's name and then to an
     * empty string.
     */
    private val _state = MutableStateFlow(
        State(
            areTwins = familyPrefs.secondPrenatalId != null,
            firstBabyName = familyPrefs.firstPrenatalName ?: babyPrefs.babyName ?: "",
            secondBabyName = familyPrefs.secondPrenatalName ?: "",
            firstBabyGender = Gender.fromValue(familyPrefs.firstPrenatalGender),
            secondBabyGender = Gender.fromValue(familyPrefs.secondPrenatalGender),
            isPrenatal = babyPrefs.isPrenatal,
        )
    )
    val state: StateFlow<State> = _state.asStateFlow()

    fun create(
        areTwins: Boolean,
        firstBabyName: String,
        firstBabyGender: Gender,
        birthday: Calendar,
        weeksOfGestation: Int,
        secondBabyName: String,
        secondBabyGender: Gender,
        source: Source
    ) {
        // Stores the submitted values before any network call, so a failure further down keeps
        // them in state and only loading changes back.
        _state.update {
            it.copy(
                loading = true,
                areTwins = areTwins,
                firstBabyName = firstBabyName,
                secondBabyName = secondBabyName,
                firstBabyGender = firstBabyGender,
                secondBabyGender = secondBabyGender,
            )
        }
        // The current baby is the pregnancy being marked as born.
        val prenatalId = familyPrefs.firstPrenatalId.takeIf { it > 0 } ?: babyPrefs.babyId
        // Runs the notify call on ioDispatcher; viewModelScope cancels it when the ViewModel is
        // cleared.
        viewModelScope.launch(ioDispatcher) {
            // Each emitted Result is handled on its own, so every success in the flow starts a
            // creation.
            prenatalWasBornInteractor.notifyPrenatalWasBorn(prenatalId).collect { result ->
                result.onSuccess {
                    // Set before creating, and it stays true even if the creation below then
                    // fails.
                    _state.update { it.copy(prenatalWasBorn = true) }
                    // The areTwins argument, not the seeded state, picks the twins or single
                    // request.
                    if (areTwins) {
                        createTwins(
                            CreateTwinsInteractor.Params(
                                baby1Name = firstBabyName,
                                baby1Gender = firstBabyGender,
                                baby2Name = secondBabyName,
                                baby2Gender = secondBabyGender,
                                lastName = userPrefs.getUserLastName(),
                                birthday = birthday,
                                familyId = familyPrefs.familyId,
                                weeksBeforeBirth = weeksOfGestation
                            ),
                            source
                        )
                    } else {
                        createBaby(
                            CreateBabyInteractor.Params(
                                babyName = firstBabyName,
                                babyLastName = userPrefs.getUserLastName(),
                                gender = firstBabyGender,
                                birthday = birthday,
                                familyId = familyPrefs.familyId,
                                weeksBeforeBirth = weeksOfGestation
                            ),
                            source
                        )
                    }
                }.onFailure {
                    // The notify failure ends here: no creation starts and no effect is posted.
                    Timber.tag("notifyPrenatalWasBorn").e(it)
                    _state.update { state -> state.copy(loading = false) }
                }
            }
        }
    }

    private fun createBaby(params: CreateBabyInteractor.Params, source: Source) {
        // Wraps the params in a one-item stream through the interactor's transformer. Work runs on
        // the io scheduler and results arrive on the ui scheduler, so the prefs and analytics
        // calls below run there. The subscription joins disposable, which onCleared clears.
        Observable.just(params).compose(createBabyInteractor.transformer)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe { result ->
                when (result) {
                    is CreateBabyInteractor.Result.Success -> {
                        // Prefs are saved before the event is logged and before onBabyBorn posts
                        // navigation.
                        saveBornBaby(result.baby, areTwins = false)
                        logCreateBabyEvent(source)
                        onBabyBorn(result.baby, areTwins = false)
                    }
                    is CreateBabyInteractor.Result.Failure -> {
                        // The failure's toString is logged; loading resets and nothing else in
                        // state or prefs changes.
                        Timber.tag("MarkPrenatalAsBorn").e(result.toString())
                        _state.update { it.copy(loading = false) }
                    }
                    // InProgress changes nothing, because loading is already true from create.
                    CreateBabyInteractor.Result.InProgress -> {}
                }
            }.addTo(disposable)
    }

    private fun createTwins(params: CreateTwinsInteractor.Params, source: Source) {
        // Same stream shape as createBaby, with io work, ui results and the subscription held by
        // disposable.
        Observable.just(params).compose(createTwinsInteractor.transformer)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe { result ->
                when (result) {
                    is CreateTwinsInteractor.Result.Success -> {
                        // Together with the increment inside saveBornBaby, the stored number of
                        // babies grows by two for a twin birth, for example from 0 to 2.
                        familyPrefs.incrementNumberOfBabies()
                        // Only baby1 becomes the current baby and drives the navigation; baby2
                        // from the result is not stored here.
                        saveBornBaby(result.baby1, areTwins = true)
                        eventLogger.logEvent(
                            AnalyticEvent.OB_CREATE_TWINS,
                            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
                        )
                        // CREATE_BABY follows the twins event, so a twin birth logs both events.
                        logCreateBabyEvent(source)
                        onBabyBorn(result.baby1, areTwins = true)
                    }
                    is CreateTwinsInteractor.Result.Failure -> {
                        Timber.tag("MarkPrenatalAsBorn").e(result.toString())
                        _state.update { it.copy(loading = false) }
                    }
                    else -> {}
                }
            }.addTo(disposable)
    }

    /**
     * A premature baby (or twins) first sees the premature screen, any other goes on to the
     * paywall.
     */
    private fun onBabyBorn(baby: Baby, areTwins: Boolean) {
        // devAge comes from the baby's ageDays, and isPrenatal turns false in state as it does in
        // prefs.
        _state.update {
            it.copy(
                loading = false,
                isPrenatal = false,
                devAge = baby.ageDays,
                developmentalAgeInMonths = baby.developmentalAgeInMonths
            )
        }
        // Effects are posted only after state is updated; isPremature alone picks the target, and
        // areTwins is passed on to the paywall.
        if (baby.isPremature) postEffect(Effect.NavigateToPremature)
        else postEffect(Effect.NavigateToPaywall(areTwins))
    }

    /**
     * The born baby becomes the current baby; it is no longer a pregnancy.
     */
    private fun saveBornBaby(baby: Baby, areTwins: Boolean) {
        familyPrefs.incrementNumberOfBabies()
        babyPrefs.isPrenatal = false
        babyPrefs.babyId = baby.id
        babyPrefs.babyName = baby.name
        babyPrefs.babyDevAgeInMonths = baby.developmentalAgeInMonths
        // A baby with no avatar stores the literal "missing" instead of null.
        babyPrefs.babyAvatar = baby.avatar?.size1 ?: "missing"
        babyPrefs.babyGender = Gender.fromValue(baby.gender)
        // The twins super property is sent as the string Yes or No to both providers.
        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(UserSuperPropertiesParam.USER_HAVE_TWINS to if (areTwins) "Yes" else "No")
        )
        // The same baby fields are passed on to the third-party helper, with the gender mapped the
        // same way as in prefs.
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

    private fun logCreateBabyEvent(source: Source) {
        // Logged for single and twin births alike, to four providers, with the screen source and
        // the user's Cyvafen type.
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

    private fun postEffect(effect: Effect) {
        // Emits in a new coroutine on mainDispatcher, so callers on any thread return at once
        // while emit waits for collectors.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    override fun onCleared() {
        // Disposes pending Rx creation requests, so a result arriving later neither writes prefs
        // nor posts effects; coroutines end with viewModelScope.
        disposable.clear()
        super.onCleared()
    }

    companion object
}
