/*
 * Hosts the classroom DAP plan screen. onCreateView builds a ClassroomsDapAndroidView, whose root
 * becomes the fragment's view. onViewCreated logs a DAP_HOME analytics event, connects the view
 * model's state LiveData to the view's render, then asks the view model to load baby data. The
 * view and fragment share one injected CompositeDisposable, which is cleared when the view is
 * destroyed so that subscriptions tied to the view do not outlive it.
 */
package com.cyvafen.classrooms.dap.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.models.AnalyticsPlanType
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilities.helper.UserExperienceHelper
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class ClassroomsDapFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var familyPrefs: IFamilyPrefs

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var classroomsPrefs: IClassroomsPrefs

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    /**
     * Every DAP_HOME event is sent to all three providers in this set.
     */
    private val eventProviders = setOf(
        AnalyticProvider.MIXPANEL,
        AnalyticProvider.FIREBASE,
        AnalyticProvider.CYVAFEN
    )

    /**
     * The view model is created lazily with the injected factory on first access. DaggerFragment
     * injects in onAttach, so the factory is set before onViewCreated reads it.
     */
    private val viewModel: ClassroomsDapViewModel by viewModels {
        viewModelFactory
    }

    /**
     * This is assigned in onCreateView, which runs before onViewCreated, so the state observer can
     * call render on it.
     */
    private lateinit var dapView: ClassroomsDapView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dapView = ClassroomsDapAndroidView(
            layoutInflater = inflater,
            container = container,
            fragment = this,
            disposables = disposable,
        )
        return dapView.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDapHomeEvent()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so render
        // never reaches a torn-down dapView.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            dapView.render(state)
        }
        viewModel.loadBabyData()
    }


    /**
     * This runs on each onViewCreated, so a view recreated from the back stack logs DAP_HOME
     * again. The plan type sent is the key resolved from the stored membership plan.
     */
    private fun progressDapHomeEvent() {
        val properties = mapOf(
            EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
            EventParam.SOURCE to userPrefsV2.getSource(),
            EventParam.PLAN_TYPE to AnalyticsPlanType.resolve(familyPrefs.getMembershipPlan()).key,
        )
        eventLogger.logEvent(
            event = AnalyticEvent.DAP_HOME,
            providers = eventProviders,
            params = properties,
        )
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable, because the same fragment instance
        // can later create a new view.
        disposable.clear()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): ClassroomsDapFragment = ClassroomsDapFragment()
    }

}
