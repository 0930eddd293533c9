package com.cyvafen.onboarding.createtwins

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.baby.CreateTwinsInteractor
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.Pair

/**
 * Holds the LiveData state for creating twin profiles during onboarding.
 */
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
    private val inputsEnabled: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Carries both created babies together, wrapped in an Event.
     */
    private val goToPrematureScreen: MutableLiveData<Event<Pair<Baby, Baby>>> = MutableLiveData()
    private val goToIAScreen: MutableLiveData<Pair<Any, Any>> =
        MutableLiveData()
    private val showError: MutableLiveData<Event<Any>> = MutableLiveData()

    override fun onCleared() {
        // clear disposes running subscriptions but, unlike dispose, leaves the injected container
        // able to take new ones.
        disposable.clear()
        super.onCleared()
    }
}
