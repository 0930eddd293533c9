package com.cyvafen.tapv2.repository

import com.cyvafen.api.ActivityService
import com.cyvafen.api.MilestoneService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.common.MessageCodeResponse
import com.cyvafen.model.milestones.body.MilestoneBody
import com.cyvafen.model.activity.MilestoneResponse
import com.cyvafen.model.milestones.response.SaveResponse
import io.reactivex.rxjava3.core.Single

/**
 * An activity of the plan: its pending milestones, the answers to them and marking it done. Every
 * call adds the session token, the current baby and the language from prefs, so callers pass only
 * ids or bodies.
 */
class ActivityRepository(
    private val activityService: ActivityService,
    private val milestoneService: MilestoneService,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
) {

    /** The milestones the activity works on that the baby has not answered yet. */
    fun getPendingMilestoneByActivity(activityId: Int): Single<MilestoneResponse> =
        activityService.getMilestoneByIdActivity(
            userPrefs.getToken(),
            activityId,
            babyPrefs.babyId,
            userPrefs.language
        ).map { it.data }

    /**
     * Sends the answers for the current baby and plan; the response carries the activity id of
     * the body, so a subscriber knows which activity was answered.
     */
    fun saveMilestone(body: MilestoneBody): Single<SaveResponse> {
        body.babyId = babyPrefs.babyId
        body.programmeId = userPrefs.programmeId
        return milestoneService.postSaveResponse(userPrefs.getToken(), body)
            .map { it.apply { activityId = body.activityId } }
    }

    /** Marks the activity of [body] done in the current plan (its instance there, when known). */
    fun markActivityComplete(body: MilestoneBody): Single<MessageCodeResponse> =
        markActivityComplete(body.activityId, body.instanceId, body.source ?: SOURCE_TAP)

    fun markActivityComplete(activityId: Int, instanceId: Int?, source: String): Single<MessageCodeResponse> =
        activityService.postMarkComplete(
            userPrefs.getToken(),
            activityId,
            userPrefs.programmeId,
            babyPrefs.babyId,
            instanceId,
            userPrefs.language,
            source
        )

    companion object {
        private const val SOURCE_TAP = "tap"
    }
}
