package com.cyvafen.initialassessment.setup.welcomevideo

import androidx.lifecycle.ViewModel
import com.cyvafen.api.IAService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.utilities.RxTimer
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class WelcomeVideoViewModel(
    private val iaService: IAService,
    private val userPrefs: IUserPrefsV2,
    private val rxTimer: RxTimer,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
): ViewModel() {

    override fun onCleared() {
        // Disposes every held subscription when the view model goes away, so timer or service
        // callbacks stop.
        disposables.clear()
        super.onCleared()
    }

    companion object
}
