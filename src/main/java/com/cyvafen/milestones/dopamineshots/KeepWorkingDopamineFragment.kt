/*
 * Shows an encouragement screen from a gender value and two milestone counts passed as fragment
 * arguments. newInstance packs them into a Bundle, onCreate reads them back before any view
 * exists, and onViewCreated fills the title, the gender-aware subtitle and the count text. The
 * continue button pops the back stack through a click subscription held in the injected
 * CompositeDisposable. That subscription and the binding are both dropped in onDestroyView, so
 * each recreated view gets its own fresh subscription.
 */
package com.cyvafen.milestones.dopamineshots

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.cyvafen.milestones.R
import com.cyvafen.milestones.databinding.FragmentDopamineShotKeepWorkingBinding
import com.cyvafen.model.common.Gender
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import javax.inject.Inject

class KeepWorkingDopamineFragment : DaggerFragment() {

    private var _binding: FragmentDopamineShotKeepWorkingBinding? = null
    /**
     * Non-null view binding, valid only between onCreateView and onDestroyView; reading it outside
     * that window throws a NullPointerException.
     */
    private val binding: FragmentDopamineShotKeepWorkingBinding get() = _binding!!

    private lateinit var gender: Gender
    private var milestonesAchieved = 0
    private var totalMilestonesInSkill = 0

    @Inject
    lateinit var disposable: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, so instances must
        // come from newInstance; a missing count key reads as 0.
        requireArguments().run {
            // Gender travels through the Bundle as its value string and is turned back into a
            // Gender here.
            gender = Gender.fromValue(getString(ARG_GENDER))
            milestonesAchieved = getInt(ARG_MILESTONES_ACHIEVED)
            totalMilestonesInSkill = getInt(ARG_TOTAL_MILESTONES_IN_SKILL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDopamineShotKeepWorkingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("$TAG onViewCreated(stateIsNull: ${savedInstanceState == null})")
        binding.title.text = getString(R.string.dopamine_keep_working_title)
        // The body text is passed through TextFormatter with the stored gender rather than used as
        // is.
        binding.subtitle.text = TextFormatter.from(
            requireContext(),
            getString(R.string.dopamine_keep_working_body)
        ).setGender(gender).format()
        // The achieved and total counts fill the count string in that order, e.g. 3 then 8.
        binding.count.text = getString(
            R.string.dopamine_milestone_count,
            milestonesAchieved,
            totalMilestonesInSkill
        )
        // Each click pops this fragment off the back stack and returns to the previous screen.
        binding.continueButton.click().subscribe {
            requireFragmentManager().popBackStack()
        }.addTo(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // clear disposes the click subscription but leaves the composite usable, so a view
        // recreated from the back stack can add a new one; dispose would instantly dispose later
        // additions.
        disposable.clear()
    }

    companion object {
        private val TAG = KeepWorkingDopamineFragment::class.java.simpleName
        private const val ARG_GENDER = "gender"
        private const val ARG_MILESTONES_ACHIEVED = "milestones_achieved"
        private const val ARG_TOTAL_MILESTONES_IN_SKILL = "total_milestones_in_skill"

        /**
         * Only place that writes the argument keys onCreate reads, so keys and value types here
         * must match those reads.
         */
        fun newInstance(
            gender: Gender,
            milestonesAchieved: Int,
            totalMilestonesInSkill: Int
        ): KeepWorkingDopamineFragment {
            return KeepWorkingDopamineFragment().apply {
                arguments = bundleOf(
                    ARG_GENDER to gender.value,
                    ARG_MILESTONES_ACHIEVED to milestonesAchieved,
                    ARG_TOTAL_MILESTONES_IN_SKILL to totalMilestonesInSkill
                )
            }
        }

    }
}
