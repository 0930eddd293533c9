/*
 * Shows one activity's detail screen and carries out what the screen asks that needs Android.
 * onCreate reads the launch extras written by newInstance and starts the load in
 * ActivityDetailPlayerViewModel. It then collects the view model's effects and sets the Compose
 * content. Each screen action goes through onUiAction: back, links, the milestones sheet and
 * changing the activity are handled here, and every other action is passed to the view model.
 * Effects coming back (share, premium process, milestones after done, full-screen player) are
 * turned into intents, fragments or event-bus calls in onEffect.
 */
package com.cyvafen.activitydetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.cyvafen.activitydetail.activitydetailplayer.ActivityDetailPlayerViewModel
import com.cyvafen.activitydetail.activitydetailplayer.state.Effect
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.milestones.MarkMilestonesDialogFragment
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IVideoPlayerNavigator
import com.cyvafen.utilities.ActivityType
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.ui.changeactivity.suggest.SuggestActivityDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * Hosts [ActivityDetailScreen] for one activity. The screen's actions go to the view model; what
 * needs Android (closing, the share sheet, opening a link, the premium process, the milestones
 * sheet, changing the activity, the full-screen player) is done here.
 */
@AndroidEntryPoint
class ActivityDetailActivity : Hilt_ActivityDetailActivity() {

    /**
     * Opens the premium process, both for a non-premium change-activity tap and for the OnLoadPP
     * effect.
     */
    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    /**
     * Gives the premium check that picks the branch in changeActivity, and the type sent with its
     * analytics event.
     */
    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * Used only to log the change-activity event.
     */
    @Inject
    lateinit var eventLogger: IEventLogger

    /**
     * Builds the intent for the full-screen player from an OnFullScreenPlayer effect.
     */
    @Inject
    lateinit var videoPlayerNavigator: IVideoPlayerNavigator

