/*
 * Fetches the baby's pending new skills and sends their dismissal, reporting each outcome through
 * one LiveData. Both actions send a request built from the stored token. They run it on the io
 * scheduler, observe it on the ui scheduler, and post either a success model or a retry model.
 * Every subscription joins the shared CompositeDisposable, which onCleared clears.
 */
package com.cyvafen.initialassessment.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.api.IAService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.initialassessment.IAResponse
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class UpdateSkillViewModel(
    private val userPrefs: IUserPrefsV2,
    private val iaService: IAService,
    private val disposable: CompositeDisposable,
    private val scheduler: SchedulerProvider,
    private val babyPrefs: IBabyPrefs
) : ViewModel() {

    private val uiStateLiveData = MutableLiveData<UiActionModel>()

    /**
     * Read-only view of the state, so only this class posts new values.
     */
    val uiState: LiveData<UiActionModel>
        get() = uiStateLiveData

    fun getPendingNewSkill() {
        getNewPendingSkillForBaby()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({

                // Flattens skill names across areas in order, so areas [[A,B],[C]] give [A,B,C].
                // With no areas, ShowNewSkills still posts an empty list.
                val listSkills = arrayListOf<String>()

                it.data.areas.forEach { area ->
                    listSkills.addAll(area.skills.map { skill -> skill.skillName })
                }

                uiStateLiveData.value = UiActionModel.ShowNewSkills(
                    iaId = it.data.id,
                    skills = listSkills
                )
            }, {
                // The fetch takes no arguments, so the retry state needs only the mapped error.
                uiStateLiveData.value = UiActionModel.Error.RetryPendingAction(CommonError.fromThrowable(it))
            }).addTo(disposable)
    }

    fun actionDismiss(iaId: Int, isSkip: Boolean) {
        dismissNewSkill(iaId)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
               // isSkip is only echoed back; the request does not use it.
               uiStateLiveData.value = UiActionModel.ResponseDismiss(isSkip = isSkip)
            }, {
                // Carries iaId and isSkip so actionDismiss can be called again with the same
                // values.
                uiStateLiveData.value = UiActionModel.Error.RetryDismissAction(
                    errorType = CommonError.fromThrowable(it),
                    iaId = iaId,
                    isSkip = isSkip
                )
            }).addTo(disposable)
    }

    private fun getNewPendingSkillForBaby(): Single<IAResponse> {
        return iaService.initialAssessments(
            userPrefs.getToken(),
            babyPrefs.babyId,
            userPrefs.language,
            true
        )
    }

    private fun dismissNewSkill(iaId: Int): Completable {
        return iaService.postNewSkillDismiss(
            userPrefs.getToken(),
            iaId
        )
    }

    /**
     * Clearing disposes of in-flight requests so no result is posted after the ViewModel ends.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }
}
