/*
 * Hosts the onboarding screen for adding a baby, built in Compose. onCreate copies the launch
 * arguments into fields, and onCreateView passes those fields and the view model to AddBabyScreen.
 * The screen's back callback finishes the host activity. Its paywall callback starts the
 * initial-assessment activity and then finishes. Once the view exists, the fragment logs a view
 * event and whether Google Play Services is available, both tagged with the source. Build it
 * through newInstance, because onCreate needs the arguments bundle.
 */
package com.cyvafen.onboarding.addbaby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.model.initialassessment.IAStartingPoint
import com.cyvafen.utilities.addfamilymember.AddBabyFlow
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.app.isGooglePlayServicesAvailable
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * AddBabyFragment handles the UI flow when the user creates a new baby profile on-boarding
 */
@AndroidEntryPoint
class AddBabyFragment : Hilt_AddBabyFragment() {

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var iaNavigationProvider: IIANavigationProvider

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    /**
     * Default source, kept when the arguments hold no source string.
     */
    private var source: Source = Source.ADD_BABY

    private val viewModel by viewModels<AddBabyViewModel>()

    private var userCanAddANewPrenatal = false

    private var addBabyFlow: AddBabyFlow? = null

    /**
     * -1 means no family was chosen. The same default applies when the bundle lacks the key.
     */
    private var selectedFamilyId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // requireArguments throws IllegalStateException if arguments were never set, so construct
        // through newInstance.
        requireArguments().let {
            source = if (it.getString(ARG_SOURCE) != null) {
                Source.fromValue(it.getString(ARG_SOURCE)!!)
            } else {
                Source.ADD_BABY
            }
            // Reads false when the key is absent.
            userCanAddANewPrenatal = it.getBoolean(ARG_USER_CAN_CREATE_PRENATAL)
            // The safe cast gives null when the value is missing or of another type, instead of
            // throwing.
            addBabyFlow = it.getSerializable(ARG_ADD_BABY_FLOW) as? AddBabyFlow
            selectedFamilyId = it.getInt(ARG_SELECTED_FAMILY_ID, -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so a recreated
            // fragment view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // Screen defined in AddBabyScreen.kt
                AddBabyScreen(
                    viewModel = viewModel,
                    source = source,
                    userCanAddANewPrenatal = userCanAddANewPrenatal,
                    addBabyFlow = addBabyFlow,
                    selectedFamilyId = selectedFamilyId,
                    onBackClick = {
                        this@AddBabyFragment.requireActivity().finish()
                    },
                    navigateToPaywall = {
                        moveToIAScreen()
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // Runs on every view creation, so a recreated view logs both events again.
        logEventView()
        logIfGMSIAvailable()
    }

    /**
     * The assessment flow always starts at IA_CREATING_PLAN with Source.MENU, whatever source this
     * fragment received. Finishing afterwards keeps Back from returning to this screen.
     */
    private fun moveToIAScreen() {
        val iaIntent = iaNavigationProvider.provideIAIntent(requireContext(), IAStartingPoint.IA_CREATING_PLAN, Source.MENU)
        startActivity(iaIntent)
        requireActivity().finish()
    }

    /**
     * Logs the View event with the Source parameter.
     */
    private fun logEventView() {
        eventLogger.logView(
            event = AnalyticEvent.S_OB_CREATE_BABY,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.SOURCE to source.value)
        )
    }

    /**
     * Logs whether Google Play Services is available on the device.
     */
    private fun logIfGMSIAvailable() {
        val isAvailable = requireContext().isGooglePlayServicesAvailable()
        // Goes to three providers, one more than the view event. IS_ACTIVE carries the Play
        // Services check as a Boolean.
        eventLogger.logEvent(
            event = AnalyticEvent.GMS_AVAILABLE,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CYVAFEN),
            params = mapOf(EventParam.SOURCE to source.value, EventParam.IS_ACTIVE to isAvailable)
        )
    }

    companion object {
        /**
         * Label passed to the LifecycleLogger observer added in onCreate.
         */
        private val TAG: String = AddBabyFragment::class.java.getSimpleName()

        private const val ARG_SOURCE = "arg.source"
        private const val ARG_USER_CAN_CREATE_PRENATAL = "arg.user.can.add.a.prenatal"
        private const val ARG_ADD_BABY_FLOW = "key.add.baby.flow"
        private const val ARG_SELECTED_FAMILY_ID = "key.selected.family.id"

        /**
         * Only this factory fills the bundle that onCreate reads. A null addBabyFlow is stored as
         * null and read back as null.
         */
        fun newInstance(source: String, userCanAddANewPrenatal: Boolean, addBabyFlow: AddBabyFlow?, selectedFamilyId: Int): AddBabyFragment {
            return AddBabyFragment().apply {
                arguments = bundleOf(ARG_SOURCE to source,
                    ARG_USER_CAN_CREATE_PRENATAL to userCanAddANewPrenatal,
                    ARG_ADD_BABY_FLOW to addBabyFlow,
                    ARG_SELECTED_FAMILY_ID to selectedFamilyId
                )
            }
        }
    }
}
