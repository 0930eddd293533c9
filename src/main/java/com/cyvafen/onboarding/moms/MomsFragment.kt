/*
 * Builds an onboarding question screen. Dependencies are injected in onAttach, then onCreateView
 * creates MomsAndroidView, and onViewCreated connects it to the activity-scoped MomsViewModel's
 * pages, its skip signal and the answer event bus. Two paths lead to finishAnswers, the view's
 * finish callback and the skip signal, and it swaps the whole content area for the baby-profile
 * fragment. All subscriptions share one CompositeDisposable, which onDestroyView clears.
 */
package com.cyvafen.onboarding.moms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IOnboardingNavigationProvider
import com.cyvafen.onboarding.moms.events.MomSelectionAnswerEventBus
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.LifecycleLogger
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class MomsFragment : Fragment() {
    companion object {
        private val TAG: String = MomsFragment::class.java.simpleName
    }

    @Inject
    lateinit var navProvider: IOnboardingNavigationProvider

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var scheduler: SchedulerProvider

    @Inject
    lateinit var momSelectionAnswerEventBus: MomSelectionAnswerEventBus

    @Inject
    lateinit var classroomsPref: IClassroomsPrefs

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance;
     * vmFactory is read lazily on first access, after onAttach has injected it.
     */
    private val vm: MomsViewModel by activityViewModels { vmFactory }
    /**
     * Holds a view only between onCreateView and onDestroyView.
     */
    private var androidView: MomsView? = null
    /**
     * Also handed to MomsAndroidView, so its subscriptions end with this fragment's view; clear()
     * keeps it usable if the view is created again.
     */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(tag = TAG))
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so every lateinit field is set before later
        // lifecycle steps read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        androidView = MomsAndroidView(inflater, container, childFragmentManager, disposable).apply {
            setOnFinishAnswers { finishAnswers() }
        }
        return androidView?.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        androidView.also {
            // viewLifecycleOwner stops updates once the view is destroyed; the !! throws if
            // onCreateView produced no view.
            vm.pages.observe(viewLifecycleOwner, it!!::displayUi)
            // The emitted value is ignored, so any emission finishes the answers, as the view's
            // finish callback does.
            vm.skipOBMoms.observe(viewLifecycleOwner) { finishAnswers() }
            vm.loadData()
            // Each selected answer moves the view to its next screen until onDestroyView clears
            // the disposable.
            momSelectionAnswerEventBus.onAnswerSelectedListener()
                .subscribe(it::navigateNextScreen)
                .addTo(disposable)
        }
    }

    private fun finishAnswers() {
        // Replacing android.R.id.content puts the new fragment over the activity's whole content
        // area; commitAllowingStateLoss lets this run even after the state has been saved.
        parentFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content, navProvider.provideCreateBabyProfileFragment(
                        Source.OB,
                        classroomsPref.inOnboardingByCodeProcess,
                        true, true
                    )
                )
                .commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the view reference is dropped, so no callback reaches a
        // released view.
        disposable.clear()
        super.onDestroyView()
        androidView = null
    }
}
