/*
 * Creates two twin baby profiles during onboarding. createBtnClicked combines the form values with
 * the stored last name and family id, runs them through the interactor's transformer on io, and
 * handles each result on the UI thread. InProgress toggles loading and the input state. Success
 * saves the first twin as the current baby and then posts navigation, and each failure is mapped
 * to an ErrorType Event. Unlike the other navigation and error streams, goToIAScreen holds a plain
 * Pair, not an Event. The subscription lives in the injected CompositeDisposable, and onCleared
 * clears it.
 */
package com.cyvafen.onboarding.createtwins

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.baby.CreateTwinsInteractor
import com.cyvafen.interactors.baby.CreateTwinsInteractor.Result.Failure
import com.cyvafen.interactors.baby.CreateTwinsInteractor.Result.Success
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Calendar
import kotlin.Pair

class CreateTwinsProfileViewModel(
    private val createTwinsInteractor: CreateTwinsInteractor,
    private val disposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val userPrefs: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val babyPrefs: IBabyPrefs,
    private val eventLogger: IEventLogger,
    private val navigator: INavigator,
    private val thirdPartyLibraryHelper: IThirdPartyLibraryHelper
) : ViewModel() {

    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This is always the inverse of loading, since both are set from the same result.
     */
    private val inputsEnabled: MutableLiveData<Boolean> = MutableLiveData()
    private val goToPrematureScreen: MutableLiveData<Event<Pair<Baby, Baby>>> = MutableLiveData()
    /**
     * Not wrapped in Event, so any observer that starts observing later still receives the last
     * pair that was set.
     */
    private val goToIAScreen: MutableLiveData<Pair<Baby, Baby>> =
        MutableLiveData()
    private val showError: MutableLiveData<Event<ErrorType>> = MutableLiveData()

    fun isLoading(): LiveData<Boolean> = loading
    fun inputsEnabled(): LiveData<Boolean> = inputsEnabled
    fun goToPrematureScreen(): LiveData<Event<Pair<Baby, Baby>>> = goToPrematureScreen
    fun goToIAScreen(): LiveData<Pair<Baby, Baby>> = goToIAScreen
    fun showError(): LiveData<Event<ErrorType>> = showError

    /**
     * Creates both babies in the user's family; the first twin becomes the current baby. A
     * premature first twin goes to the premature screen, else to the initial assessment.
     */
    fun createBtnClicked(
        babyName: String,
        babyGender: Gender,
        secondBabyName: String,
        secondBabyGender: Gender,
        babyBirthday: Calendar,
        wog: Int
    ) {
        // familyId comes from familyPrefs, which is where saveFamilyData in the family step stores
        // it. wog is passed on as weeksBeforeBirth.
        val params = CreateTwinsInteractor.Params(
            baby1Name = babyName,
            baby1Gender = babyGender,
            baby2Name = secondBabyName,
            baby2Gender = secondBabyGender,
            lastName = userPrefs.getUserLastName(),
            birthday = babyBirthday,
            familyId = familyPrefs.familyId,
            weeksBeforeBirth = wog
        )
        Observable.just(params).compose(createTwinsInteractor.transformer)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe { result ->
                loading.value = result == CreateTwinsInteractor.Result.InProgress
                inputsEnabled.value = result != CreateTwinsInteractor.Result.InProgress
                when (result) {
                    is Success -> {
                        // The prefs are saved on the UI thread before the navigation value is set,
                        // so the next screen can already read the new current baby.
                        saveNewBabies(result)
                        // Only the first twin's isPremature decides the destination, and both
                        // twins are passed on in either case.
                        if (result.baby1.isPremature) goToPrematureScreen.value = Event(Pair(result.baby1, result.baby2))
                        else goToIAScreen.value = Pair(result.baby1, result.baby2)
                    }
                    // BabyLimitReached is an object matched by equality, while Other is matched by
                    // type so its CommonError can be carried into ErrorType.Common.
                    Failure.BabyLimitReached -> showError.value = Event(ErrorType.BabyLimitReached)
                    is Failure.Other -> showError.value = Event(ErrorType.Common(result.error))
                    // InProgress needs nothing beyond the flag updates above.
                    CreateTwinsInteractor.Result.InProgress -> Unit
                }
            }.addTo(disposable)
    }

    private fun saveNewBabies(result: Success) {
        // Called twice because two babies were created, so the stored count rises by two.
        familyPrefs.incrementNumberOfBabies()
        familyPrefs.incrementNumberOfBabies()
        // Only baby1 becomes the current baby, and none of baby2's details are written to
        // babyPrefs.
        babyPrefs.babyId = result.baby1.id
        babyPrefs.babyName = result.baby1.name
        babyPrefs.babyDevAgeInMonths = result.baby1.developmentalAgeInMonths
        // The gender value returned for the baby is converted back into Gender via fromValue.
        babyPrefs.babyGender = Gender.fromValue(result.baby1.gender)
        // Logged to both providers only after the prefs are written.
        eventLogger.logEvent(
            AnalyticEvent.OB_CREATE_TWINS,
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
        )
    }

    /**
     * Lets the screen tell the baby-limit case apart from general failures, which carry a
     * CommonError.
     */
    sealed class ErrorType {
        object BabyLimitReached : ErrorType()
        data class Common(val error: CommonError) : ErrorType()
    }

    override fun onCleared() {
        // Stops an in-flight creation, so no navigation or error is set after the view model is
        // cleared.
        disposable.clear()
        super.onCleared()
    }
}
