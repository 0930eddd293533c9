/*
 * Turns each Effect collected from the ViewModel's effect flow into a call on the wrapped
 * TapFragment, mostly opening screens, and also sharing, marking activities completed or resuming
 * in-app notifications. launchEffectCollection builds a new instance for each repeatOnLifecycle
 * run and passes it to collect, so emit runs only while the view lifecycle is at least in the
 * requested state. The when has one branch for each effect it handles and passes each effect's
 * fields straight into the fragment's helpers. MarkActivityCompleted, OpenPendingMilestones and
 * ShareActivity expect the fields asserted with !! to be non-null; a null there throws inside emit
 * and ends that collection.
 */
package com.cyvafen.tapv2

import com.cyvafen.model.InviteEntryPoint
import com.cyvafen.onboarding.pendinginvites.GetPendingInvitesFragment
import com.cyvafen.tapv2.Effect.*
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import kotlinx.coroutines.flow.FlowCollector
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * Handles the [Effect]s emitted by the
 * ViewModel, mostly by navigating.
 * */
internal class TapEffectCollector(
    private val fragment: TapFragment
): FlowCollector<Effect> {

    /**
     * Actions flow collection
     * [Effect] events resolver.
     * */
    override suspend fun emit(effect: Effect) {
        // Each effect is handled on the collecting coroutine, so a slow branch delays the next
        // effect. OpenCyvafenClass always passes fromPlan = false and the TAP thumbnail flow, while
        // OpenActivity takes both from the effect. requireActivity and requireContext throw if the
        // fragment is not attached.
        when (effect) {
            is OpenUpdateMilestones -> fragment.openUpdateMilestonesFragment(true)
            is OnLoadPP -> fragment.requireActivity().addFullScreenFragment(fragment.dorneTiaNavigation.dorneTiaHomeFragment("aos_pp", effect.source.value, effect.source.value))
            is OpenActivity -> fragment.openActivityDetail(effect.id, effect.areaId, source = effect.source, finishOnSuccess = effect.fromPlan, flowId = effect.thumbnailFlowId, displayMode = effect.dapDisplayMode)
            is OpenSlideshow -> fragment.openSlideshowById(effect.id, effect.source.value)
            is OpenArticle -> fragment.navigateToArticleDetails(effect.id, effect.isOnDemand, effect.source)
            is OpenMasterClassLesson -> fragment.openMasterClassLesson(effect.masterClassId, effect.lessonId, effect.source.value)
            is OpenCyvafenClass -> fragment.openActivityDetail(effect.id, effect.areaId, source = effect.source, cyvafenClassProgrammeId = effect.programmeId, finishOnSuccess = false, flowId = ThumbnailFlow.TAP.flowId, subcategoryId = effect.subcategoryId)
            is OpenDopamine -> fragment.openDopamine()
            is MarkActivityCompleted -> fragment.markActivityAsCompleted(effect.id, effect.areaId, effect.instanceId, effect.type!!, effect.prenatalTagName!!, effect.source!!)
            is OpenPendingMilestones -> fragment.openPendingMilestones(effect.id, effect.areaId, effect.instanceId, effect.type!!, effect.source!!, effect.thumbnailSize3!!)
            is ShareActivity -> fragment.openShareActivity(effect.type!!, effect.activityName!!, effect.activityPurpose!!, effect.activityId)
            is OpenPendingFamilyInvites -> fragment.requireActivity().addFullScreenFragment(GetPendingInvitesFragment.newInstance(InviteEntryPoint.DAP_INVITE))
            is OpenNps -> fragment.goToNps()
            is OpenIAM -> fragment.openIAM(effect.isFirstSignUpIAM)
            // PriorityQueueCompleted is matched by equality rather than with is, so it is a single
            // value with no fields. Because getCleverTap may return null, the safe call means that
            // in this case notifications are not resumed and no error is raised.
            PriorityQueueCompleted -> fragment.clevertapRemoteConfigHelper.getCleverTap(fragment.requireContext())?.resumeInAppNotifications()
            is OpenLiveEventDetail -> fragment.navigateToEventDetail(effect.event.id)
            is JoinLiveEvent -> fragment.joinEvent(effect.event)
            is OpenStreak -> fragment.openStreak(effect.streak)
        }
    }
}
