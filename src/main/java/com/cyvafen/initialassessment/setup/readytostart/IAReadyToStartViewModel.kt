/*
 * Drives the ready-to-start screen by requesting an initial assessment for one or two babies and
 * rebuilding the baby model with the ids the server returns. Results are published as
 * UiActionModel events through one LiveData. Requests are subscribed on the io scheduler and
 * observed on the ui scheduler, so every LiveData write happens on that thread. Each subscription
 * is added to the injected CompositeDisposable, which onCleared empties.
 */
package com.cyvafen.initialassessment.setup.readytostart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.api.IAService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.initialassessment.IAArea
import com.cyvafen.model.initialassessment.IAResponse
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.model.IABaby
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.NetworkUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class IAReadyToStartViewModel(
        private val iaService: IAService,
        private val userPrefsV2: IUserPrefsV2,
        private val schedulerProvider: SchedulerProvider,
        private val compositeDisposable: CompositeDisposable,
        private val networkUtils: NetworkUtils
) : ViewModel() {

    val uiState: LiveData<UiActionModel>
        get() = uiStateLiveData

    private val uiStateLiveData = MutableLiveData<UiActionModel>()

    /**
     * On success this emits UpdateBabyModel and possibly OpenSkillsIA. On failure it emits an
     * error event and then hides the loader.
     */
    fun loadInitialAssessment(babyModel: IABabyModel) {
        uiStateLiveData.value = UiActionModel.ShowLoadingIndicator(true)

        // With one baby, one request is made. The pair holds the assessment data and a model whose
        // babyId and iaId come from the response, while name, age and gender are copied from the
        // input.
        val single = if (babyModel.baby2 == null)
            initialAssessment(babyModel.baby1.babyId, babyModel.baby1.age)
                    .map { response ->
                        val babyModelResult = IABabyModel(
                                IABaby(
                                        babyId = response.data.babyId,
                                        iaId = response.data.id,
                                        babyName = babyModel.baby1.babyName,
                                        age = babyModel.baby1.age,
                                        gender = babyModel.baby1.gender)
                        )
                        response.data to babyModelResult
                    }
        else {
            val baby2 = babyModel.baby2!!
            // With two babies, zip succeeds only if both requests do, and any failure reaches the
            // error handler once. The second response only supplies ids for the model.
            Single.zip(
                    initialAssessment(babyModel.baby1.babyId, babyModel.baby1.age),
                    initialAssessment(baby2.babyId, baby2.age)) { firstResponse, secondResponse ->
                val babyModelResult = IABabyModel(
                        IABaby(
                                babyId = firstResponse.data.babyId,
                                iaId = firstResponse.data.id,
                                babyName = babyModel.baby1.babyName,
                                age = babyModel.baby1.age,
                                gender = babyModel.baby1.gender
                        ),
                        IABaby(
                                babyId = secondResponse.data.babyId,
                                iaId = secondResponse.data.id,
                                babyName = baby2.babyName,
                                age = baby2.age,
                                gender = baby2.gender
                        ))
                firstResponse.data to babyModelResult
            }
        }

        single
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ (ia, babyModelResult) ->
                    val smallerArea: IAArea? = ia.areas.minByOrNull { it.skills.size }
                    val skills = (smallerArea?.skills
                            ?: emptyList()).map { it.skillId }

                    // UpdateBabyModel is set before OpenSkillsIA, so active observers receive the
                    // new ids first.
                    uiStateLiveData.value = UiActionModel.UpdateBabyModel(babyModelResult)
                    smallerArea?.run {
                        uiStateLiveData.value = UiActionModel.OpenSkillsIA(
                                areaId = id,
                                areaName = name,
                                skills = skills.toIntArray()
                        )
                    }

                }, {

                    // A failure becomes NoInternetError when the network check fails, and
                    // otherwise becomes a generic snackbar error.
                    uiStateLiveData.value = if (networkUtils.isNetworkAvailable())
                        UiActionModel.ShowError.ErrorSnackbar
                    else
                        UiActionModel.ShowError.NoInternetError

                    uiStateLiveData.value = UiActionModel.ShowLoadingIndicator(false)
                }).addTo(compositeDisposable)
    }

    override fun onCleared() {
        // Disposes the pending request, so no callback writes to LiveData after the ViewModel is
        // gone.
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Sends the stored token and language with the id and age as strings, and always asks for
     * percentiles.
     */
    private fun initialAssessment(babyId: Int, age: Int): Single<IAResponse> = iaService
            .initialAssessments(
                    authorization = userPrefsV2.getToken(),
                    baby = babyId.toString(),
                    locale = userPrefsV2.language,
                    fromAge = age.toString(),
                    percentiles = true
            )
}
