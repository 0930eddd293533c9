/*
 * Hosts the onboarding step where a user profile is created, drawing it with Compose and moving on
 * to the next screen. It is built through newInstance, which stores a Type in the arguments under
 * "TYPE". onCreate reads that Type back before any view exists, so onCreateView can pass it, with
 * the view model, to CreateUserScreen. onCreate also marks the user as new in preferences and logs
 * a screen view. The screen's two callbacks swap the activity's content for either the
 * baby-profile fragment or the pending-invites fragment.
 */
package com.cyvafen.onboarding.createuser

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IMktPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.onboarding.UserProfileSelectionOption
import com.cyvafen.onboarding.createbaby.CreateBabyProfileFragment
import com.cyvafen.onboarding.pendinginvites.GetPendingInvitesFragment
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.Serializable
import javax.inject.Inject

/**
 * Hilt injects the lateinit fields below before onCreate runs, which is why onCreate can already
 * write to userPrefs and log through eventLogger.
 */
@AndroidEntryPoint
class CreateUserProfileFragment : Hilt_CreateUserProfileFragment() {

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var mktPrefs: IMktPrefs

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var classroomsPrefs: IClassroomsPrefs

    /**
     * Scoped to this fragment and created lazily, so the first access happens inside the
     * composition set up in onCreateView.
     */
    val viewModel: CreateUserProfileViewModel by viewModels()


    /**
     * Set only in onCreate; onCreateView reads it, which depends on the Fragment lifecycle running
     * onCreate first.
     */
    private lateinit var type: Type

    private var selectedProfileOption: UserProfileSelectionOption =
        UserProfileSelectionOption.CYVAFEN

    private val showErrorObserver = Observer<Event<CommonError>> {
        it.getContentIfNotHandled()?.let { error ->
            Snackbar.make(requireView(), error.resources().message, Snackbar.LENGTH_SHORT).show()
        }
    }

    private val goToGetPendingInvitesScreenObserver = Observer<Event<Unit>> {
        classroomsPrefs.setInOnboardingByCodeProcess(selectedProfileOption == UserProfileSelectionOption.CLASSROOMS)
        it.getContentIfNotHandled()?.let {
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(
                    android.R.id.content,
                    GetPendingInvitesFragment.newInstance()
                )?.commitAllowingStateLoss()
        }
    }

    private val goToCreateBabyScreenObserver = Observer<Event<Unit>> {
        it.getContentIfNotHandled()?.let {
            classroomsPrefs.setInOnboardingByCodeProcess(selectedProfileOption == UserProfileSelectionOption.CLASSROOMS)
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(
                    android.R.id.content,
                    CreateBabyProfileFragment.newInstance(
                        Source.OB,
                        isNewUser = true,
                        isNewBaby = true,
                    )
                )
                ?.commitAllowingStateLoss()
        }
    }

    companion object {
        private val TAG: String = CreateUserProfileFragment::class.java.simpleName

        fun newInstance(type: Type) = CreateUserProfileFragment().also {
            // The "TYPE" key must match the one onCreate reads, or creation fails there.
            it.arguments = bundleOf("TYPE" to type)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Throws IllegalStateException if the fragment was created without arguments, that is,
        // without newInstance.
        val arguments = requireArguments()
        // API 33 and later use the typed overload, and the !! throws if the entry is missing.
        // Older versions use the cast, which also throws on null.
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable("TYPE", Type::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable("TYPE") as Type
        }
        // Runs on every onCreate, including when the fragment is recreated after a configuration
        // change.
        userPrefs.isNewUser = true
        // Logged from onCreate, so each new fragment instance logs one view, even when it is
        // recreated.
        logEventView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is detached, so it survives being detached while on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                CreateUserScreen(
                    viewModel = viewModel,
                    type = type,
                    navigateToCreateBaby = {
                        requireActivity().supportFragmentManager.beginTransaction()
                            .replace(
                                android.R.id.content,
                                CreateBabyProfileFragment.newInstance(
                                    Source.OB,
                                    isNewUser = true,
                                    isNewBaby = true
                                )
                            )
                            .commit()
                    },
                    navigateToPendingInvites = {
                        requireActivity().supportFragmentManager
                            .beginTransaction()
                            .replace(
                                android.R.id.content,
                                GetPendingInvitesFragment.newInstance()
                            )
                            .commit()
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        // clear() disposes the tracked subscriptions but leaves the container usable for a later
        // view, unlike dispose().
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Sends the same S_OB_CREATE_USER view event to Mixpanel, Firebase and the app's own provider.
     */
    private fun logEventView() {
        eventLogger.logView(
            event = AnalyticEvent.S_OB_CREATE_USER,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN
            ),
        )
    }

    /**
     * Serializable so that bundleOf can store it in the arguments. Each subclass's properties are
     * Strings, which are serializable as well.
     */
    sealed class Type : Serializable {
        data class NewUser(val email: String, val password: String) : Type()
        data class ExistingUser(private val email: String?) : Type()
    }
}
