/*
 * Shows the classroom behind an invite code, lets the user confirm joining, and then routes them
 * onward. onCreate reads the code, classroom names, logo and user flags from the arguments.
 * onCreateView builds the view, wires its callbacks to the view model and loads the pending baby
 * data saved as JSON in prefs. onViewCreated then observes the view model's UI state and
 * create-baby errors, so it relies on androidView already being set. After a successful join, the
 * saved baby data is stamped with the current baby id and the user goes to the initial assessment,
 * a paywall or the main screen, chosen by the new-baby flag and premium status.
 */
package com.cyvafen.onboarding.classroomsinvite.confirmlinkbycode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.babies.BabyBodyTemp
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.model.initialassessment.IAStartingPoint
import com.cyvafen.navigation.model.paywall.Flow
import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.createbaby.CreateBabyProfileViewModel
import com.cyvafen.onboarding.createbaby.CreateBabyProfileViewModel.ErrorType
import com.cyvafen.paywall.AvailablePaywalls
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.resources
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class ClassroomsConfirmJoinByCodeFragment : Hilt_ClassroomsConfirmJoinByCodeFragment() {

    companion object {
        private val TAG = ClassroomsConfirmJoinByCodeFragment::class.java.simpleName

        /**
         * Writes the source and both flags into the caller's bundle and sets that same bundle as
         * arguments, so the caller must already have put the code, names and logo in it under the
         * keys onCreate reads.
         */
        fun newInstance(
            bundle: Bundle,
            source: Source,
            isNewUser: Boolean,
            isNewBaby: Boolean
        ): ClassroomsConfirmJoinByCodeFragment =
            ClassroomsConfirmJoinByCodeFragment().apply {
                bundle.putSerializable("ob.source", source)
                bundle.putBoolean("key.is.new.baby", isNewBaby)
                bundle.putBoolean("key.is.new.user", isNewUser)
                arguments = bundle
            }
    }

    private val classroomsJoinByCodeViewModel: ClassroomsConfirmJoinByCodeViewModel by viewModels()

    @Inject
    lateinit var eventLogger: IEventLogger
    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    @Inject
    lateinit var disposables: CompositeDisposable
    @Inject
    lateinit var classroomPrefs: IClassroomsPrefs
    @Inject
    lateinit var iaNavigationProvider: IIANavigationProvider
    @Inject
    lateinit var paywallNavigationProvider: IPaywallNavigationProvider
    @Inject
    lateinit var navigator: INavigator
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var babyPrefs: IBabyPrefs
    @Inject
    lateinit var userPrefs: IUserPrefsV2
    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds the view only while
     * it exists.
     */
    private var androidView: ClassroomsConfirmJoinByCodeView? = null

    /**
     * Empty defaults keep setClassroomsData supplied with non-null strings when an argument is
     * missing.
     */
    private var babyName: String = ""
    private var centerName: String = ""
    private var organizationName: String = ""
    private var logo: String = ""
    private var code: String = ""
    private var groupName: String = ""
    private var isNewBaby = false
    private var isNewUser = false
    /**
     * Null when prefs hold no parsable baby data, which turns createBaby into a no-op and skips
     * the expectedBabyId update after joining.
     */
    private var babyTempData: BabyBodyTemp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        arguments?.let {
            code = it.getString("key.classrooms.invite.code", "")
            groupName = it.getString("key.classrooms.name", "")
            centerName = it.getString("key.classrooms.center.name", "")
            organizationName = it.getString("key.org.name", "")
            logo = it.getString("key.classrooms.logo", "")
            // The two defaults differ: with neither key present the fragment acts as an existing
            // user adding a new baby, which sends validation down the create-baby path.
            isNewBaby = it.getBoolean("key.is.new.baby", true)
            isNewUser = it.getBoolean("key.is.new.user", false)
        }
        // Back presses pop the activity's back stack, returning to the previous step; the callback
        // is tied to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            activity?.let {
                it.supportFragmentManager.popBackStack()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ClassroomsConfirmJoinByCodeAndroidView(inflater, container).apply {
            setOnCreateBabyListener {
                createBaby()
            }
            setOnValidateCodeId { code ->
                checkIfBabyWasCreated(code)
            }
            // Confirm calls the view model directly, while validation goes through
            // checkIfBabyWasCreated first.
            setOnConfirmCode(classroomsJoinByCodeViewModel::confirmJoinByCode)
            setOnBackToCodeId {
                onBackToEditCode()
            }
            setOnSuccessValidation {
                babyHasSuccessfullyJoined()
            }
            // Has to run before setClassroomsData, because it fills babyName.
            getBabyTempDataFromPrefs()
            setClassroomsData(
                babyName, groupName, centerName, organizationName, logo, code,
                isNewUser,
                isNewBaby
            )
            androidView = this
        }.getViewRoot()
    }

    private fun getBabyTempDataFromPrefs() {
        babyTempData = gson.fromJson(babyPrefs.getBabyTempData(), BabyBodyTemp::class.java)
        // Prefers the name from the saved temp data; if that data is null or its name is empty,
        // for example "", the name stored in babyPrefs is used instead.
        babyName = if (babyTempData != null) {
            if (babyTempData!!.name.isNotEmpty()) {
                babyTempData!!.name
            } else {
                babyPrefs.getBabyName()
            }
        } else {
            babyPrefs.getBabyName()
        }
    }

    // An existing user adding a new baby has to create the baby profile first
    private fun checkIfBabyWasCreated(code: String){
        if ((!isNewUser && isNewBaby)) {
            createBaby()
        }else{
            // Every other case, such as a new user or an existing baby, confirms the code without
            // creating a profile.
            classroomsJoinByCodeViewModel.confirmJoinByCode(code)
        }
    }

    private fun createBaby() {
        // Does nothing, and shows no error, when the flags do not match or there is no saved temp
        // data.
        if ((!isNewUser && isNewBaby) && babyTempData != null) {
            classroomsJoinByCodeViewModel.createBaby(
                babyTempData!!.name,
                babyTempData!!.gender,
                babyTempData!!.birthday,
                babyTempData!!.weeksBeforeBirth,
                babyTempData!!.source
            )
        }
    }

    private fun babyHasSuccessfullyJoined() {
        logConfirmCodeEvent()
        // The onboarding-by-code flag is cleared before any navigation, so it is reset whichever
        // screen comes next.
        classroomPrefs.setInOnboardingByCodeProcess(false)
        if (babyTempData != null) {
            // Links the saved temp data to the baby id now in prefs and writes it back as JSON.
            babyTempData!!.expectedBabyId = babyPrefs.getBabyId()
            babyPrefs.setBabyTempData(gson.toJson(babyTempData))
        }
        // A new baby goes to the assessment if premium, else the play paywall; an existing baby
        // goes to the assessment if premium, else the main screen.
        if (isNewBaby) {
            checkNewFlow()
        } else {
            if (userExperienceHelper.isPremiumUser) {
                launchIA()
            } else {
                navigator.goToMain(requireActivity(), "https://learning.example/classrooms")
            }
        }
    }

    private fun checkNewFlow() {
        if (userExperienceHelper.isPremiumUser) {
            launchIA()
        } else {
            launchPlayPaywall()
        }
    }

    private fun launchIA() {
        startActivity(
            iaNavigationProvider.provideIAIntent(
                requireContext(),
                IAStartingPoint.CHOOSE_INTERESTS,
                Source.OB
            )
        )
        // Finishing the activity keeps back navigation from returning to this onboarding screen.
        requireActivity().finish()
    }

    private fun launchPlayPaywall() {
        // The paywall replaces the whole content area; commitAllowingStateLoss lets the
        // transaction run even after state is saved, at the cost of it not being restored.
        paywallNavigationProvider.providePaywallHome(
            Flow.SelectFeatures, AvailablePaywalls.DesignAPlay.paywallId
        ).also { fragment ->
            parentFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logViewEvent()
        // The non-null assertion depends on onCreateView having set androidView, which the
        // fragment lifecycle runs first.
        classroomsJoinByCodeViewModel.getUiState().observe(viewLifecycleOwner, androidView!!::updateUi)
        classroomsJoinByCodeViewModel.getShowCreateBabyError().observe(viewLifecycleOwner, ::showCreateBabyError)
    }

    private fun showCreateBabyError(errorTypeEvent: Event<CreateBabyProfileViewModel.ErrorType>?) {
        // Acts only when getContentIfNotHandled returns content, mapping each error type to a
        // string resource; Common errors take their message id from the error's resources.
        errorTypeEvent?.getContentIfNotHandled()?.let { errorType ->
            val errorMessageId = when (errorType) {
                ErrorType.BabyLimitReached -> R.string.ob_create_profile_baby_limit_reached
                ErrorType.FutureBirthday -> R.string.ob_create_profile_future_birthday
                is ErrorType.Common -> errorType.error.resources().message
            }
            Snackbar.make(requireView(), errorMessageId, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun onBackToEditCode() {
        logEditCodeEvent()
        // Logs the edit event, then leaves the same way a back press does.
        activity?.let {
            it.supportFragmentManager.popBackStack()
        }

    }

    /**
     * Each event here goes to both Mixpanel and Firebase.
     */
    private fun logViewEvent() {
        eventLogger.logView(
            AnalyticEvent.S_CODE_CONFIRMATION,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun logConfirmCodeEvent() {
        eventLogger.logEvent(
            AnalyticEvent.CODE_CONFIRMATION,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun logEditCodeEvent() {
        eventLogger.logEvent(
            AnalyticEvent.EDIT_CODE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    override fun onDestroyView() {
        // clear disposes the held subscriptions but leaves the CompositeDisposable usable for a
        // later view.
        disposables.clear()
        super.onDestroyView()
        androidView = null
    }
}
