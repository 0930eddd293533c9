/*
 * Shows an on-track encouragement screen built from a baby name and two milestone counts supplied
 * as fragment arguments. newInstance writes them to a Bundle, onCreate reads them into fields, and
 * onViewCreated fills the title, a subtitle with the capitalised name, and the count text. The
 * continue button pops the back stack via a click subscription stored in the injected
 * CompositeDisposable. onDestroyView clears both the binding and that subscription, so a view
 * rebuilt later subscribes afresh.
 */
package com.cyvafen.milestones.dopamineshots

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.cyvafen.milestones.R
import com.cyvafen.milestones.databinding.FragmentDopamineShotOnTrackBinding
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import javax.inject.Inject

class OnTrackDopamineFragment : DaggerFragment() {

    private var _binding: FragmentDopamineShotOnTrackBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding: FragmentDopamineShotOnTrackBinding get() = _binding!!

    private lateinit var babyName: String
    private var milestonesAchieved = 0
    private var totalMilestonesInSkill = 0

    @Inject
    lateinit var disposable: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)
        requireArguments().run {
            // A missing name key turns into the literal text "null" through toString rather than
            // failing.
            babyName = getString(ARG_BABY_NAME).toString()
            milestonesAchieved = getInt(ARG_MILESTONES_ACHIEVED)
            // Counts default to 0 if their keys are missing.
            totalMilestonesInSkill = getInt(ARG_TOTAL_MILESTONES_IN_SKILL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDopamineShotOnTrackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("$TAG onViewCreated(stateIsNull: ${savedInstanceState == null})")
        binding.run {
            title.text = getString(R.string.dopamine_on_track_title)
            // capitalize changes only the first letter, e.g. "baby" to "Baby".
            subtitle.text = getString(R.string.dopamine_on_track_body, babyName.capitalize())
            // Achieved and total fill the shared count string in that order.
            count.text = getString(
                R.string.dopamine_milestone_count,
                milestonesAchieved,
                totalMilestonesInSkill
            )
        }
        // Clicking removes this screen from the back stack and shows the previous one.
        binding.continueButton.click().subscribe {
            requireFragmentManager().popBackStack()
        }.addTo(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // clear keeps the composite reusable for the next view's click subscription, unlike
        // dispose.
        disposable.clear()
    }

    companion object {
        private val TAG = OnTrackDopamineFragment::class.java.simpleName
        private const val ARG_BABY_NAME = "baby_name"
        private const val ARG_MILESTONES_ACHIEVED = "milestones_achieved"
        private const val ARG_TOTAL_MILESTONES_IN_SKILL = "total_milestones_in_skill"

        /**
         * Writes the same keys onCreate reads; a renamed key here would leave fields at "null" or
         * 0.
         */
        fun newInstance(
            babyName: String,
            milestonesAchieved: Int,
            totalMilestonesInSkill: Int
        ): OnTrackDopamineFragment = OnTrackDopamineFragment().apply {
            arguments = bundleOf(
                ARG_BABY_NAME to babyName,
                ARG_MILESTONES_ACHIEVED to milestonesAchieved,
                ARG_TOTAL_MILESTONES_IN_SKILL to totalMilestonesInSkill
            )
        }
    }
}
