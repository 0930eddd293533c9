/*
 * Sends the chosen alarm time to the server for one baby, or for each of the twins, and reports
 * the outcome through LiveData. setReminder builds one Completable per assessment id and merges
 * them for twins. It emits progress before subscribing, then emits either a navigation event or an
 * error toast followed by hiding the progress. Subscriptions are kept in the shared
 * CompositeDisposable, which is cleared when the ViewModel ends.
 */
package com.cyvafen.initialassessment.reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.api.IAService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.initialassessment.Alarm
import com.cyvafen.model.initialassessment.IASetReminderBody
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.model.IABabyModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class IAReminderViewModel(
    private val iaService: IAService,
    private val userPrefs: IUserPrefsV2,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
) : ViewModel() {

    companion object {}

    private val uiStateLiveData = MutableLiveData<UiActionModel>()
    val uiState: LiveData<UiActionModel> get() = uiStateLiveData

    fun setReminder(alarm: Alarm, babyModel: IABabyModel) {
        // Merge completes only after both requests complete, and it errors as soon as either one
        // fails.
        val observable: Completable = if (babyModel.baby2 == null) {
            setIAReminderForIA(babyModel.baby1.iaId!!, alarm)
        } else {
            Completable.merge(
                listOf(
                    setIAReminderForIA(babyModel.baby1.iaId!!, alarm),
                    setIAReminderForIA(babyModel.baby2!!.iaId!!, alarm)
                )
            )
        }

        // Set on the caller's thread before subscribing, so this must be called from the main
        // thread.
        uiStateLiveData.value = UiActionModel.ShowProgress(true)

        observable
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // Progress is not hidden on success; the screen is expected to navigate away
                // instead.
                uiStateLiveData.value = UiActionModel.OpenWhatNowFragment
            }, {
                uiStateLiveData.value = UiActionModel.ShowErrorToast
                // The toast event and the hide-progress event are set one after another, so only
                // observers that are active at that moment receive both.
                uiStateLiveData.value = UiActionModel.ShowProgress(false)
            })
            .addTo(disposables)
    }

    private fun setIAReminderForIA(iaId: Int, alarm: Alarm): Completable {
        return iaService.setIAReminder(
            authorization = userPrefs.getToken(),
            initialAssessmentId = iaId,
            body = IASetReminderBody(
                remindAt = Date(alarm.timeInMillis).formatDateForReminder()
            ),
        )
    }

    private fun Date.formatDateForReminder(): String {
        val formatter = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZ", Locale.US
        )
        return formatter.format(this)
    }

    override fun onCleared() {
        // Clearing disposes any request still pending, so its callbacks never write to LiveData
        // after the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }
}
