/*
 * Shows a screen that greets one baby or a pair of twins by name and starts loading the initial
 * assessment when its button is tapped. newInstance puts the baby model and source into the
 * arguments bundle, and onCreate reads them back before onCreateView uses them to fill in the
 * texts. After that, the view model's uiState drives everything: it toggles the button's loader
 * and hands an updated baby model to the hosting activity. It also shows error snackbars, or swaps
 * the whole content area for MilestoneQuestionnaireFragment with an area and its skill list.
 */
package com.cyvafen.initialassessment.setup.readytostart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.initialassessment.InitialAssessmentActivity
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentIareadyToStartBinding
import com.cyvafen.initialassessment.milestones.MilestoneQuestionnaireFragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class IAReadyToStartFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventLogger: IEventLogger

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentIareadyToStartBinding? = null

    /**
     * Throws a NullPointerException if read outside that window, for example from a callback after
     * onDestroyView.
     */
    private val binding: FragmentIareadyToStartBinding
        get() = _binding!!

    /**
     * Created lazily with the injected factory, so the first access must come after injection in
     * onAttach.
     */
    private val vm: IAReadyToStartViewModel by viewModels { viewModelFactory }

    private var snackbar: Snackbar? = null
    lateinit var iaBabyModel: IABabyModel
    private lateinit var source: Source
    override fun onCreate(savedInstanceState: Bundle?) {

        lifecycle.addObserver(LifecycleLogger(TAG))

        super.onCreate(savedInstanceState)
        val arguments = requireArguments()

        // requireArguments throws when no arguments were set, and each cast fails if its key is
        // missing. The fragment therefore only works when it is built through newInstance.
        iaBabyModel = arguments.getSerializable("IA_BABY_MODEL") as IABabyModel
        source = arguments.getSerializable("SOURCE") as Source
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fills viewModelFactory and eventLogger. This runs before onCreate, and so before any
        // code touches vm.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentIareadyToStartBinding.inflate(inflater, container, false)
        val root = binding.root

        val baby1Name = iaBabyModel.baby1.babyName
        // With no second baby, the single-baby strings go through TextFormatter for baby1's
        // gender. Otherwise the twin strings take both names through plain getString, with no
        // gender formatting.
        if (iaBabyModel.baby2 == null) {

            binding.readyStartTitle.text = getString(R.string.ia_ready_start_content1)
            // The name is substituted into the resource before gender formatting, whereas content2
            // below passes the name through setBabyName instead.
            binding.subtitle1.text = TextFormatter.from(requireContext(), getString(R.string.ia_ready_start_subtitle1, baby1Name))
                .setGender(iaBabyModel.baby1.gender)
                .format()
            binding.subtitle2.text = TextFormatter.from(requireContext(), getString(R.string.ia_ready_start_subtitle2, baby1Name))
                .setGender(iaBabyModel.baby1.gender)
                .format()
            binding.content2.text = TextFormatter.from(requireContext(), getString(R.string.ia_ready_start_content2))
                .setGender(iaBabyModel.baby1.gender)
                .setBabyName(baby1Name)
                .format()
        } else {
            val baby2Name = iaBabyModel.baby2!!.babyName
            binding.readyStartTitle.text = getString(R.string.ia_ready_start_content1_twins)
            binding.subtitle1.text =
                getString(
                    R.string.ia_ready_start_subtitle1_twins,
                    baby1Name,
                    baby2Name
                )
            binding.subtitle2.text =
                getString(R.string.ia_ready_start_subtitle2_twins)
            binding.content2.text =
                getString(
                    R.string.ia_ready_start_content2_twins,
                    baby1Name,
                    baby2Name
                )
        }

        binding.compButtonLoader.btnActionDefault.text = getString(R.string.start_assessment)
        // The lambda reads iaBabyModel when the button is tapped, not when the listener is set.
        binding.compButtonLoader.btnActionDefault.setOnClickListener { vm.loadInitialAssessment(iaBabyModel) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These window changes apply to the whole activity and are not undone when this fragment
        // goes away.
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)

        // Observing with viewLifecycleOwner stops updates after onDestroyView, when binding would
        // throw.
        vm.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiActionModel.ShowLoadingIndicator -> setLoadingIndicator(state.show)
                is UiActionModel.UpdateBabyModel -> updateBabyModel(state.babyModel)
                is UiActionModel.OpenSkillsIA -> openSkillsIA(state.areaId, state.areaName, state.skills)
                is UiActionModel.ShowError.ErrorSnackbar -> showErrorSnackbar()
                is UiActionModel.ShowError.NoInternetError -> showNoNetSnackbar()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
    }

    fun openSkillsIA(areaId: Int, areaName: String, skills: IntArray) {
        // Replacing android.R.id.content swaps out whatever sits in the activity's root content.
        // addToBackStack lets Back return here. With commitAllowingStateLoss, the transaction goes
        // ahead even after state is saved, but it can be lost on restore.
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                MilestoneQuestionnaireFragment.newInstance(
                    areaId,
                    areaName,
                    skills,
                    skills.size,
                    iaBabyModel,
                )
            )
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Clears the button text while loading so that only the progress indicator shows, then
     * restores the start label.
     */
    fun setLoadingIndicator(show: Boolean) {
        binding.compButtonLoader.pgActionDefault.visibility = if (show) View.VISIBLE else View.GONE
        binding.compButtonLoader.btnActionDefault.text = if (show) "" else getString(R.string.start_assessment)
    }

    fun showNoNetSnackbar() {
        // Nothing is shown when the fragment has no view. The snackbar is kept in a field either
        // way.
        view?.let { view ->
            snackbar =
                Snackbar.make(view, getString(R.string.your_device_is_offline), Snackbar.LENGTH_SHORT)
                    .apply {
                        show()
                    }
        }
    }

    fun showErrorSnackbar() {
        view?.let { view ->
            Snackbar.make(view, getString(com.cyvafen.utilitiesandroid.R.string.something_went_wrong), Snackbar.LENGTH_SHORT)
                .apply {
                    show()
                    snackbar = this
                }
        }
    }

    /**
     * The cast throws a ClassCastException if the fragment is hosted by any other activity, and a
     * NullPointerException-style failure if it is detached.
     */
    fun updateBabyModel(babyModel: IABabyModel) {
        (activity as InitialAssessmentActivity).babyModel = babyModel
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        Timber.i("$TAG: onSaveInstanceState() called, saving baby model in out bundle..")
        outState.putSerializable("BABY_MODEL", iaBabyModel)
    }

    companion object {

        private val TAG = IAReadyToStartFragment::class.java.simpleName

        /**
         * Both values are serialized into the arguments bundle, under the same keys that onCreate
         * reads.
         */
        fun newInstance(
            iaBabyModel: IABabyModel,
            source: Source,
        ): IAReadyToStartFragment {
            return IAReadyToStartFragment().apply {
                arguments = bundleOf(
                    "IA_BABY_MODEL" to iaBabyModel,
                    "SOURCE" to source
                )
            }
        }
    }
}
