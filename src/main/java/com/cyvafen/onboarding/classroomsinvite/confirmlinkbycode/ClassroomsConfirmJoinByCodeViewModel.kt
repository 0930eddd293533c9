/*
 * Drives a screen that confirms a classroom invite code and then creates a baby profile for the
 * family. confirmJoinByCode runs the confirm request on the IO scheduler, turns its result into a
 * UI model on the UI scheduler, and pushes it to uiStateLiveData. createBaby does the same with
 * the create-baby interactor; on success it first stores the baby in preferences and logs
 * analytics, then publishes its state. Both flows write to the same LiveData, so observers see
 * whichever result came last. Their subscriptions are held in the injected CompositeDisposable
 * until onCleared.
 */
package com.cyvafen.onboarding.classroomsinvite.confirmlinkbycode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.analytics.models.BabyData
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.baby.CreateBabyInteractor
import com.cyvafen.interactors.onboarding.ConfirmCodeInviteInteractor
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.UserSuperPropertiesParam
import com.cyvafen.model.events.eventvalues.CyvafenType
import com.cyvafen.onboarding.createbaby.CreateBabyProfileViewModel
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.Calendar

import timber.log.Timber

class ClassroomsConfirmJoinByCodeViewModel(
    private val confirmCodeInteractor: ConfirmCodeInviteInteractor,
    private val createBabyInteractor: CreateBabyInteractor,
    private val disposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val userPrefsV2: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val eventLogger: IEventLogger,
    private val babyPrefs: IBabyPrefs,
    private val thirdPartyLibraryHelper: IThirdPartyLibraryHelper
) : ViewModel() {

    /**
     * Shared by the confirm-code and create-baby flows; values are set only from subscriptions
     * that observe on the UI scheduler, so setValue runs on the main thread.
     */
    private val uiStateLiveData = MutableLiveData<ClassroomsConfirmJoinByCodeUiModel>()
    private val uiLiveDataCreateBabyError = MutableLiveData<Event<CreateBabyProfileViewModel.ErrorType>>()
    /**
     * Template that errorState and successState copy from; it stays at this loading state, so each
     * copy sets every flag it relies on explicitly.
     */
    private var uiModel = ClassroomsConfirmJoinByCodeUiModel(
        loading = true,
        error = false,
        errorCode = 0,
        success = false
    )

    fun getUiState(): LiveData<ClassroomsConfirmJoinByCodeUiModel> {
        return uiStateLiveData
    }

    fun getShowCreateBabyError(): LiveData<Event<CreateBabyProfileViewModel.ErrorType>> {
        return uiLiveDataCreateBabyError
    }

    /**
     * One-shot request per call; calling again starts a second subscription, and the later result
     * overwrites the earlier one in the LiveData.
     */
    fun confirmJoinByCode(codeId: String) {
        confirmCodeInteractor.joinByCodeConfirmation(codeId)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .toObservable()
            .map {
                // The when is exhaustive over the two Result types, so every emission maps to a UI
                // model.
                when (it) {
                    is ConfirmCodeInviteInteractor.Result.Success -> {
                        Timber.tag("Code Accepted")
                        successState()
                    }
                    is ConfirmCodeInviteInteractor.Result.Failure -> {
                        // Turns the failure's throwable into an integer code that the UI model
                        // carries as errorCode.
                        val errorCode = CommonError.getCodeError(it.t)
                        Timber.tag("confirm code:").i("fail: $errorCode")

                        errorState(errorCode)
                    }
                }
            }
            .subscribe { uiState ->
                uiStateLiveData.value = uiState
            }.addTo(disposable)
    }

    /**
     * Clears loading and success and records the given code, so the UI shows only the error.
     */
    private fun errorState(t: Int): ClassroomsConfirmJoinByCodeUiModel {
        return uiModel.copy(
            loading = false,
            error = true,
            errorCode = t,
            success = false
        )
    }

    /**
     * Marks the code as confirmed and also sets babyCreated, so the same success shape covers both
     * steps.
     */
    private fun successState(): ClassroomsConfirmJoinByCodeUiModel {
        return uiModel.copy(
            loading = false,
            error = false,
            errorCode = 0,
            success = true,
            codeConfirmed = true,
            babyCreated = true
        )
    }

    private fun babyCreatedSuccessState(): ClassroomsConfirmJoinByCodeUiModel {
        // Built fresh rather than copied from uiModel, so every field not listed takes its
        // constructor default. loading stays true after the baby is saved.
        return ClassroomsConfirmJoinByCodeUiModel(
            loading = true,
            error = false,
            errorCode = 0,
            success = true,
            babyCreated = true
        )
    }

    /**
     * Uses the family id and the user's last name from preferences, not from the caller, so both
     * must be stored before this is called.
     */
    fun createBaby(
        babyName: String,
        gender: Gender,
        birthday: Calendar,
        bitPhotoId: Int,
        source: String
    ) {
        // Just emits the params once; the interactor's transformer does the actual create request.
        Observable
            .just(
                CreateBabyInteractor.Params(
                    babyName,
                    userPrefsV2.userLastName,
                    gender,
                    birthday,
                    familyPrefs.familyId,
                    bitPhotoId
                )
            )
            .compose(createBabyInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result ->
                if (result is CreateBabyInteractor.Result.Success) {
                    Timber.tag("Baby Created").d("Baby created")
                    // Preferences are written before the state is set, so observers that react to
                    // the new state read the new baby's data.
                    saveNewBaby(result.baby)
                    logCreateBabyEvent(source)
                    uiStateLiveData.value = babyCreatedSuccessState()
                }
                if (result is CreateBabyInteractor.Result.Failure) {
                    Timber.tag("Baby not Created").d("Baby not created")
                    // Any failure, whatever its cause, reports the fixed code 409 through the
                    // shared error state.
                    uiStateLiveData.value = errorState(409)

                }

            }.addTo(disposable)

    }


    /**
     * Makes the new baby the current one in preferences and flags it as a classrooms baby, then
     * syncs analytics.
     */
    private fun saveNewBaby(baby: Baby) {
        familyPrefs.incrementNumberOfBabies()
        babyPrefs.babyId = baby.id
        babyPrefs.babyName = baby.name
        babyPrefs.babyDevAgeInMonths = baby.developmentalAgeInMonths
        // Falls back to the literal "missing" when the baby has no avatar, so the stored avatar is
        // never null.
        val size1 = baby.avatar?.size1 ?: "missing"
        babyPrefs.babyAvatar = size1
        babyPrefs.babyGender = Gender.fromValue(baby.gender)
        babyPrefs.setClassroomsBaby(true)
        // Sent to Mixpanel and Firebase only, with the value fixed at "No" for every baby created
        // here.
        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(UserSuperPropertiesParam.USER_HAVE_TWINS to "No")
        )
        thirdPartyLibraryHelper.updateBabyProperties(
            BabyData(
                baby.id,
                baby.name,
                Gender.fromValue(baby.gender),
                baby.birthday,
                baby.developmentalAgeInMonths,
                baby.pendingInitialAssessment
            )
        )
    }


    private fun logCreateBabyEvent(source: String) {
        // Sent to Mixpanel, Firebase and Facebook, tagged with the caller's source and the
        // educators type.
        eventLogger.logEvent(
            AnalyticEvent.CREATE_BABY,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.FACEBOOK),
            mapOf(
                EventParam.SOURCE to source,
                EventParam.CYVAFEN_TYPE to CyvafenType.EDUCATORS.value
            )
        )
    }

    override fun onCleared() {
        // clear() disposes pending confirm and create subscriptions, so they can't write to the
        // LiveData after the ViewModel is gone.
        disposable.clear()
        super.onCleared()
    }

    companion object
}