    /**
     * Scoped to this activity, so the same instance and its state survive a configuration change.
     */
    private val viewModel: ActivityDetailPlayerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives -1 as the activity id.
        val activityId = intent.getIntExtra(ACTIVITY_ID, -1)
        val typeId = intent.getIntExtra(ACTIVITY_TYPE, ActivityType.Cyvafen.id)
        val openFromPlan = intent.getBooleanExtra(OPEN_FROM_PLAN, false)
        // With no SOURCE extra the source is Source.UNDEFINED.
        val source = intent.getStringExtra(SOURCE)?.let(Source::fromValue) ?: Source.UNDEFINED
        // On recreation the kept view model already holds the loaded state, so the load runs only
        // on the first creation.
        if (savedInstanceState == null) {
            // collectionId, thumbnailFlowId and subCategoryId are null here, so the view model
            // picks the thumbnail flow from the source.
            viewModel.loadActivity(activityId, null, typeId, openFromPlan, source, null, null)
        }
        // effect is backed by a StateFlow, which hands a new collector its current value at once.
        // After recreation that value is the last effect, already handled, so one value is
        // dropped. Without the drop, a rotation after sharing would open the share sheet again.
        val retainedEffects = if (savedInstanceState == null) 0 else 1
        // The StateFlow starts at null, and null values are skipped.
        lifecycleScope.launch { viewModel.effect.drop(retainedEffects).collect { it?.let(::onEffect) } }
        setContent {
            ActivityDetailScreen(
                viewModel = viewModel,
                id = activityId,
                collectionId = null,
                showMilestones = true,
                typeId = typeId,
                openFromPlan = openFromPlan,
                source = source,
                thumbnailFlowId = null,
                subCategoryId = null,
                dapDisplayMode = null,
                onUiAction = ::onUiAction
            )
        }
    }

    /**
     * Actions that need an Activity, a fragment manager or the intent are handled here. All others
     * go to the view model's own onUiAction.
     */
    internal fun onUiAction(action: UiAction) {
        when (action) {
            UiAction.OnBackClick -> finish()
            is UiAction.OnOpenResourceClick -> openUrl(action.url)
            is UiAction.OnToyClick -> openUrl(action.toyUrl)
            is UiAction.OnWorksheetClick -> openUrl(action.worksheetUrl)
            is UiAction.OnLoadMilestonesClick -> openMilestones(action.areaId, isDoneFlow = false)
            is UiAction.OnChangeActivity -> changeActivity(action.activityId, action.areaId)
            else -> viewModel.onUiAction(action)
        }
    }

    /** The sheet of the milestones the activity works on; after marking it done, [isDoneFlow]. */
    private fun openMilestones(areaId: Int, isDoneFlow: Boolean) {
        // Reads the current state once. If the detail has not loaded yet, the activity id falls
        // back to the launch extra.
        val state = viewModel.uiState.value
        MarkMilestonesDialogFragment.newInstance(
            areaId = areaId,
            activityId = state.activityDetail?.id ?: intent.getIntExtra(ACTIVITY_ID, -1),
            source = state.source.value,
            programmeId = null,
            isDoneFlow = isDoneFlow,
            hasRecommendedAct = state.hasRecommendedActivities
        ).also { addFullScreenFragment(it) }
    }

    /**
     * A premium user picks why the activity should change, then one of the suggestions; the plan
     * gets the change through ChangeActivityEventBus. Anyone else is offered the premium process.
     */
    private fun changeActivity(activityId: Int, areaId: Int) {
        // Logged before the premium check, so the tap is counted for premium and non-premium users
        // alike.
        eventLogger.logEvent(
            AnalyticEvent.DAP_CHANGE_ACTIVITY,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.AREA to CyvafenArea.fromId(areaId),
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
        // Premium users get the suggestion dialog with the current thumbnail flow id. Everyone
        // else goes to the premium process, tagged with Source.DAP_CHANGE_ACT.
        if (userExperienceHelper.isPremiumUser) {
            SuggestActivityDialogFragment.newInstance(activityId, areaId, viewModel.uiState.value.thumbnailFlowId)
                .show(supportFragmentManager, null)
        } else {
            openPPEventBus.accept(OpenPPEventBus.Params(source = Source.DAP_CHANGE_ACT))
        }
    }

    private fun onEffect(effect: Effect) {
        // Only these four effects are acted on here; DisplayRateBottomSheet,
        // OnRecommendedContentClick and the rest fall into else. OnValidateMilestonesFlow opens
        // the milestones sheet with isDoneFlow = true. Its area comes from the loaded detail, or
        // else from the AREA_ID extra, where a missing extra gives 0.
        when (effect) {
            is Effect.OnShareLink -> startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, effect.sharableLink),
                    null
                )
            )
            is Effect.OnLoadPP -> openPPEventBus.accept(OpenPPEventBus.Params(source = Source.ACTIVITY_PLAYER))
            is Effect.OnValidateMilestonesFlow ->
                openMilestones(viewModel.uiState.value.activityDetail?.areaId ?: intent.getIntExtra(AREA_ID, 0), isDoneFlow = true)
            is Effect.OnFullScreenPlayer -> startActivity(
                videoPlayerNavigator.videoPlayerIntent(
                    context = this,
                    url = ArrayList(effect.urlArray),
                    activityId = effect.activityId,
                    isSkipActive = effect.isSkipActive,
                    skipSeconds = effect.skipSecond,
                    showChangeActivity = false,
                    currentTime = effect.currentTime
                )
            )
            else -> Unit
        }
    }

    /**
     * Passes the URL as-is to whatever app handles ACTION_VIEW for it.
     */
    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }

    /**
     * These keys are written by newInstance and read back in onCreate and the milestone code, so
     * both sides must stay in step.
     */
    companion object {
        private const val ACTIVITY_ID = "ACTIVITY_ID"
        /**
         * Read only as the fallback area of the milestones flow.
         */
        private const val AREA_ID = "AREA_ID"
        private const val SOURCE = "SOURCE"
        private const val ACTIVITY_TYPE = "ACTIVITY_TYPE"
        private const val OPEN_FROM_PLAN = "OPEN_FROM_PLAN"

        /**
         * A null source is stored as a null extra, which onCreate reads as Source.UNDEFINED.
         */
        fun newInstance(
            context: Context,
            activityId: Int,
            areaId: Int,
            source: String?,
            activityType: Int,
            openFromPlan: Boolean
        ): Intent = Intent(context, ActivityDetailActivity::class.java)
            .putExtra(ACTIVITY_ID, activityId)
            .putExtra(AREA_ID, areaId)
            .putExtra(SOURCE, source)
            .putExtra(ACTIVITY_TYPE, activityType)
            .putExtra(OPEN_FROM_PLAN, openFromPlan)
    }
}
