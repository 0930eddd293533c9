/*
 * Declares the data contract for the activity detail player: share-unlock, milestones, detail,
 * on-demand detail, saving a milestone answer and rating. Unlock returns a Single that emits once.
 * The other methods return Flows of Result, so a failure reaches the collector as a value instead
 * of ending the flow with an exception.
 */
package com.cyvafen.activitydetail.activitydetailplayer.repository

import com.cyvafen.dto.activitydetail.ActivityMilestones
import com.cyvafen.model.activity.player.ActivityDetailPlayerData
import com.cyvafen.model.activity.shareunlock.ShareUnlockBody
import com.cyvafen.model.activity.shareunlock.ShareUnlockResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow

interface IActivityRepo {
    fun unlockActivity(body: ShareUnlockBody): Single<ShareUnlockResponse>
    /**
     * Takes the same four keys as getActivityDetail, minus collectionId.
     */
    fun getActivityMilestones(
        activityId: Int,
        programmeId: Int,
        thumbnailFlowId: Int,
        source: String
    ): Flow<Result<ActivityMilestones>>

    fun getActivityDetail(
        activityId: Int,
        programmeId: Int,
        thumbnailFlowId: Int,
        source: String,
        collectionId: Int?,
    ): Flow<Result<ActivityDetailPlayerData>>

    /**
     * Same result type as getActivityDetail but without programme and source, so callers can
     * render both through one path.
     */
    fun getOnDemandActivityDetail(
        activityId: Int,
        thumbnailFlowId: Int,
        subCategoryId: Int?,
    ): Flow<Result<ActivityDetailPlayerData>>

    /**
     * The answer is sent as an Int.
     */
    fun saveMilestone(
        milestoneId: Int,
        answer: Int
    ): Flow<Result<Unit>>

    fun rateActivity(
        activityId: Int,
        rate: Boolean,
        comment: String
    ): Flow<Result<Unit>>

}
