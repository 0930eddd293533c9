/*
 * Shows a Compose bottom sheet that offers other activities in place of one activity, using the
 * activity and instance ids that newInstance puts in its arguments. When the view is created it
 * logs a screen view and asks the view model to load recommendations for the activity id. The
 * screen sends user choices back through dispatchUiAction. A chosen activity is logged, published
 * on the reload event bus with the original instance id, and then the sheet is popped. The premium
 * action publishes a go-premium destination and also pops, so every exit goes through
 * closeFragment.
 */
package com.cyvafen.activitydetail.recommendedActivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IMenuNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.eventbus.GoPremiumDialogDestination
import com.cyvafen.utilitiesandroid.eventbus.GoPremiumDialogEventBus
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class RecommendedActivityBottomSheetFragment : Hilt_RecommendedActivityBottomSheetFragment() {


    /**
     * Lazy, so the arguments are read only when first used. requireArguments throws if the
     * fragment was built without arguments, and getInt gives 0 for a missing key.
     */
    private val activityId by lazy { requireArguments().getInt(ARG_ACTIVITY_ID) }
    private val instanceId by lazy { requireArguments().getInt(ARG_INSTANCE_ID) }
    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation and
     * configuration changes.
     */
    internal val viewModel: RecommendedActivityBottomSheetViewModel by viewModels()

    @Inject
    internal lateinit var recommendedActivityEventBus: ReloadActivityEventBus

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var goPremiumDialogEventBus: GoPremiumDialogEventBus

    @Inject
    lateinit var menuNavigationProvider: IMenuNavigationProvider

    @Inject
    lateinit var familyPrefs: IFamilyPrefs

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so a recreated view gets a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Gives composables access to the injected logger through LocalEventLogger. Hilt
                // injects fields in onAttach, so the lateinit fields are set by this point.
                CompositionLocalProvider(LocalEventLogger provides eventLogger) {
                    ChangeActivityBottomSheetScreen(
                        babyName = babyPrefs.babyName,
                        viewModel = viewModel,
                        onUiAction = ::dispatchUiAction,
                    )
                }
            }
        }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        eventActivityDoneView()
        // Runs on every view creation, so a recreated view asks again for recommendations for the
        // same activity id.
        viewModel.getRecommendedActivities(activityId)
    }

    internal fun dispatchUiAction(action: UiAction) {
        when (action) {
            UiAction.OnCollapse -> closeFragment()
            is UiAction.OnActivityChange -> {
                // The analytics event is logged before the result is published and the sheet
                // closes.
                logChangeCurrentActivityEvent(action.areaId)
                // Pairs the activity the user picked with the instance id this sheet was opened
                // for, not with the original activity id.
                startChangingActivityAndClose(
                    activityId = action.activityId,
                    instanceId = instanceId,
                )

                Timber
                    .tag("ChangeActivityId")
                    .d("activityId: ${action.activityId}")
            }

            is UiAction.OpenPP -> {
                // The destination is published before closing, so it goes out even if the fragment
                // is no longer added and closeFragment does nothing.
                goPremiumDialogEventBus.accept(
                    GoPremiumDialogDestination.NewActivityFromRecommended
                )
                closeFragment()
            }
        }
    }

    private fun startChangingActivityAndClose(activityId: Int, instanceId: Int) {
        // The result always carries Source.DONE_CARD and the TAP thumbnail flow id, whatever
        // opened the sheet.
        recommendedActivityEventBus.accept(
            RecommendedActivityResult(
                activityId = activityId,
                instanceId = instanceId,
                source = Source.DONE_CARD,
                thumbnailFlowId = ThumbnailFlow.TAP.flowId,
            ),
        )
        closeFragment()
    }

    private fun logChangeCurrentActivityEvent(areaId: Int) {
        // The event goes to both providers, with the raw area id mapped through CyvafenArea.fromId
        // and the current type from userExperienceHelper.
        eventLogger.logEvent(
            event = AnalyticEvent.DAP_CHANGE_ACTIVITY,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.AREA to CyvafenArea.fromId(areaId),
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
            ),
        )
    }

    private fun eventActivityDoneView() {
        eventLogger.logView(
            AnalyticEvent.S_ACTIVITY_DONE,
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
        )
    }

    private fun closeFragment() {
        // Makes late or repeated calls a no-op instead of letting requireActivity throw. It then
        // synchronously pops the top entry of the activity's back stack.
        if (isAdded) {
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }

    public companion object {

        /**
         * Stores both ids in the arguments bundle so they survive fragment recreation and the lazy
         * properties can read them.
         */
        public fun newInstance(activityId: Int, instanceId: Int): RecommendedActivityBottomSheetFragment {
            return RecommendedActivityBottomSheetFragment().apply {
                arguments = bundleOf(ARG_ACTIVITY_ID to activityId, ARG_INSTANCE_ID to instanceId)
            }
        }

        private const val ARG_ACTIVITY_ID = "arg.activity.id"
        private const val ARG_INSTANCE_ID = "arg.instance.id"
    }

}
