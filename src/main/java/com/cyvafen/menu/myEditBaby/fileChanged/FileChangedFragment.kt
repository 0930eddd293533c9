/*
 * Shows a Compose screen about a changed baby record and, when the user moves on, opens the
 * initial assessment flow. newInstance packs file text, baby name, id, age body and gender into
 * the arguments bundle. onCreate copies them into the view model before any view exists. The
 * screen's callback stores the view model's baby id and name in babyPrefs, pops the back stack and
 * adds the assessment fragment.
 */
package com.cyvafen.menu.myEditBaby.fileChanged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.babies.BabyAgeBody
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IIANavigationProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class FileChangedFragment : Hilt_FileChangedFragment() {

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var iaNavigationProvider: IIANavigationProvider

    private val viewModel: FileChangedViewModel by viewModels()

    companion object {
        private const val ARG_FILE_UPDATED = "ARG_FILE_UPDATED"
        private const val ARG_BABY_NAME = "ARG_BABY_NAME"
        private const val ARG_BABY_ID = "ARG_BABY_ID"
        private const val ARG_BABY_AGE_BODY = "ARG_BABY_AGE_BODY"
        private const val ARG_BABY_GENDER = "ARG_BABY_GENDER"

        // Build this fragment only through this factory: onCreate expects every key it writes and
        // throws if one is missing.
        fun newInstance(
            fileUpdated: String,
            babyName: String,
            id: Int,
            babyAgeBody: BabyAgeBody,
            gender: String
        ): FileChangedFragment {
            return FileChangedFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FILE_UPDATED, fileUpdated)
                    putString(ARG_BABY_NAME, babyName)
                    putInt(ARG_BABY_ID, id)
                    putSerializable(ARG_BABY_AGE_BODY, babyAgeBody)
                    putSerializable(ARG_BABY_GENDER, gender)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! and the cast on BabyAgeBody mean a bundle lacking any of these keys fails here
        // rather than later in the screen.
        viewModel.setFileUpdateFromArgs(requireArguments().getString(ARG_FILE_UPDATED)!!)
        viewModel.setBabyNameFromArgs(requireArguments().getString(ARG_BABY_NAME)!!)
        viewModel.setBabyIdFromArgs(requireArguments().getInt(ARG_BABY_ID))
        viewModel.setBabyAgeBodyFromArgs(requireArguments().getSerializable(ARG_BABY_AGE_BODY) as BabyAgeBody)
        viewModel.setBabyGenderFromArgs(requireArguments().getString(ARG_BABY_GENDER)!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The screen gets only this callback, which runs navigateToUpdateAssessment.
                BirthdateChangedScreen(
                    { navigateToUpdateAssessment() }
                )
            }
        }
    }

    private fun navigateToUpdateAssessment() {
        // Reads the id and name the view model received in onCreate, so prefs point at this baby
        // before the assessment opens.
        babyPrefs.setBabyId(viewModel.uiState.value.babyId)
        babyPrefs.setBabyName(viewModel.uiState.value.babyName)

        // Pops the top back-stack entry, then adds the assessment fragment full screen with
        // Source.MENU.
        activity?.supportFragmentManager?.popBackStack()
        activity?.addFullScreenFragment(
            iaNavigationProvider.provideInitialAssessmentFragment(Source.MENU)
        )
    }
}
