/*
 * Shows a welcome confirmation screen for the baby model and source passed in its arguments. From
 * there the user can close into a plan-creating loader or continue to the main screen. onCreate
 * reads the arguments and onCreateView builds the view wrapper from stored names and wires its two
 * buttons. onViewCreated logs a view event and renders the view model's UI states, and onStart
 * asks the view model to load the assessment. An UpdateBabyModel state replaces the held baby
 * model that close() later reads.
 */
package com.cyvafen.initialassessment.setup.confirmationscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.reminder.creatingplan.IACreatingPlanLoaderFragment
import com.cyvafen.initialassessment.setup.choosepersonalization.UiActionModel
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.initialassessment.Type
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.LifecycleLogger
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class PRConfirmationScreenFragment : DaggerFragment() {

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var familyPrefs: IFamilyPrefs

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var eventLogger: IEventLogger

    /**
     * Built lazily from the injected factory, so it must not be read before injection; the first
     * use is in onViewCreated.
     */
    private val vm: PRConfirmationScreenViewModel by viewModels { viewModelFactory }

    /**
     * Set from arguments in onCreate; it may later be replaced by an UpdateBabyModel state.
     */
    private lateinit var iaBabyModel: IABabyModel

    private lateinit var source: Source

    /**
     * Holds the view wrapper only between onCreateView and onDestroyView; the safe calls skip
     * state updates when it is null.
     */
    private var androidViewBinding: PRConfirmationScreenView? = null

    companion object {
        private val TAG: String = PRConfirmationScreenFragment::class.java.simpleName

        /**
         * Source defaults to OB; both values are stored as Serializable under the keys that
         * onCreate reads back.
         */
        fun newInstance(iaBabyModel: IABabyModel, source: Source = Source.OB) =
                PRConfirmationScreenFragment().apply {
                    arguments = bundleOf("IA_BABY_MODEL" to iaBabyModel, "SOURCE" to source)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(tag = TAG))
        // requireArguments throws if no bundle was set; a missing key makes the cast to a non-null
        // type throw.
        requireArguments().run {
            iaBabyModel = getSerializable("IA_BABY_MODEL") as IABabyModel
            source = getSerializable("SOURCE") as Source
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The names are read from preferences once per view creation, so later changes appear only
        // when the view is rebuilt.
        val androidViewBinding =
                PRConfirmationScreenAndroidView(
                        layoutInflater = inflater,
                        container = container,
                        disposables = disposable,
                        babyName = babyPrefs.babyName,
                        userName = userPrefsV2.userName,
                        userGender = userPrefsV2.userGender
                ).apply {
                    setOnCloseClickListener { close() }
                    setOnContinueClickListener { continueToAddMember() }
                }

        this.androidViewBinding = androidViewBinding

        return androidViewBinding.getViewRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shownPaymentConfirmationEvent()

        // Bound to the view lifecycle, so no state reaches the wrapper after onDestroyView.
        vm.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiActionModel.ShowLoadingIndicator -> androidViewBinding?.showLoadingIndicator(
                    state.show
                )
                is UiActionModel.UpdateBabyModel -> updateBabyModel(state.babyModel)
                is UiActionModel.ShowContent -> androidViewBinding?.showHideContent(true)
                is UiActionModel.ShowError.ErrorSnackbar -> {
                }
                is UiActionModel.ShowError.NoInternetError -> {
                }
            }

        }
    }

    private fun shownPaymentConfirmationEvent() {
        eventLogger.logView(
            event = AnalyticEvent.S_WELCOME_PREMIUM,
            providers = setOf(AnalyticProvider.MIXPANEL)
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen reloads with the current iaBabyModel,
        // possibly one replaced by an earlier UpdateBabyModel.
        vm.loadInitialAssessment(iaBabyModel)
    }

    private fun close(){
        userPrefsV2.skipIA = true
        val fragment = IACreatingPlanLoaderFragment.newInstance(
            Type.CREATING_PLAN,
            iaBabyModel.baby1.babyName,
            iaBabyModel.baby1.gender,
            iaBabyModel.baby2?.babyName,
            iaBabyModel.baby2?.gender,
            false
        )
        // Replaces the whole activity content and adds the change to the back stack, so back
        // returns here; commitAllowingStateLoss still commits after state is saved, and the change
        // can be lost on restore.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun continueToAddMember() = navigator.goToMain("https://app.example/menu?section=family_invite")

    private fun updateBabyModel(iaBabyModel: IABabyModel) {
        this.iaBabyModel = iaBabyModel
    }

    override fun onDestroyView() {
        // Clears the subscriptions before the view is torn down; the wrapper reference is dropped
        // afterwards.
        disposable.clear()
        super.onDestroyView()
        androidViewBinding = null
    }
}
