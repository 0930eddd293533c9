/*
 * Shows a screen where the user enters a name and an email and sends an invite, connecting a
 * code-built view to a view model. Dependencies are injected on attach, the view is built in
 * onCreateView, and onViewCreated forwards input and clicks to the view model and renders its
 * LiveData states and Rx messages back into the view. Rx subscriptions go into the injected
 * CompositeDisposable, which is cleared when the view is destroyed. Screen-view analytics start in
 * onStart and end in onStop.
 */
package com.cyvafen.classrooms.leadgenerator

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.R
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.FeedHomeType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IOnboardingNavigationProvider
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.common.TopImageInfoCardDialogFragment
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class LeadGeneratorFragment : Fragment() {

    companion object {
        private val TAG = LeadGeneratorFragment::class.java.simpleName
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var onBoardingNavigationProvider: IOnboardingNavigationProvider

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * Created lazily through the injected factory, so it must not be read before
     * injectDependencies runs in onAttach.
     */
    private val viewModel: LeadGeneratorViewModel by viewModels { viewModelFactory }

    /**
     * Set only between onCreateView and onDestroyView; outside that window it is null.
     */
    private var leadGeneratorView: LeadGeneratorView? = null

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so every lateinit field is set before any later
        // lifecycle step reads it.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // isToddler is read once here, so a change in the baby prefs shows only after the view is
        // recreated.
        leadGeneratorView = LeadGeneratorAndroidView(
            inflater = inflater,
            parent = parent,
            disposables = disposables,
            isToddler = babyPrefs.isToddler(),
        )
        return leadGeneratorView?.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        leadGeneratorView?.apply {
            // Name, gender and language are pushed once and are not observed, so later pref
            // changes are not reflected.
            setBabyData(
                babyPrefs.babyName,
                babyPrefs.babyGender,
                userPrefs.language
            )
            setOnNameInputTextChangeListener(viewModel::onNameInputChange)
            setOnEmailInputTextChangeListener(viewModel::onEmailInputChange)
            setInviteButtonClickListener {
                viewModel.onInviteButtonClick()
            }
            setLearnMoreButtonClickListener {
                navigator.goToChromeTab(getString(R.string.classrooms_lead_generator_url))
            }
            setOnJoinByCodeClickListener {
                startOnJoinByCodeFlow()
            }
        }

        viewModel.apply {
            // The non-null assertions depend on onCreateView having set the view. Observers bound
            // to viewLifecycleOwner stop at onDestroyView.
            inviteButtonEnabled.observe(viewLifecycleOwner, leadGeneratorView!!::setInviteButtonEnabled)
            inviteButtonLoading.observe(viewLifecycleOwner, leadGeneratorView!!::setInviteButtonLoading)
            showEmailInputError.observe(viewLifecycleOwner) { showError ->
                if (showError) {
                    leadGeneratorView?.showEmailInputError()
                } else {
                    leadGeneratorView?.clearEmailInputError()
                }
            }
            // These Rx subscriptions are not lifecycle-aware, so they are added to disposables and
            // end only when onDestroyView clears it. The event's value is used as the teacher name
            // in the dialog body.
            inviteSentMessage.subscribe { event ->
                showConfirmationDialog(event.value)
            }.addTo(disposables)
            inviteFailedMessage.subscribe {
                Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }.addTo(disposables)
        }
    }

    private fun startOnJoinByCodeFlow() {
        // If the fragment is detached, activity is null and the click does nothing.
        activity?.supportFragmentManager?.let { supportFragmentManager ->
            supportFragmentManager.beginTransaction().apply {
                // Replaces the activity's whole content view, not this fragment's container, with
                // the join-by-code screen.
                replace(
                    android.R.id.content,
                    onBoardingNavigationProvider.provideClassroomsInviteByCodeFragment(
                        Source.LEAD_GENERATOR,
                        false,
                        false,
                        false,
                    ),
                )
                // The back stack entry lets the back button return to this screen.
                addToBackStack(null)
                // Commits even after the activity state is saved, which accepts that the
                // transaction may be lost on restore.
                commitAllowingStateLoss()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Each start logs a view to both providers, tagged with the lead generator type.
        eventLogger.logView(
            event = AnalyticEvent.S_LEAD_GENERATOR,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.TYPE to FeedHomeType.LEAD_GENERATOR.key)
        )
    }

    override fun onStop() {
        // Ends the view logged in onStart before the fragment is stopped.
        eventLogger.logViewEnd()
        super.onStop()
    }

    private fun showConfirmationDialog(teacherName: String) {
        // Shown through childFragmentManager, so the dialog belongs to this fragment. The title is
        // formatted with the baby's name and gender.
        TopImageInfoCardDialogFragment.newInstance(
            image = R.drawable.classrooms_lead_generator_confirmation_image,
            title = TextFormatter
                .from(
                    requireContext(),
                    getString(
                        R.string.classrooms_lead_generator_confirmation_dialog_title,
                        babyPrefs.babyName
                    )
                )
                .apply { setGender(babyPrefs.babyGender) }
                .format(),
            body = getString(
                R.string.classrooms_lead_generator_confirmation_dialog_body,
                teacherName
            ),
            actionText = getString(R.string.classrooms_lead_generator_confirmation_dialog_action),
            showCloseIcon = true
        ).show(childFragmentManager, null)

        // Input fields are reset after a successful invite so the form is ready for another one.
        leadGeneratorView?.clearInputData()
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable, so a recreated view can add new
        // subscriptions.
        disposables.clear()
        super.onDestroyView()
        // Dropped after super so that nothing keeps a destroyed view alive.
        leadGeneratorView = null
    }

    fun injectDependencies() {
        AndroidSupportInjection.inject(this)
    }
}
