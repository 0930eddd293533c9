/*
 * Shows a screen that offers either a personalized assessment or going straight to activities for
 * one baby or a pair of twins. newInstance packs the twins flag, baby model and source into
 * arguments, and onCreate reads them back. onViewCreated fills the texts, wires both buttons
 * through click streams held in a shared CompositeDisposable, and observes the view model's
 * uiState. Each onResume asks the view model to load using the current baby model. An
 * UpdateBabyModel state swaps that model, so later navigation and retries use the new one.
 */
package com.cyvafen.initialassessment.setup.choosepersonalization

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.ChoosePersonalizationFragmentBinding
import com.cyvafen.initialassessment.reminder.creatingplan.IACreatingPlanLoaderFragment
import com.cyvafen.initialassessment.setup.readytostart.IAReadyToStartFragment
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.model.initialassessment.Type
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R.anim
import com.cyvafen.utilitiesandroid.R.drawable
import com.cyvafen.utilitiesandroid.TextFormatter
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class ChoosePersonalizationFragment : Fragment() {

    /**
     * Created lazily on first access through the injected factory, so it must not be touched
     * before onAttach has run injection.
     */
    private val vm: ChoosePersonalizationViewModel by viewModels { viewModelFactory }

    @Inject lateinit var schedulerProvider: SchedulerProvider

    @Inject lateinit var eventLogger: IEventLogger

    @Inject lateinit var userPrefs: IUserPrefsV2

    @Inject lateinit var userExperienceHelper: UserExperienceHelper
    @Inject lateinit var paywallNavigationProvider: IPaywallNavigationProvider
    @Inject lateinit var familyPrefs: IFamilyPrefs
    @Inject lateinit var classroomsPrefs: IClassroomsPrefs

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: ChoosePersonalizationFragmentBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Holds both button click subscriptions. It is cleared rather than disposed, so it can take
     * new subscriptions when the view is created again.
     */
    private val disposable = CompositeDisposable()

    private var snackbar: Snackbar? = null

    private var useTwinsWordings: Boolean = false
    /**
     * Set from arguments in onCreate and replaced later by updateBabyModel.
     */
    private lateinit var iaBabyModel: IABabyModel

    private lateinit var source: Source

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory and the other fields are ready
        // before any later lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the plan loader on the back stack, and
        // passes whichever model updateBabyModel last stored.
        vm.loadInitialAssessment(iaBabyModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        // requireArguments throws if the fragment was not built through newInstance, and each cast
        // throws if its key is missing.
        requireArguments().let { arguments ->
            useTwinsWordings = arguments.getBoolean(TWINS_WORDING)
            iaBabyModel = arguments.getSerializable(IA_BABY_MODEL) as IABabyModel
            source = arguments.getSerializable(SOURCE) as Source
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChoosePersonalizationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged each time the view is created, so it fires again when the user comes back from
        // the back stack.
        logIAIntroEvent()

        // The twins branch needs baby2, and the !! throws if it is null. Twins strings skip
        // TextFormatter, while the single-baby strings below go through it with baby1's gender.
        if (useTwinsWordings) {
            binding.title.text =
                getString(
                    R.string.choose_personalization_title_twins,
                    iaBabyModel.baby1.babyName,
                    iaBabyModel.baby2!!.babyName
                )
            binding.benefit1.benefitText.text =
                getString(R.string.completed_pers_benefit_1_twins)
            binding.benefit2.benefitText.text =
                getString(R.string.completed_pers_benefit_2_twins)
            binding.benefit3.benefitText.text =
                getString(R.string.completed_pers_benefit_3_twins)
            binding.straightDescription.text =
                getString(R.string.non_pers_description_twins)
        } else {
            binding.title.text =
                TextFormatter.from(
                    requireContext(),
                    getString(R.string.choose_personalization_title, iaBabyModel.baby1.babyName)
                ).setGender(iaBabyModel.baby1.gender).format()
            binding.benefit1.benefitText.text =
                getString(R.string.completed_pers_benefit_1)
            binding.benefit2.benefitText.text =
                TextFormatter.from(
                    requireContext(),
                    getString(R.string.completed_pers_benefit_2)
                ).setGender(iaBabyModel.baby1.gender).format()
            binding.benefit3.benefitText.text =
                TextFormatter.from(
                    requireContext(),
                    getString(R.string.completed_pers_benefit_3)
                ).setGender(iaBabyModel.baby1.gender).format()
            binding.straightDescription.text =
                TextFormatter.from(
                    requireContext(),
                    getString(R.string.non_pers_description)
                ).setGender(iaBabyModel.baby1.gender).format()
        }

        binding.goToIABtn.clicks()
            .subscribe {
                // Logs first, then replaces the content without adding to the back stack, so Back
                // does not return to this screen. commitAllowingStateLoss lets the commit go
                // through even after state has been saved.
                logIAStartAssessmentEvent()
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(anim.enter, anim.exit, anim.pop_enter, anim.pop_exit)
                    .replace(
                        android.R.id.content,
                        IAReadyToStartFragment.newInstance(iaBabyModel, source)
                    )
                    .commitAllowingStateLoss()
            }
            .addTo(disposable)

        binding.goToDapBtn.clicks()
            .subscribe {
                eventLogger.logEvent(AnalyticEvent.IA_STRAIGHT_TO_ACTIVITIES,
                    setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE))
                // The skip flag is stored before navigation starts, so it is kept even if the
                // transaction is lost.
                userPrefs.setSkipIA(true)
                validateUserExperience()
            }
            .addTo(disposable)

        // The picture depends only on baby1's age, even when twins wording is used.
        binding.straightImage.setImageResource(
            if (iaBabyModel.baby1.age.isToddler()) IMAGE_MOM_PLAYING_WITH_TODDLER
            else IMAGE_MOM_PLAYING_WITH_BABY
        )


        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. States not
        // listed fall into the empty else and are ignored.
        vm.uiState.observe(viewLifecycleOwner,  { uiState ->
            when (uiState) {
                is UiActionModel.ShowLoadingIndicator -> {
                    setLoadingIndicator(uiState.show)
                }
                is UiActionModel.UpdateBabyModel -> {
                    updateBabyModel(uiState.babyModel)
                }
                is UiActionModel.ShowContent -> {
                    showContent()
                }
                is UiActionModel.ShowError.NoInternetError -> {
                    showNoNetSnackbar()
                }
                is UiActionModel.ShowError.ErrorSnackbar -> {
                    showErrorSnackbar()
                }
                else -> {}
            }
        })
    }

    private fun validateUserExperience() {
        // True unless the family is premium and the classroom membership is PLUS. For example, a
        // premium family with a non-PLUS membership gives true.
        val isFreemium =
            !familyPrefs.isPremiumFamily() ||
            classroomsPrefs.classroomsMembership != IClassroomsPrefs.ClassroomsMembership.PLUS
        Timber.tag(TAG).i("isFreemium:$isFreemium")
        startCreatingPlan(iaBabyModel)
    }

    /**
     * For a single baby, baby2Name and baby2Gender are passed as null. The loader is added to the
     * back stack, so Back returns here and onResume loads again.
     */
    private fun startCreatingPlan(model: IABabyModel) {
        val baby = IACreatingPlanLoaderFragment.newInstance(
            type = Type.CREATING_PLAN,
            baby1Name = model.baby1.babyName,
            baby1Gender = model.baby1.gender,
            baby2Name = model.baby2?.babyName,
            baby2Gender = model.baby2?.gender,
        )
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, baby)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Makes the four content sections visible. Nothing in this class hides them again.
     */
    fun showContent() {
        binding.title.visibility = View.VISIBLE
        binding.separator.visibility = View.VISIBLE
        binding.completePersContainer.visibility = View.VISIBLE
        binding.straightToActivitiesContainer.visibility = View.VISIBLE
    }

    private fun logIAIntroEvent() {
        eventLogger.logEvent(
            AnalyticEvent.S_IA_INTRO, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    /**
     * The default is false. Both snackbar paths pass the flag explicitly.
     */
    private fun logIAIntroErrorEvent(isNetworkError: Boolean = false) {
        eventLogger.logEvent(
            AnalyticEvent.IA_INTRO_ERROR, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
                EventParam.SOURCE to source.value,
                EventParam.NETWORK_ERROR to isNetworkError
            )
        )
    }

    private fun logIAStartAssessmentEvent() {
        eventLogger.logEvent(
            AnalyticEvent.IA_START_ASSESSMENT, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM),
            mapOf(EventParam.SOURCE to source.value)
        )
    }

    override fun onDestroyView() {
        // Click subscriptions are dropped before the binding is nulled, so no click handler runs
        // against a released view.
        disposable.clear()
        super.onDestroyView()
        _binding = null
    }

    fun setLoadingIndicator(loading: Boolean) {
        if (loading) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
        }
    }

    /**
     * Only later navigation and retries use the new model. Texts already set in onViewCreated are
     * not refreshed.
     */
    fun updateBabyModel(babyModel: IABabyModel) {
        iaBabyModel = babyModel
    }

    fun showNoNetSnackbar() {
        // The error is logged even when there is no view to show the snackbar on.
        logIAIntroErrorEvent(isNetworkError = true)
        view?.let {
            // The snackbar is indefinite, so it stays until Retry is pressed or it is replaced.
            // Retry reloads with the current model.
            snackbar = Snackbar.make(it, getString(R.string.your_device_is_offline), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry) { vm.loadInitialAssessment(iaBabyModel) }
            snackbar?.show()
        }
    }

    fun showErrorSnackbar() {
        logIAIntroErrorEvent(isNetworkError = false)
        view?.let {
            // Same flow as the offline case, but it logs NETWORK_ERROR false and uses a message
            // string from the utilitiesandroid module.
            snackbar = Snackbar.make(it, getString(com.cyvafen.utilitiesandroid.R.string.something_went_wrong), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry) { vm.loadInitialAssessment(iaBabyModel)  }
            snackbar?.show()
        }
    }

    companion object {
        private val TAG = ChoosePersonalizationFragment::class.java.simpleName
        /**
         * Argument keys shared by newInstance and onCreate.
         */
        private const val TWINS_WORDING = "TWINS_WORDING"
        private const val IA_BABY_MODEL = "IA_BABY_MODEL"
        private const val SOURCE = "SOURCE"
        private val IMAGE_MOM_PLAYING_WITH_TODDLER = drawable.mom_playing_with_toddler
        private val IMAGE_MOM_PLAYING_WITH_BABY = drawable.mom_playing_with_baby

        /**
         * Source defaults to Source.OB. IABabyModel and Source go through the bundle as
         * serializables and are read back with getSerializable in onCreate.
         */
        fun newInstance(twinsWording: Boolean, iaBabyModel: IABabyModel, source: Source = Source.OB) = ChoosePersonalizationFragment().apply {
            arguments = bundleOf(
                TWINS_WORDING to twinsWording,
                IA_BABY_MODEL to iaBabyModel,
                SOURCE to source
            )
        }
    }
}
