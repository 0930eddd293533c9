/*
 * Fills a static explainer screen about percentile results, choosing single-child or twin strings
 * from the host SkillFullViewActivity's babyModel. Every text is set once in onCreateView by
 * formatting string resources with baby names or a noun resource. The only action is a button that
 * finishes the activity. The binding is released in onDestroyView, so nothing may read it after
 * the view is gone.
 */
package com.cyvafen.initialassessment.skillhome.skillfullviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentSkillResultCalculatedBinding
import com.cyvafen.utilitiesandroid.TextFormatter

/**
 * A simple [Fragment] subclass.
 * Use the [ResultCalculatedFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ResultCalculatedFragment : Fragment() {
    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentSkillResultCalculatedBinding? = null
    /**
     * Non-null accessor; reading it outside that window throws a NullPointerException.
     */
    private val binding: FragmentSkillResultCalculatedBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSkillResultCalculatedBinding.inflate(inflater, container, false)
        val root: ScrollView = binding.root
        // Requires SkillFullViewActivity as the host; that activity assigns babyModel in onCreate
        // before it adds this fragment, so the model is ready here.
        val baby = (activity as SkillFullViewActivity).babyModel
        if (baby.baby2 == null) {
            val title = getString(R.string.results_calculated_title, baby.baby1.babyName)
            // In the single-child branch only the title and section 3 go through TextFormatter
            // with baby1's gender; sections 2 and 4 just insert the noun string.
            binding.tvTitle.text =
                TextFormatter.from(requireContext(), title).setGender(baby.baby1.gender)
                    .format()
            binding.tvSection2.text = getString(
                R.string.what_does_my_child_s_percentile_mean,
                getString(com.cyvafen.utilitiesandroid.R.string.child)
            )
            binding.tvSection4.text = getString(
                R.string.what_if_my_child_is_at_a_low_percentile,
                getString(com.cyvafen.utilitiesandroid.R.string.child)
            )
            val content = getString(
                R.string.the_percentile_indicates_the_position_of_your_child_s_score,
                getString(com.cyvafen.utilitiesandroid.R.string.your_child)
            )
            binding.tvSection3.text =
                TextFormatter.from(requireContext(), content).setGender(baby.baby1.gender)
                    .format()
        } else {
            // The twin branch puts both names straight into the title and uses the twins noun
            // variants for every section, with no gender formatting.
            binding.tvTitle.text = getString(
                R.string.how_are_pBaby_s_results_calculated_twins,
                baby.baby1.babyName, baby.baby2!!.babyName
            )
            binding.tvSection2.text = getString(
                R.string.what_does_my_child_s_percentile_mean,
                getString(com.cyvafen.utilitiesandroid.R.string.child_twins)
            )
            binding.tvSection4.text = getString(
                R.string.what_if_my_child_is_at_a_low_percentile,
                getString(com.cyvafen.utilitiesandroid.R.string.child_twins)
            )
            binding.tvSection3.text = getString(
                R.string.the_percentile_indicates_the_position_of_your_child_s_score,
                getString(com.cyvafen.utilitiesandroid.R.string.your_child_twins)
            )
        }
        // Setting visibility here makes the button visible whatever its layout default is.
        binding.compButtonLoader.btnActionDefault.visibility = View.VISIBLE
        binding.compButtonLoader.btnActionDefault.text = getString(R.string.ok_go_it)
        binding.compButtonLoader.btnActionDefault.setOnClickListener {
            requireActivity().finish()
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        @JvmStatic
        fun newInstance(): ResultCalculatedFragment {
            return ResultCalculatedFragment()
        }
    }
}
