/*
 * Implements IActivityRepo by handing each call to one injected collaborator and keeping no state
 * of its own. Share-unlock goes to ActivityService together with a token read from user prefs.
 * Milestones, detail, on-demand detail, milestone saving and rating are passed unchanged to their
 * interactors or data sources. Unlock answers with an RxJava Single, while every other method
 * returns a coroutine Flow of Result, so callers have to handle both async styles.
 */
package com.cyvafen.activitydetail.activitydetailplayer.repository

import com.cyvafen.api.ActivityService
import com.cyvafen.api.MilestoneService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.activity.v4.GetActivityDetailInteractor
import com.cyvafen.interactors.activity.v4.GetActivityDetailMilestonesInteractor
import com.cyvafen.interactors.activity.v4.OnDemandActivityDetailDataSource
import com.cyvafen.interactors.activity.v4.RateActivityDataSource
import com.cyvafen.interactors.activity.v4.SaveActivityMilestoneInteractor
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.activity.player.ActivityDetailPlayerData
import com.cyvafen.model.activity.shareunlock.ShareUnlockBody
import com.cyvafen.model.activity.shareunlock.ShareUnlockResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow

class ActivityRepo(
    private val activityService: ActivityService,
    private val milestoneService: MilestoneService,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val activityDetailMilestonesInteractor: GetActivityDetailMilestonesInteractor,
    private val activityDetailInteractor: GetActivityDetailInteractor,
    private val saveActivityMilestoneInteractor: SaveActivityMilestoneInteractor,
    private val onDemandActivityDetailDataSource: OnDemandActivityDetailDataSource,
    private val rateActivityDataSource: RateActivityDataSource
) : IActivityRepo {

    override fun unlockActivity(body: ShareUnlockBody): Single<ShareUnlockResponse> {
        // The token is read from userPrefs on every call, so a changed token applies to the next
        // unlock without rebuilding the repo.
        return activityService.getActivityShareData(
            accessToken = userPrefs.getToken(),
            shareUnlockBody = body
        )
    }

    /**
     * The return type is inferred from the interactor, so it must produce
     * Flow<Result<ActivityMilestones>> for this to override the interface method.
     */
    override fun getActivityMilestones(
        activityId: Int,
        programmeId: Int,
        thumbnailFlowId: Int,
        source: String
    ) = activityDetailMilestonesInteractor.getActivityMilestones(
        activityId = activityId,
        programmeId = programmeId,
        thumbnailFlowId = thumbnailFlowId,
        source = source
    )

    /**
     * A null collectionId is forwarded as is; this class does not check it.
     */
    override fun getActivityDetail(
        activityId: Int,
        programmeId: Int,
        thumbnailFlowId: Int,
        source: String,
        collectionId: Int?
    ): Flow<Result<ActivityDetailPlayerData>> = activityDetailInteractor.getActivityDetail(
        activityId = activityId,
        programmeId = programmeId,
        thumbnailFlowId = thumbnailFlowId,
        source = source,
        collectionId = collectionId
    )

    /**
     * Unlike getActivityDetail, this path takes no programme or source and uses a separate data
     * source.
     */
    override fun getOnDemandActivityDetail(
        activityId: Int,
        thumbnailFlowId: Int,
        subCategoryId: Int?
    ): Flow<Result<ActivityDetailPlayerData>> = onDemandActivityDetailDataSource.getOnDemandActivityDetail(
        activityId = activityId,
        thumbnailFlowId = thumbnailFlowId,
        subCategoryId = subCategoryId
    )

    /**
     * The arguments are passed by position and both are Int, so swapping them in either signature
     * would still compile but send the answer as the id.
     */
    override fun saveMilestone(
        milestoneId: Int,
        answer: Int
    ): Flow<Result<Unit>> = saveActivityMilestoneInteractor.saveMilestone(milestoneId, answer)

    /**
     * The arguments are passed by position, so this order must match the data source's parameter
     * order.
     */
    override fun rateActivity(
        activityId: Int,
        rate: Boolean,
        comment: String
    ): Flow<Result<Unit>> = rateActivityDataSource.rateActivity(activityId, rate, comment)

    /**
     * The companion is empty, but it gives ActivityRepo.Companion a place for extension members.
     */
    companion object
}
