/*
 * Shows a weekly plan for one group and skill programme and opens activities chosen from it.
 * Dagger injection runs in onAttach, then onCreate reads both ids from the arguments that
 * newInstance stores. onCreateView builds the WeeklyPlanAndroidView and wires its activity, back
 * and retry listeners. onViewCreated sends the shown event, pushes each UI state into the view and
 * starts loading. The view reference exists only between onCreateView and onDestroyView.
 */
package com.cyvafen.classrooms.weeklyplan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.ActivityType
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class WeeklyPlanFragment : Fragment() {

    /**
     * These zeros remain if there are no arguments, and Bundle.getInt also returns 0 for a missing
     * key.
     */
    private var groupId: Int? = 0
    private var skillProgrammeId: Int? = 0

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventLogger: IEventLogger

    /**
     * Created lazily through the injected factory, so it must not be touched before injection in
     * onAttach.
     */
    private val classroomsDapViewModel: WeeklyPlanViewModel by viewModels { viewModelFactory }

    private var androidView: WeeklyPlanView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            groupId = it.getInt("group_id")
            skillProgrammeId = it.getInt("skill_programme_id")
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle step uses them.
        injectDependencies()
        super.onAttach(context)
    }

    fun injectDependencies() {
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return WeeklyPlanAndroidView(inflater, container, disposables).also { androidView ->

            androidView.setOnClickedListener { activityId, areaId, isClassroom ->
                launchActivity(activityId, areaId, isClassroom)
            }

            androidView.setOnBackClickedListener { onBackClickListener() }

            // Retry reloads with the same ids that were read in onCreate.
            androidView.setOnRetryClickListener {
                classroomsDapViewModel.loadWeeklyPlan(
                    groupId,
                    skillProgrammeId,
                )
            }

            // The label is needed because the lambda parameter shadows the property; storing it
            // lets onViewCreated and onDestroyView reach the view.
            this@WeeklyPlanFragment.androidView = androidView
        }.getViewRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs each time the view is created, including on return from the back stack, so the
        // event can be sent more than once.
        classroomsDapViewModel.sendShownEvent()

        // onCreateView always sets the view before this point, and the local copy lets the
        // observer avoid rereading the nullable property.
        val androidView = androidView!!
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // updateUi is not called on a cleared view.
        classroomsDapViewModel.getUiState().observe(viewLifecycleOwner) { uiState ->
            androidView.updateUi(uiState)
        }

        // The plan is loaded every time the view is created, not only on first creation.
        classroomsDapViewModel.loadWeeklyPlan(groupId, skillProgrammeId)
    }

    private fun launchActivity(activityId: Int, areaId: Int, isClassroom: Boolean) {
        if (isClassroom) {
            openClassroomActivity(activityId, areaId)
        } else {
            openActivity(activityId, areaId)
        }
    }

    private fun openActivity(activityId: Int, areaId: Int) {
        // An area id of 0 opens nothing, and any exception from CyvafenArea.fromId or
        // startActivity is logged instead of crashing.
        if (areaId != 0) {
            try {
                val area = CyvafenArea.fromId(areaId)
                startActivity(
                    activityPlayerNavProvider.activityDetail(
                        requireContext(),
                        activityId = activityId,
                        areaId = area.id,
                        source = Source.FEED_COMPLETED.value,
                    ),
                )
            } catch (e: Exception) {
                Timber.tag("activityAreaId").e(e)
            }
        }
    }

    private fun openClassroomActivity(activityId: Int, areaId: Int) {
        // Unlike openActivity, this path has no zero check or catch, and it tags the launch as a
        // classroom activity with the assigned-activity source.
        val area = CyvafenArea.fromId(areaId)
        startActivity(
            activityPlayerNavProvider.activityDetail(
                requireContext(),
                activityId = activityId,
                areaId = area.id,
                source = Source.FEED_ASSIGNED_ACTIVITY.value,
                activityType = ActivityType.ClassroomClass.id,
            ),
        )
    }

    private fun openFullscreenFragment(fragment: Fragment) {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            // The fragment replaces the whole content area and goes on the back stack, so Back
            // returns here; commitAllowingStateLoss allows committing after state is saved, at the
            // cost of losing the change on restore.
            replace(android.R.id.content, fragment)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    private fun onBackClickListener() {
        // Pops the top entry of the activity's back stack, the same as a system Back after
        // openFullscreenFragment.
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        // The view is cleared before super and dropped afterwards, so the fragment does not keep
        // it beyond the view lifecycle.
        androidView?.clear()
        super.onDestroyView()
        androidView = null
    }

    companion object {
        /**
         * The argument keys must match the ones read in onCreate, or both ids fall back to 0.
         */
        fun newInstance(groupId: Int, skillProgrammeId: Int) =
            WeeklyPlanFragment().apply {
                arguments = Bundle().apply {
                    putInt("group_id", groupId)
                    putInt("skill_programme_id", skillProgrammeId)
                }
            }
    }
}
