/*
 * Handles onboarding by classroom invite code: it checks a code, then creates a baby record for
 * the family. validateCode runs the validation interactor, logs the outcome and turns the result
 * into a ClassroomInviteByCodeUiModel that it publishes through uiState. createBaby sends the
 * server request, saves the returned baby into the preferences and analytics, and then reports
 * success or failure on createBabyStatus. Both flows add their subscriptions to the injected
 * CompositeDisposable, and onCleared releases it.
 */
package com.cyvafen.onboarding.classroomsinvite.linkbycode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.analytics.models.BabyData
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.interactors.baby.CreateBabyInteractor
import com.cyvafen.interactors.onboarding.ValidateCodeInviteInteractor
import com.cyvafen.model.babies.BabyBodyTemp
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.UserSuperPropertiesParam
import com.cyvafen.model.events.eventvalues.CyvafenType
import com.cyvafen.model.onboarding.ClassroomsCodeValidationData
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class ClassroomsInviteByCodeViewModel(
    private val codeValidationInteractor: ValidateCodeInviteInteractor,
    private val createBabyInteractor: CreateBabyInteractor,
    private val disposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: IEventLogger,
    private val familyPrefs: IFamilyPrefs,
    private val babyPrefs: IBabyPrefs,
    private val gson: Gson,
    private val thirdPartyLibraryHelper: IThirdPartyLibraryHelper
) : ViewModel() {

    /**
     * Only this class writes the state, and only after validation has finished; callers observe it
     * through the read-only uiState.
     */
    private val uiStateLiveData = MutableLiveData<ClassroomInviteByCodeUiModel>()
    val uiState: LiveData<ClassroomInviteByCodeUiModel> get() = uiStateLiveData
    /**
     * PublishRelay replays nothing, so a screen must subscribe to createBabyStatus before
     * createBaby finishes, or it misses the true or false.
     */
    private val createBabyStatusRelay = PublishRelay.create<Boolean>()
    val createBabyStatus: Observable<Boolean> get() = createBabyStatusRelay

    fun validateCode(codeId: String) {
        // The map and subscribe steps come after observeOn, so the analytics call and the LiveData
        // write run on the ui scheduler. LiveData.setValue throws when called off the main thread.
        codeValidationInteractor.validateCode(codeId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .toObservable()
            .map { result ->
                when (result) {
                    is ValidateCodeInviteInteractor.Result.Success -> {
                        logVerifyCodeEvent(codeId, true)
                        successState(result.classroomsData)
                    }
                    is ValidateCodeInviteInteractor.Result.Failure -> {
                        logVerifyCodeEvent(codeId, false)
                        // The failure's throwable becomes an integer error code that the screen
                        // can show.
                        val errorMsg = CommonError.getCodeError(result.t)
                        errorState(errorMsg)
                    }
                }
            }
            .subscribe { uiModel ->
                uiStateLiveData.value = uiModel
            }.addTo(disposable)
    }

    /**
     * errorCode 0 marks "no message" while success is true.
     */
    private fun successState(data: ClassroomsCodeValidationData) =
        ClassroomInviteByCodeUiModel(
            loading = false,
            error = false,
            errorCode = 0,
            success = true,
            classroomsData = data
        )

    private fun errorState(errorMsg: Int) =
        ClassroomInviteByCodeUiModel(loading = false, error = true, errorCode = errorMsg)

    /**
     * The boolean is sent as the text "yes" or "no" to Mixpanel and Firebase, together with the
     * raw code the user entered.
     */
    fun logVerifyCodeEvent(code: String, isValid: Boolean){
        val validCode = if (isValid) "yes" else "no"
        eventLogger.logEvent(
            AnalyticEvent.VERIFY_CODE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.CLASSROOMS_CODE to code,
                EventParam.VALID_CODE to validCode
            )
        )
    }

    /**
     * The baby details go into a single-item Observable so the interactor's transformer can do the
     * request. The result is reported only through createBabyStatusRelay, not through uiState.
     */
    fun createBaby(babyTemp: BabyBodyTemp) {
        Observable.just(
            CreateBabyInteractor.Params(
                babyTemp.name,
                babyTemp.lastName,
                babyTemp.gender,
                babyTemp.birthday,
                babyTemp.familyId,
                babyTemp.weeksBeforeBirth
            )
        ).compose(createBabyInteractor.transformer)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe { result ->
            if (result is CreateBabyInteractor.Result.Success) {
                Timber.tag("Baby Created").d("Baby created")
                // The preferences are saved before the relay emits true, so a listener that reacts
                // by moving on already sees the new baby as the current one.
                saveNewBaby(babyTemp, result.baby)
                logCreateBabyEvent(babyTemp.source)
                createBabyStatusRelay.accept(true)
            }
            // This check is separate from the success check, so a result of any other type emits
            // nothing.
            if (result is CreateBabyInteractor.Result.Failure) {
                Timber.tag("Baby not Created").d("Baby not created")
                createBabyStatusRelay.accept(false)
            }
        }.addTo(disposable)
    }

    private fun saveNewBaby(temp: BabyBodyTemp, baby: Baby) {
        // This changes the caller's BabyBodyTemp, so the JSON saved next holds the server-assigned
        // id.
        temp.expectedBabyId = baby.id
        val json: String = gson.toJson(temp)
        babyPrefs.babyTempData = json
        familyPrefs.incrementNumberOfBabies()
        babyPrefs.babyId = baby.id
        babyPrefs.babyName = baby.name
        babyPrefs.babyDevAgeInMonths = baby.developmentalAgeInMonths
        // If the avatar or its size1 is null, the constant text is stored instead of null. For
        // example, a baby with no avatar is saved as "missing".
        val size1 = baby.avatar?.size1 ?: EMPTY_AVATAR_TEXT
        babyPrefs.babyAvatar = size1
        babyPrefs.babyGender = Gender.fromValue(baby.gender)
        babyPrefs.isClassroomsBaby = true
        // The twins property is always set to "no", because this flow creates exactly one baby.
        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(UserSuperPropertiesParam.USER_HAVE_TWINS to "no")
        )
        // The third-party profile gets the same id, name and gender that were just saved to
        // babyPrefs.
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
     * Unlike the verify-code event, this one also goes to Facebook and always marks the educators
     * type.
     */
    private fun logCreateBabyEvent(source: String) {
        eventLogger.logEvent(
            AnalyticEvent.CREATE_BABY,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.FACEBOOK
            ),
            mapOf(
                EventParam.SOURCE to source,
                EventParam.CYVAFEN_TYPE to CyvafenType.EDUCATORS.value
            )
        )
    }

    override fun onCleared() {
        // clear() disposes the pending validation and creation streams, so their callbacks never
        // touch a cleared ViewModel.
        disposable.clear()
        super.onCleared()
    }

    companion object {
        /**
         * Saved as babyAvatar when the server returns no avatar URL.
         */
        private const val EMPTY_AVATAR_TEXT = "missing"
    }
}
