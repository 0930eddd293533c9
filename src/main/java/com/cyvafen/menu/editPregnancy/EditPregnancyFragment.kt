/*
 * Hosts EditPregnancyScreen in a ComposeView and connects its callbacks to work the screen can't
 * do itself: the photo picker, the back dispatcher and the birth-confirmation dialog. onCreate
 * hands the pregnancy data and role from the arguments to EditPregnancyViewModel, which the screen
 * then reads. It also logs the edit event on first creation. A picked image reaches the view model
 * as UiAction.OnAvatarTaken.
 */
package com.cyvafen.menu.editPregnancy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.menu.editbaby.ConfirmBabyBornDialogFragment
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.myFamily.BabyData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Edits a pregnancy (name, sex, due date, picture), deletes it, or starts "my baby was born".
 * Opened from the family screen with the pregnancy and the user's role in the family.
 */
@AndroidEntryPoint
class EditPregnancyFragment : Hilt_EditPregnancyFragment() {

    @Inject
    lateinit var eventLogger: IEventLogger

    private val viewModel by viewModels<EditPregnancyViewModel>()

    /**
     * Registered as a field initializer, since registerForActivityResult must run before the
     * fragment is created. uri is null when the user leaves the picker without choosing.
     */
    private val pickPicture =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) viewModel.dispatchAction(UiAction.OnAvatarTaken(uri))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // The unchecked cast throws if ARG_BABY is missing, and a missing ARG_ROLE reads as 0.
        // This runs again on each re-creation with the same arguments.
        viewModel.setInitialBabyDataFromArgs(
            args.getSerializable(ARG_BABY) as BabyData,
            args.getInt(ARG_ROLE)
        )
        viewModel.canChangeToProfile()
        // A null state means a first creation, so a restore after rotation or process death
        // doesn't log the event twice.
        if (savedInstanceState == null) {
            val source = args.getSerializable(ARG_SOURCE) as? Source ?: Source.MY_FAMILY
            eventLogger.logEvent(
                event = AnalyticEvent.MENU_EDIT_BABY,
                providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                params = mapOf(EventParam.SOURCE to source.value)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so it is released
        // when the view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            EditPregnancyScreen(
                viewModel = viewModel,
                onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                onChangePicture = {
                    pickPicture.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                },
                myBabyWasBornClicked = {
                    ConfirmBabyBornDialogFragment.newInstance()
                        .show(childFragmentManager, ConfirmBabyBornDialogFragment::class.java.simpleName)
                }
            )
        }
    }

    companion object {
        private const val ARG_SOURCE = "edit.pregnancy.source"
        private const val ARG_ROLE = "edit.pregnancy.role"
        private const val ARG_BABY = "edit.pregnancy.data"

        /**
         * Every value onCreate reads is stored here; babyData must be set, since onCreate casts it
         * with no fallback.
         */
        fun newInstance(source: Source, roleId: Int, babyData: BabyData) =
            EditPregnancyFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_SOURCE, source)
                    putInt(ARG_ROLE, roleId)
                    putSerializable(ARG_BABY, babyData)
                }
            }
    }
}
