/*
 * Requests an initial assessment for one baby or two and turns the responses into a new
 * IABabyModel that carries the server's baby and assessment ids. loadInitialAssessment builds one
 * request per baby through initialAssessment, zips the result with a one-second timer, runs the
 * work on the io scheduler and posts a fixed sequence of UiActionModel values on the ui scheduler.
 * Every subscription goes into the injected CompositeDisposable, which onCleared clears.
 */
package com.cyvafen.initialassessment.setup.choosepersonalization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyvafen.api.IAService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.initialassessment.IAResponse
import com.cyvafen.utilities.RxTimer
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.model.IABaby
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.NetworkUtils

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.concurrent.TimeUnit

class ChoosePersonalizationViewModel(
        private val iaService: IAService,
        private val userPrefs: IUserPrefsV2,
        private val rxTimer: RxTimer,
        private val disposables: CompositeDisposable,
        private val schedulerProvider: SchedulerProvider,
        private val networkUtils: NetworkUtils
) : ViewModel() {

    /**
     * Written only here on the ui scheduler; views observe the read-only uiState.
     */
    private val uiStateLiveData = MutableLiveData<UiActionModel>()

    val uiState: LiveData<UiActionModel> = uiStateLiveData

    fun loadInitialAssessment(babyModel: IABabyModel) {
        // Set synchronously, before any request starts, so the indicator shows even if the request
        // fails at once.
        uiStateLiveData.value = UiActionModel.ShowLoadingIndicator(true)

        // With no second baby only one request is made; name, age and gender are copied from the
        // input, while babyId and iaId come from the response.
        val initialAssessmentsObs = if (babyModel.baby2 == null) {
            initialAssessment(babyModel.baby1.babyId, babyModel.baby1.age).map {
                IABabyModel(
                        baby1 = IABaby(
                                babyId = it.data.babyId,
                                iaId = it.data.id,
                                babyName = babyModel.baby1.babyName,
                                age = babyModel.baby1.age,
                                gender = babyModel.baby1.gender
                        )
                )
            }
        } else {
            // Local copy so the zip lambda below uses this one non-null value.
            val baby2 = babyModel.baby2!!

            // Both requests must succeed; if either fails the zip fails and only the error branch
            // runs, with no partial model posted.
            Single.zip(
                    initialAssessment(babyModel.baby1.babyId, babyModel.baby1.age),
                    initialAssessment(baby2.babyId, baby2.age),
                    { response1, response2 ->
                        IABabyModel(
                                baby1 = IABaby(
                                        babyId = response1.data.babyId,
                                        iaId = response1.data.id,
                                        babyName = babyModel.baby1.babyName,
                                        age = babyModel.baby1.age,
                                        gender = babyModel.baby1.gender
                                ),
                                baby2 = IABaby(
                                        babyId = response2.data.babyId,
                                        iaId = response2.data.id,
                                        babyName = baby2.babyName,
                                        age = baby2.age,
                                        gender = baby2.gender
                                )
                        )
                    }
            )
        }

        // Keeps the loading indicator visible for at least one second
        val loadIAAndTimer = Single.zip(
                initialAssessmentsObs,
                rxTimer.timer(1, TimeUnit.SECONDS)
        ) { ia, _ ->
            return@zip ia
        }

        // Example: a response after 300 ms is posted after one second, one after 2 s is posted
        // after 2 s.
        loadIAAndTimer
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // setValue delivers each of these three values to an active observer in order;
                    // an observer that is inactive at that moment receives only the last one.
                    uiStateLiveData.value = UiActionModel.UpdateBabyModel(it)
                    uiStateLiveData.value = UiActionModel.ShowContent
                    uiStateLiveData.value = UiActionModel.ShowLoadingIndicator(false)
                }, {
                    // The error type is chosen by network availability when the failure arrives,
                    // not by the kind of exception.
                    uiStateLiveData.value = if (networkUtils.isNetworkAvailable()) {
                        UiActionModel.ShowError.ErrorSnackbar
                    } else {
                        UiActionModel.ShowError.NoInternetError
                    }
                    uiStateLiveData.value = UiActionModel.ShowLoadingIndicator(false)
                }).addTo(disposables)
    }

    /**
     * Builds one assessment request; ids and age are sent as strings, and the token and locale are
     * read from the user preferences on each call.
     */
    private fun initialAssessment(babyId: Int, skillAge: Int): Single<IAResponse> {
        return iaService.initialAssessments(
                authorization = userPrefs.getToken(),
                baby = babyId.toString(),
                locale = userPrefs.language,
                fromAge = skillAge.toString(),
                percentiles = true
        )
    }

    override fun onCleared() {
        // Disposes any pending request so no LiveData writes happen after the view model is
        // cleared.
        disposables.clear()
        super.onCleared()
    }
}
