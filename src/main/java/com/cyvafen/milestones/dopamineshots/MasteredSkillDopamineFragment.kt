/*
 * Shows a celebration screen for a skill whose milestones are reached, built from a baby name, a
 * skill name and two milestone counts. newInstance stores these as fragment arguments, onCreate
 * copies them into fields, and onViewCreated writes the title, the subtitle with both names, and
 * the count text. The continue button pops the back stack through a click subscription kept in the
 * injected CompositeDisposable, which onDestroyView clears together with the binding. The order is
 * fixed: arguments are read in onCreate before the view is built, and the binding exists only from
 * onCreateView to onDestroyView.
 */
package com.cyvafen.milestones.dopamineshots

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.cyvafen.milestones.R
import com.cyvafen.milestones.databinding.FragmentDopamineShotMasteredSkillBinding
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import javax.inject.Inject

class MasteredSkillDopamineFragment : DaggerFragment() {

    private var _binding: FragmentDopamineShotMasteredSkillBinding? = null
    /**
     * Throws if used outside the view's lifetime, since _binding is null then.
     */
    private val binding: FragmentDopamineShotMasteredSkillBinding get() = _binding!!

    private lateinit var babyName: String
    private lateinit var skillName: String
    private var milestonesAchieved = 0
    private var totalMilestonesInSkill = 0

    @Inject
    lateinit var disposable: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)
        requireArguments().run {
            // toString on the nullable getString result means a missing key becomes the text
            // "null" instead of an exception.
            babyName = getString(ARG_BABY_NAME).toString()
            skillName = getString(ARG_SKILL_NAME).toString()
            milestonesAchieved = getInt(ARG_MILESTONES_ACHIEVED)
            // getInt falls back to 0 when the key is absent.
            totalMilestonesInSkill = getInt(ARG_TOTAL_MILESTONES_IN_SKILL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDopamineShotMasteredSkillBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("$TAG onViewCreated(stateIsNull: ${savedInstanceState == null})")
        binding.run {
            title.text = getString(R.string.dopamine_mastered_skill_title)
            subtitle.text = getString(
                R.string.dopamine_mastered_skill_body,
                babyName.replaceFirstChar { it.uppercase() },
                skillName
            )
            // Format arguments are achieved then total, matching the shared
            // dopamine_milestone_count string.
            count.text = getString(
                R.string.dopamine_milestone_count,
                milestonesAchieved,
                totalMilestonesInSkill
            )
        }
        // A new subscription is made on every view creation; the previous one was removed by clear
        // in onDestroyView.
        binding.continueButton.click().subscribe {
            requireFragmentManager().popBackStack()
        }.addTo(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // clear, not dispose, so the same composite accepts the next view's subscription after
        // returning from the back stack.
        disposable.clear()
    }

    companion object {
        private val TAG = MasteredSkillDopamineFragment::class.java.simpleName
        private const val ARG_BABY_NAME = "baby_name"
        private const val ARG_SKILL_NAME = "skill_name"
        private const val ARG_MILESTONES_ACHIEVED = "milestones_achieved"
        private const val ARG_TOTAL_MILESTONES_IN_SKILL = "total_milestones_in_skill"

        /**
         * The keys written here must match the reads in onCreate, or the fields get "null" or 0.
         */
        fun newInstance(
            babyName: String,
            skillName: String,
            milestonesAchieved: Int,
            totalMilestonesInSkill: Int
        ): MasteredSkillDopamineFragment = MasteredSkillDopamineFragment().apply {
            arguments = bundleOf(
                ARG_BABY_NAME to babyName,
                ARG_SKILL_NAME to skillName,
                ARG_MILESTONES_ACHIEVED to milestonesAchieved,
                ARG_TOTAL_MILESTONES_IN_SKILL to totalMilestonesInSkill
            )
        }
    }
}
