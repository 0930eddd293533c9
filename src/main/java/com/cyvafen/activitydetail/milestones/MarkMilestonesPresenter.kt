/*
 * Loads the milestones of one activity for the current baby and posts the user's milestone
 * answers, passing results to the attached MarkMilestonesView. Each request runs on the io
 * scheduler and reports back on the ui scheduler. Each request is also added to the shared
 * CompositeDisposable, which detachView clears.
 */
package com.cyvafen.activitydetail.milestones

import com.cyvafen.api.ActivityService
import com.cyvafen.api.MilestoneService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.milestones.body.MilestoneBody
import com.cyvafen.utilities.BasePresenterV2
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class MarkMilestonesPresenter(
    private val activityService: ActivityService,
    private val milestoneService: MilestoneService,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefsV2: IBabyPrefs,
    private val scheduler: SchedulerProvider,
    private val disposable: CompositeDisposable
) : BasePresenterV2<MarkMilestonesView>() {

    fun getMilestone(idActivity: Int) {
        activityService.getMilestoneByIdActivity(
            accessToken = userPrefsV2.getToken(),
            activityId = idActivity,
            babyId = babyPrefsV2.babyId,
            locale = userPrefsV2.language
        )
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
                // A null milestone list reaches the view as an empty list, so the view never
                // receives null.
                view.listMilestoneResult(it.data.milestones ?: arrayListOf())
            }, {
                Timber.tag("getMilestone").e(it)
                view.showErrorToast()
            })
            .addTo(disposable)
    }

    fun saveListAnswers(body: MilestoneBody) {
        // Overwrites the caller's body in place with the stored baby and programme ids before
        // sending, whatever values it held.
        body.babyId = babyPrefsV2.babyId
        body.programmeId = userPrefsV2.programmeId
        milestoneService.postSaveResponse(
            bearer_key = userPrefsV2.getToken(),
            milestoneBody = body
            )
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
                // A missing dopamineShot is passed on as an empty string.
                view.saveMilestoneSuccess(it.data.dopamineShot ?: "")
            },  {
                Timber.tag("saveListAnswers").e(it)
                view.showErrorToast()
            })
            .addTo(disposable)
    }

    override fun detachView() {
        // Cleared before super.detachView so requests still running are disposed before the view
        // is released. Unlike dispose, clear leaves the container usable if the presenter is
        // attached again.
        disposable.clear()
        super.detachView()
    }
}
