/*
 * Shows the skills of one developmental area as a list for the current baby, driven by an injected
 * presenter. The fragment turns error-container taps and adapter skill clicks into ui events fed
 * into presenter.uiEvents, and renders each ui model the presenter emits. The area arrives as a
 * serializable "AREA" argument read in onCreate. Subscriptions start in onStart and are cleared in
 * onStop and onDestroyView. A model carrying openSkillMilestones swaps the activity content for
 * that skill's milestones screen, with a back-stack entry.
 */
package com.cyvafen.milestones.allskills

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.answerskillmilestones.SkillMilestonesFragment
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.milestones.allskills.skilladapter.AreaSkillAdapter
import com.cyvafen.milestones.databinding.FragmentAreaSkillsBinding
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class AreaSkillsFragment : Fragment() {

    @Inject
    lateinit var presenter: AreaSkillsPresenter

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var eventLogger: IEventLogger

    private var _binding: FragmentAreaSkillsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var area: CyvafenArea
    private val areaSkillAdapter = AreaSkillAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be built through newInstance: requireArguments throws if arguments are
        // missing, and the cast fails if the "AREA" value is not a CyvafenArea.
        area = requireArguments().getSerializable("AREA") as CyvafenArea
        lifecycle.addObserver(LifecycleLogger("$TAG ${area.areaName}"))
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are already set when
        // onCreate and later callbacks use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAreaSkillsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning from the milestones screen via the back stack
        // logs the view event again.
        eventLogger.logEvent(
            AnalyticEvent.SKILLS_VIEW_ALL_SKILLS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.AREA to area.areaName,
                EventParam.BABY_AGE to babyPrefs.babyDevAgeInMonths
            )
        )
        binding.recyclerView.let {
            // This animation is what scheduleLayoutAnimation in render replays.
            it.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                it.context,
                R.anim.layout_animation_from_bottom
            )
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = areaSkillAdapter
        }
    }

    override fun onStart() {
        super.onStart()
        // The model subscription is set up before the event stream below, so models produced by
        // the initial load request are rendered.
        presenter.uiModel
            .subscribe { render(it) }
            .addTo(disposables)
        // startWithItem sends a load request on every onStart, and each error-container tap
        // retries with the same area and baby ids.
        Observable.merge(
            binding.errorContainer.clicks().map { AreaSkillsUiEvent.LoadAreaSkills(area.id, babyPrefs.babyId) },
            areaSkillAdapter.skillClicks.map { AreaSkillsUiEvent.SkillClicked(it) }
        ).startWithItem(AreaSkillsUiEvent.LoadAreaSkills(area.id, babyPrefs.babyId))
            .subscribe(presenter.uiEvents)
            .addTo(disposables)
    }

    override fun onStop() {
        super.onStop()
        // clear disposes the subscriptions but keeps the composite usable for the next onStart;
        // dispose would make later additions be disposed at once.
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // If onStop has already emptied the composite, this clear has no effect.
        disposables.clear()
    }

    private fun render(model: AreaSkillsUiModel) {
        binding.progressIndicator.visibility = if (model.progressBarVisible) View.VISIBLE else View.GONE
        binding.errorContainer.visibility = if (model.errorMessageVisible) View.VISIBLE else View.GONE

        // A null value means the model asks for no navigation.
        model.openSkillMilestones?.let {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content,
                    SkillMilestonesFragment.newInstance(
                        CyvafenArea.fromId(it.areaId),
                        it.id,
                        babyPrefs.babyId,
                        babyPrefs.babyName,
                        Source.MILESTONE_ALL_SKILLS
                    )
                )
                .addToBackStack("SkillMilestonesFragment")
                .commit()
        }

        // setSkills reports whether the list should animate; the layout animation replays only
        // when it returns true.
        val animate = areaSkillAdapter.setSkills(
            babyPrefs.babyName,
            babyPrefs.babyGender,
            model.pastSkills,
            model.currentSkills,
            model.futureSkills
        )
        if (animate) {
            binding.recyclerView.scheduleLayoutAnimation()
        }
    }

    companion object {
        private val TAG = AreaSkillsFragment::class.java.simpleName

        fun newInstance(area: CyvafenArea): AreaSkillsFragment {
            return AreaSkillsFragment().apply {
                // The key must match the one read in onCreate.
                arguments = bundleOf("AREA" to area)
            }
        }
    }
}
