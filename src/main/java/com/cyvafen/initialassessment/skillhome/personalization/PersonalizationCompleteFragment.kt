/*
 * Shows the closing screen of the personalization flow inside InitialAssessmentActivity, using
 * that activity's babyModel to choose single-child or twin wording. onCreate injects the
 * dependencies before onCreateView runs, because the button listener set up there calls
 * mainNavProvider. The view step also recolors the status bar. The button opens the main screen
 * and then finishes the hosting activity.
 */
package com.cyvafen.initialassessment.skillhome.personalization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.InitialAssessmentActivity
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentPersonalizationCompleteBinding
import com.cyvafen.navigation.IMainNavigationProvider
import com.cyvafen.utilitiesandroid.TextFormatter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PersonalizationCompleteFragment : Fragment() {

    private var _binding: FragmentPersonalizationCompleteBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView assigns _binding; this fragment
     * never sets it back to null.
     */
    private val binding: FragmentPersonalizationCompleteBinding get() = _binding!!
    @Inject
    lateinit var mainNavProvider: IMainNavigationProvider
    @Inject
    lateinit var userPrefs: IUserPrefsV2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before onCreateView, since the click listener there calls
        // mainNavProvider.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPersonalizationCompleteBinding.inflate(inflater, container, false)
        val root: RelativeLayout = binding.root
        val window = requireActivity().window
        // The window only applies statusBarColor when it draws system bar backgrounds and
        // translucent status is cleared, so both flags are changed before the color is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)

        // The cast requires InitialAssessmentActivity as the host and throws for any other host; a
        // null baby2 selects the single-child texts.
        val baby = (activity as InitialAssessmentActivity).babyModel
        if (baby.baby2==null) {
            val contents =
                getString(R.string.personalization_complete_content, baby.baby1.babyName)
            binding.title.text = getString(R.string.personalization_complete_title)
            // Only the single-child content goes through TextFormatter with baby1's gender; the
            // twins branch just inserts both names.
            binding.content.text =
                TextFormatter.from(requireContext(), contents).setGender(baby.baby1.gender)
                    .format()
        } else {
            binding.title.text = getString(R.string.personalization_complete_title_twins)
            binding.content.text = getString(
                R.string.personalization_complete_content_twins,
                baby.baby1.babyName, baby.baby2!!.babyName
            )
        }
        binding.personalizationCompleteText.text =
            getString(R.string.ia_personalization_complete)
        binding.btnLayout.btnActionDefault.text =
            getString(R.string.personalization_complete_button)
        binding.btnLayout.btnActionDefault.setOnClickListener {
            requireActivity().startActivity(
                mainNavProvider.intentToMainScreen(requireContext())
            )
            // Finishing after startActivity takes the assessment activity off the back stack.
            requireActivity().finish()
        }
        return root
    }

    companion object {

    }
}
