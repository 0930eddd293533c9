/*
 * Wraps the activity and milestone network calls as RxJava Singles, adding to each request the
 * user token and, for most calls, the baby id, programme id and language read from preferences.
 * Saving a milestone writes the baby and programme ids into the caller's body in place, then
 * stamps the request's activityId onto the server's response. Completing an activity with a
 * SaveResponse pushes that response into a PublishSubject only after the call succeeds, so
 * getMilestoneObserver subscribers see only completions that happen after they subscribe.
 */
package com.cyvafen.dap.activity.data

import com.cyvafen.api.ActivityService
import com.cyvafen.api.MilestoneService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.activity.ActivityDetailResponse
import com.cyvafen.model.activity.MilestoneResponse
import com.cyvafen.model.activity.shareunlock.ShareUnlockBody
import com.cyvafen.model.activity.shareunlock.ShareUnlockResponse
import com.cyvafen.model.common.MessageCodeResponse
import com.cyvafen.model.milestones.body.MilestoneBody
import com.cyvafen.model.milestones.response.SaveResponse
import com.cyvafen.utilities.helper.UserExperienceHelper

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

class ActivityRepo(
    private val activityService: ActivityService,
    private val milestoneService: MilestoneService,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val userExperienceHelper: UserExperienceHelper
): IActivityRepo {

    /**
     * PublishSubject keeps no value, so a subscriber gets only saves emitted after it subscribes.
     * Nothing here ever completes or errors it, so the stream stays open for the repo's lifetime.
     */
    private val milestoneSaves = PublishSubject.create<SaveResponse>()

    override fun getMilestoneObserver(): Observable<SaveResponse> = milestoneSaves

    override fun confirmUnlock(shareToken: String): Single<MessageCodeResponse> =
        activityService.confirmUnlock(userPrefs.getToken(), shareToken)

    /**
     * Delegates to the one-argument overload. The emission runs only on success, so a failed call
     * pushes nothing, and the error reaches only this Single's subscriber, not the shared subject.
     */
    override fun markActivityComplete(body: MilestoneBody, saveResponse: SaveResponse): Single<MessageCodeResponse> =
        markActivityComplete(body).doOnSuccess { milestoneSaves.onNext(saveResponse) }

    /**
     * The service returns a wrapper; flatMap with Single.just unwraps its data field, which works
     * like a plain map.
     */
    override fun getPendingMilestoneByActivity(activityId: Int): Single<MilestoneResponse> {
        return activityService.getMilestoneByIdActivity(
            accessToken = userPrefs.getToken(),
            activityId = activityId,
            babyId = babyPrefs.babyId,
            locale = userPrefs.language
        ).flatMap { milestoneResponse ->
            Single.just(milestoneResponse.data)
        }
    }

    override fun saveMilestone(body: MilestoneBody): Single<SaveResponse> {
        // Mutates the caller's body, so the caller also sees these ids after the call.
        body.babyId = babyPrefs.babyId
        body.programmeId = userPrefs.programmeId

        return milestoneService.postSaveResponse(
            bearer_key = userPrefs.getToken(),
            milestoneBody = body
        ).flatMap {
            // Copies the request's activityId onto the response object, so the SaveResponse says
            // which activity it answers.
            it.activityId = body.activityId
            Single.just(it)
        }
    }

    override fun markActivityComplete(milestoneBody: MilestoneBody): Single<MessageCodeResponse> {
        // Sends a new body: only activityId and instanceId come from the argument, the rest comes
        // from prefs.
        return activityService.markAsComplete(
            accessToken = userPrefs.getToken(),
            activityId = milestoneBody.activityId,
            body = MilestoneBody(
                activityId = milestoneBody.activityId,
                instanceId = milestoneBody.instanceId,
                programmeId = userPrefs.programmeId,
                babyId = babyPrefs.babyId,
                locale = userPrefs.language
            )
        )
    }

    /**
     * The programme id from prefs goes out as planId, and unlike the other calls the country is
     * sent too.
     */
    override fun getDetail(activityId: Int): Single<ActivityDetailResponse> {
        return activityService.getDetailActivityResponse(
            token = userPrefs.getToken(),
            activityId = activityId,
            planId = userPrefs.programmeId,
            babyId = babyPrefs.babyId,
            language = userPrefs.language,
            country = userPrefs.country,
        )
    }

    override fun unlockActivity(body: ShareUnlockBody): Single<ShareUnlockResponse> {
        return activityService.getActivityShareData(
            accessToken = userPrefs.getToken(),
            shareUnlockBody = body
        )
    }

    companion object
}
