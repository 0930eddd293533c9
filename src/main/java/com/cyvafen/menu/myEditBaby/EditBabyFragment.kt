/*
 * Hosts the baby editing screen in a ComposeView and links it to the activity. The arguments carry
 * the source, the user's role id and the baby. onCreate hands the baby and role to the view model
 * before any composition reads its state. The screen calls back here to go back, open the daily
 * reminder for this source, launch the system photo picker, or open the progress update. A picked
 * photo returns to the view model as an OnAvatarTaken action.
 */
package com.cyvafen.menu.myEditBaby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.cyvafen.menu.myEditBaby.fileChanged.FileChangedFragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.navigation.IDailyReminderNavigationProvider
import com.cyvafen.navigation.INavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * Edits a born baby's profile (name, sex, birthday, picture), deletes the baby or makes it the
 * profile in use. Opened from the family screen with the baby and the user's role in the family;
 * role 3 (caregiver) sees the profile read-only.
 */
@AndroidEntryPoint
class EditBabyFragment : Hilt_EditBabyFragment() {

    @Inject
    lateinit var navigator: INavigator

    /**
     * Builds the reminder home fragment that onReminderClick opens for this screen's source.
     */
    @Inject
    lateinit var reminderNavigationProvider: IDailyReminderNavigationProvider

    private val viewModel by viewModels<EditBabyViewModel>()

    /**
     * Falls back to Source.MY_FAMILY when the argument is absent or of another type.
     */
    private val source: Source
        get() = requireArguments().getSerializable(ARG_SOURCE) as? Source ?: Source.MY_FAMILY

    /**
     * Registered as a property initializer, because the Activity Result API needs registration
     * before the fragment is created. A null uri means the picker closed with nothing chosen, and
     * it is ignored.
     */
    private val pickPicture =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) viewModel.dispatchAction(UiAction.OnAvatarTaken(uri))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ARG_BABY must be present, since the non-null cast throws when it is missing. This runs
        // on every onCreate, including recreation, when the view model may already hold state.
        val args = requireArguments()
        viewModel.setInitialBabyDataFromArgs(
            args.getSerializable(ARG_BABY) as BabyData,
            args.getInt(ARG_ROLE)
        )
        // Called after the initial data is set, on every creation.
        viewModel.canChangeToProfile()
        // Skipped when restoring from saved state, so recreating the fragment does not call it a
        // second time.
        if (savedInstanceState == null) viewModel.eventSMenuEditBaby()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition with the fragment's view rather than when the view detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Back goes through the activity's dispatcher, so any registered back callbacks run
            // before the default handling.
            EditBabyScreen(
                model = viewModel,
                navigateToUpdateProgress = ::openUpdateProgress,
                onBackPress = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                onReminderClick = {
                    requireActivity().addFullScreenFragment(
                        reminderNavigationProvider.provideReminderHomeFragment(source)
                    )
                },
                onChangePicture = {
                    pickPicture.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }
            )
        }
    }

    /**
     * A changed birthday or gestation age asks the user to update the baby's progress.
     */
    private fun openUpdateProgress() {
        // Reads the state as it is at tap time. A null name or gender is passed on as an empty
        // string, and the age text is built by the view model.
        val state = viewModel.uiState.value
        requireActivity().addFullScreenFragment(
            FileChangedFragment.newInstance(
                fileUpdated = state.fileUpdated,
                babyName = state.babyData.name.orEmpty(),
                id = state.babyData.id,
                babyAgeBody = viewModel.buildBabyAgeBodyForAgeChange(),
                gender = state.babyData.gender.orEmpty()
            )
        )
    }

    companion object {
        /**
         * Argument keys, written only by newInstance.
         */
        private const val ARG_SOURCE = "edit.baby.source"
        private const val ARG_ROLE = "edit.baby.role"
        private const val ARG_BABY = "edit.baby.data"

        /**
         * The source and the baby are stored as Serializable and the role as an int; onCreate and
         * the source getter read them back.
         */
        fun newInstance(source: Source, roleId: Int, babyData: BabyData) =
            EditBabyFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_SOURCE, source)
                    putInt(ARG_ROLE, roleId)
                    putSerializable(ARG_BABY, babyData)
                }
            }
    }
}
