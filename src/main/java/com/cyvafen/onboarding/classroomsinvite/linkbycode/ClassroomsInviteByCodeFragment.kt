/*
 * Runs a screen where the user enters a classroom invite code. Each code goes to the view model
 * for validation, and validated classroom data opens a confirm-join fragment layered over the
 * activity content. The launch flags come from the bundle built by newInstance and are read in
 * onCreate, so every later decision depends on that bundle. Declining to link, by button or by
 * back press, leads to one exit: starting the initial-assessment activity, creating a pending baby
 * from JSON kept in prefs, popping the back stack or finishing the activity.
 */
package com.cyvafen.onboarding.classroomsinvite.linkbycode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.babies.BabyBodyTemp
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.onboarding.ClassroomsCodeValidationData
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.model.initialassessment.IAStartingPoint
import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.classroomsinvite.confirmlinkbycode.ClassroomsConfirmJoinByCodeFragment
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint
class ClassroomsInviteByCodeFragment : Hilt_ClassroomsInviteByCodeFragment() {

    /**
     * Scoped to this fragment by viewModels(), so validation state and the creation stream outlive
     * view recreation.
     */
    private val vm: ClassroomsInviteByCodeViewModel by viewModels()

    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * Holds the baby parsed by createBaby and stays null until that runs.
     */
    private var babyTempData: BabyBodyTemp? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null assertion in the uiState
     * observer relies on LiveData delivering only while viewLifecycleOwner is active.
     */
    private var androidView: ClassroomsInviteByCodeView? = null
    /**
     * Assigned only when arguments exist, so a fragment built without arguments throws on the
     * first read of source in onConfirmCode.
     */
    private lateinit var source: Source
    private var isCreatingBaby: Boolean = false
    private var isNewUser: Boolean = false
    private var isNewBaby: Boolean = false

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var classroomsPrefs: IClassroomsPrefs

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var iaNavigationProvider: IIANavigationProvider

    @Inject
    lateinit var paywallNavigationProvider: IPaywallNavigationProvider

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var gson: Gson

