package com.cyvafen.initialassessment.setup.welcomevideo

import androidx.lifecycle.ViewModel
import com.cyvafen.api.IAService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.utilities.RxTimer
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.model.IABabyModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

internal class WelcomeVideoViewModel(
    private val iaService: IAService,
    private val userPrefs: IUserPrefsV2,
    private val rxTimer: RxTimer,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
): ViewModel() {

    /**
     * Requests the initial assessment of each baby of the model, so the server has it ready when
     * the assessment starts; the screen reads nothing back, so an error is only logged.
     */
    fun loadInitialAssessment(babyModel: IABabyModel) {
        listOfNotNull(babyModel.baby1, babyModel.baby2).forEach { baby ->
            iaService.initialAssessments(
                authorization = userPrefs.getToken(),
                baby = baby.babyId.toString(),
                locale = userPrefs.language,
                fromAge = baby.age.toString(),
                percentiles = true
            )
                .subscribeOn(schedulerProvider.io())
                .subscribe({ }, { Timber.e(it) })
                .addTo(disposables)
        }
    }

    override fun onCleared() {
        // Disposes every held subscription when the view model goes away, so timer or service
        // callbacks stop.
        disposables.clear()
        super.onCleared()
    }

    companion object
}
