/*
 * Lets the user choose a classroom or baby flow from the menu before onboarding starts.
 * Dependencies are injected in onAttach, the view binding is inflated in onCreateView, and the
 * click listeners are wired in onViewCreated. Choosing baby as a non-premium user sends an event
 * on OpenPPEventBus and starts nothing. Otherwise onboarding starts at once, and this fragment is
 * popped from the back stack 350 ms later. The timer subscription sits in the injected
 * CompositeDisposable, which onDestroyView clears along with the binding.
 */
package com.cyvafen.menu.selectinvitetype

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.cyvafen.menu.databinding.MenuFragmentOnboardingTypeBinding
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SelectOnboardingTypeFragment : Fragment() {

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    private var _binding: MenuFragmentOnboardingTypeBinding? = null
    /**
     * Reading binding before onCreateView or after onDestroyView throws IllegalStateException
     * through checkNotNull.
     */
    private val binding
        get() = checkNotNull(_binding)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before any later callback
        // reads them.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initViewBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The baby card is hidden only when isClassrooms is true and isLearnPremiumUser is
            // false. For example, a classrooms user without learn premium gets !(true && true) =
            // false, so the card is gone.
            cvSelectBabyType.isVisible = !(userExperienceHelper.isClassrooms && !userExperienceHelper.isLearnPremiumUser)
            arrowBackToProfile.setOnClickListener { onBackListener() }
            cvSelectClassroomsInvite.setOnClickListener { onCreateBaby(isClassroom = true) }
            cvSelectBabyType.setOnClickListener { onCreateBaby(isClassroom = false) }
        }
    }

    private fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = MenuFragmentOnboardingTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onCreateBaby(isClassroom: Boolean) {
        // A classroom choice always launches the flow. A baby choice launches it only for premium
        // users; otherwise an ADD_BABY event is sent and this screen stays open.
        if (!isClassroom && !userExperienceHelper.isPremiumUser)
            openPPEventBus.accept(OpenPPEventBus.Params(source = Source.ADD_BABY))
        else
            launchCreateBabyProcess(isClassroom)
    }

    private fun launchCreateBabyProcess(isClassroom: Boolean) {
        // The pop waits on a 350 ms timer, while goToOnboarding below runs right away. The result
        // is observed on the ui scheduler so the fragment manager is touched on that thread.
        Observable.timer(350, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { onBackListener() }, { error -> Timber.d("Select Type of flow: onBackError ($error).") }
            ).addTo(disposables)

        navigator.goToOnboarding(EntryPoint.CreateBaby, false, Source.MENU)
    }

    private fun onBackListener() {
        // If the fragment is detached, activity is null and nothing is popped.
        activity?.supportFragmentManager?.popBackStack()
    }

    fun injectDependencies() {
        AndroidSupportInjection.inject(this)
    }

    override fun onDestroyView() {
        // Clearing disposes a pending timer so the pop cannot fire after the view is gone, and it
        // leaves the composite reusable if the view is created again.
        disposables.clear()
        super.onDestroyView()
        // Nulling after super makes any later binding access fail fast instead of touching a dead
        // view.
        _binding = null
    }

    companion object {
        private val TAG = SelectOnboardingTypeFragment::class.java.simpleName
    }
}