    companion object {
        private val TAG: String = ClassroomsInviteByCodeFragment::class.java.simpleName
        fun newInstance(
            source: Source,
            isCreatingBaby: Boolean,
            isNewUser: Boolean,
            isNewBaby: Boolean
        ): ClassroomsInviteByCodeFragment {
            return ClassroomsInviteByCodeFragment().apply {
                // These keys must match the ones read in onCreate; source is stored as
                // Serializable and cast back there.
                arguments = bundleOf(
                    "ob.source" to source,
                    "key.is.creating.baby" to isCreatingBaby,
                    "key.is.new.baby" to isNewBaby,
                    "key.is.new.user" to isNewUser,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Without arguments all three flags stay false, which makes onResume register the back
        // callback because isNewUser is false.
        arguments?.let {
            source = it.getSerializable("ob.source") as Source
            isCreatingBaby = it.getBoolean("key.is.creating.baby")
            isNewBaby = it.getBoolean("key.is.new.baby")
            isNewUser = it.getBoolean("key.is.new.user")
        }
    }

    override fun onResume() {
        super.onResume()
        // Back is routed to the decline flow for existing users or while creating a baby; a new
        // user who is not creating a baby keeps default back handling. The callback is bound to
        // this fragment's lifecycle, so it only acts while the fragment is started.
        if (isCreatingBaby || !isNewUser) {
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                onNoLinkAccountListener()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view forwards each entered code to vm.validateCode and hands validated classroom
        // data, together with the code, to onConfirmCode.
        return ClassroomInviteByCodeAndroidView(inflater, container).apply {
            setOnValidateCodeId {
                vm.validateCode(it)
            }
            setNoLinkAccountClickListener {
                onNoLinkAccountListener()
            }
            setOnClassroomData { classroomsCodeValidationData, code ->
                onConfirmCode(classroomsCodeValidationData, code)
            }
            // Fills the screen with the baby's name and gender and the user's language, all from
            // prefs.
            setBabyData(babyPrefs.babyName, babyPrefs.babyGender, userPrefs.language)
            androidView = this
        }.getViewRoot()
    }

    /**
     * Copies the validated classroom details and the code into the bundle the confirm screen
     * reads, then adds that screen over android.R.id.content on the back stack so back returns
     * here.
     */
    private fun onConfirmCode(data: ClassroomsCodeValidationData, code: String) {
        val bundle = Bundle()
        bundle.putString("key.classrooms.name", data.groupName)
        bundle.putString("key.classrooms.center.name", data.centerName)
        bundle.putString("key.org.name", data.organizationName)
        bundle.putString("key.classrooms.logo", data.logo)
        bundle.putString("key.classrooms.invite.code", code)
        bundle.putBoolean("key.is.new.baby", isNewBaby)
        bundle.putBoolean("key.is.new.user", isNewUser)
        activity?.supportFragmentManager?.let {
            // A confirm screen restored with the activity is already shown when the view is recreated.
            if (it.fragments.any { f -> f is ClassroomsConfirmJoinByCodeFragment }) return
            val fragmentTransaction = it.beginTransaction()
            val fragment = ClassroomsConfirmJoinByCodeFragment.newInstance(
                bundle,
                source,
                isNewUser,
                isNewBaby
            )
            fragmentTransaction.add(
                android.R.id.content,
                fragment,
            )
            fragmentTransaction.addToBackStack(null)
            // Allows the commit after the activity has saved state, at the cost of losing the
            // transaction if the activity is restored from that state.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Branches are checked in order and the first match wins. For example, isCreatingBaby,
     * isNewUser and isNewBaby all true leads to the next section; all false with babyId 0 and
     * pending temp data leads to createBaby; isNewUser true and isNewBaby false with no pending
     * data finishes the activity.
     */
    private fun onNoLinkAccountListener() {
        logDoNotLinkEvent()
        when {
            isCreatingBaby && isNewUserAndNewBaby() -> {
                moveToTheNextSection()
            }
            // An unfinished by-code onboarding with a saved non-zero baby id skips straight ahead.
            classroomsPrefs.inOnboardingByCodeProcess && babyPrefs.babyId != 0 -> {
                moveToTheNextSection()
            }
            // No saved baby but pending JSON: the result arrives asynchronously in
            // validateCreateBabyResponse.
            babyPrefs.babyId == 0 && babyPrefs.babyTempData.isNotEmpty() -> {
                createBaby()
            }
            isNewUser || isNewBaby -> {
                // Both flags true pops this screen; exactly one true finishes the whole activity.
                if (isNewUser && isNewBaby) {
                    activity?.supportFragmentManager?.popBackStack()
                } else {
                    requireActivity().finish()
                }
            }
            else -> {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    private fun logDoNotLinkEvent() {
        eventLogger.logEvent(
            AnalyticEvent.DO_NOT_JOIN_SCHOOL,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            )
        )
    }

    private fun isNewUserAndNewBaby(): Boolean {
        return isNewUser && isNewBaby
    }

    private fun createBaby() {
        // Gson throws on malformed JSON; a null parse result skips the view model call.
        babyTempData = gson.fromJson(babyPrefs.babyTempData, BabyBodyTemp::class.java)
        babyTempData?.let {
            vm.createBaby(it)
        }
    }

    private fun moveToTheNextSection() {
        // Cleared first so the second branch of onNoLinkAccountListener stops matching after this
        // exit.
        classroomsPrefs.inOnboardingByCodeProcess = false
        val requireContext = requireContext()
        startActivity(
            iaNavigationProvider.provideIAIntent(
                requireContext,
                if (userExperienceHelper.isPremiumUser)
                    IAStartingPoint.CHOOSE_INTERESTS
                else
                    IAStartingPoint.SELECT_FEATURES,
                Source.OB
            )
        )
        // Finishing keeps back navigation from returning to onboarding after the assessment screen
        // starts.
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applySystemBarsPaddingFragment()

        // Delivered on the UI scheduler because the handlers show toasts and start activities;
        // each new view subscribes again after onDestroyView clears the previous subscription.
        vm.createBabyStatus.observeOn(schedulerProvider.ui())
            .subscribe(this::validateCreateBabyResponse)
            .addTo(disposables)

        logViewEvent()

        vm.uiState.observe(viewLifecycleOwner) {
            androidView!!.updateUi(it)
        }
    }

    private fun validateCreateBabyResponse(success: Boolean) {
        if (success)
            moveToTheNextSection()
        else
            showError()
    }

    /**
     * A failed baby creation is reported with the invalid-code error string.
     */
    private fun showError() {
        Toast.makeText(
            context,
            String.format(requireContext().getString(R.string.ob_create_classrooms_invalid_code_error)),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    private fun logViewEvent() {
        eventLogger.logView(
            AnalyticEvent.S_CLASSROOM_CODE,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            )
        )
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the injected container usable for the subscription
        // made when the view is recreated.
        disposables.clear()
        super.onDestroyView()
        androidView = null
    }
}
