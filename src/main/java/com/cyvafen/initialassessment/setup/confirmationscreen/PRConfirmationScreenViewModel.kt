/*
 * Fetches initial-assessment records for one or two babies and reports progress to the screen
 * through one LiveData stream of UiActionModel values. loadInitialAssessment shows a loader,
 * requests one assessment per baby through initialAssessment, and waits on a one-second timer
 * alongside the requests. On success it pushes the rebuilt baby model, then content, then hides
 * the loader. On failure it picks an error by network state. Subscriptions gather in the injected
 * CompositeDisposable, which onCleared empties.
 */
package com.cyvafen.initialassessment.setup.confirmationscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.api.IAService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.setup.choosepersonalization.UiActionModel
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.initialassessment.IAResponse
import com.cyvafen.utilities.RxTimer
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.model.IABaby
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.NetworkUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class PRConfirmationScreenViewModel(
    private val iaService: IAService,
    private val userPrefs: IUserPrefsV2,
    private val rxTimer: RxTimer,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val networkUtils: NetworkUtils

) : ViewModel() {

    /**
     * Only this class sets values here; observers get the read-only uiState view.
     */
    private val uiStateLiveData = MutableLiveData<UiActionModel>()
    val uiState: LiveData<UiActionModel>
        get() = uiStateLiveData

    fun loadInitialAssessment(babyModel: IABabyModel) {

        uiStateLiveData.value = UiActionModel.ShowLoadingIndicator(true)

        // Both branches yield a Single<IABabyModel>. Each baby keeps its name, age and gender from
        // the input but takes babyId and iaId from the server response.
        val fetchInitialAssessments = if (babyModel.baby2 == null) {

            initialAssessment(babyModel.baby1.babyId, babyModel.baby1.age)

                .map {
                    IABabyModel(
                        IABaby(
                            babyId = it.data.babyId,
                            iaId = it.data.id,
                            babyName = babyModel.baby1.babyName,
                            age = babyModel.baby1.age,
                            gender = babyModel.baby1.gender
                        )
                    )
                }

        } else {

            val baby2 = babyModel.baby2!!

            // zip succeeds only when both requests succeed. One failure sends the whole load to
            // the error branch, with no partial result.
            Single.zip(
                initialAssessment(babyModel.baby1.babyId, babyModel.baby1.age),
                initialAssessment(baby2.babyId, baby2.age)
            ) { r1, r2 ->
                IABabyModel(
                    IABaby(
                        babyId = r1.data.babyId,
                        iaId = r1.data.id,
                        babyName = babyModel.baby1.babyName,
                        age = babyModel.baby1.age,
                        gender = babyModel.baby1.gender
                    ),
                    IABaby(
                        babyId = r2.data.babyId,
                        iaId = r2.data.id,
                        babyName = baby2.babyName,
                        age = baby2.age,
                        gender = baby2.gender
                    )
                )
            }
        }

        // Keeps the loading indicator visible for at least one second
        val timeDelay = rxTimer.timer(1L, TimeUnit.SECONDS)

        // The timer's value is dropped, and zip only waits for both. A 300 ms response is
        // delivered at 1 s, while a 2 s response arrives at 2 s.
        Single.zip(
            fetchInitialAssessments,
            timeDelay,
            BiFunction<IABabyModel, Long, IABabyModel> { ia, _ -> ia }

        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { newBabyModel ->
                    uiStateLiveData.value = UiActionModel.UpdateBabyModel(newBabyModel)
                    // Each assignment on the ui scheduler reaches active observers before the next
                    // one, so the model update comes before ShowContent.
                    uiStateLiveData.value = UiActionModel.ShowContent
                    uiStateLiveData.value = UiActionModel.ShowLoadingIndicator(false)
                },
                {
                    // An error while connected shows the snackbar. With no connection, the
                    // no-internet state is shown instead.
                    uiStateLiveData.value = if (networkUtils.isNetworkAvailable())
                        UiActionModel.ShowError.ErrorSnackbar else UiActionModel.ShowError.NoInternetError
                    uiStateLiveData.value = UiActionModel.ShowLoadingIndicator(false)
                }
            )
            .addTo(disposables)
    }

    private fun initialAssessment(babyId: Int, babyAge: Int): Single<IAResponse> =
        iaService.initialAssessments(
            userPrefs.getToken(),
            babyId.toString(),
            userPrefs.language,
            babyAge.toString(),
            true
        )

    /**
     * Clearing disposes any request still running, so its callbacks cannot write to LiveData after
     * the ViewModel ends.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
