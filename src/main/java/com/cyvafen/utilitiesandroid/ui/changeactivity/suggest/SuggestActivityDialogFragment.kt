/*
 * Shows a rounded dialog listing six fixed reasons for changing an activity. Tapping a reason logs
 * an analytics event, opens the change-activity dialog and then closes this one. The arguments
 * packed by newInstance are read in onCreate into fields, and openChangeActivity uses them later.
 * One injected CompositeDisposable holds the close-button subscription and every row's click
 * subscription, and all of them are cleared in onDestroyView.
 */
package com.cyvafen.utilitiesandroid.ui.changeactivity.suggest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.events.eventvalues.WhyType
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.databinding.DialogChangeActivitySuggestionsBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.ui.changeactivity.ChangeActivityDialogFragment
import com.cyvafen.utilitiesandroid.ui.changeactivity.suggest.items.SuggestionItem
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint
class SuggestActivityDialogFragment : Hilt_SuggestActivityDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: DialogChangeActivitySuggestionsBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var prefs: IUserPrefsV2

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * Shared with every SuggestionItem, so clearing it stops the close-button and row clicks
     * together.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * activityId and areaId default to 0, and onCreate overwrites both from the arguments.
     */
    private var activityId = 0
    private var areaId = 0
    private val contentAdapter = GroupieAdapter()
    /**
     * Passed through unchanged to ChangeActivityDialogFragment; null means no value was supplied.
     */
    private var thumbnailFlowId : Int? = null

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without arguments, so instances should come from
        // newInstance.
        requireArguments().apply {
            // getInt yields 0 when the key is absent.
            activityId = getInt("activityId")
            areaId = getInt("areaId")
            // A missing or null thumbnailFlowId entry is read back as null rather than 0.
            thumbnailFlowId = get("thumbnailFlowId") as? Int
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the dialog framework attaches the returned root.
        _binding = DialogChangeActivitySuggestionsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvSuggestions.adapter = contentAdapter
        binding.btnClose.click().subscribe {
            dismiss()
        }.addTo(disposables)

        // Rows are added after the adapter is attached to the RecyclerView.
        setSuggestions()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; width fills the screen and
        // height wraps the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun setSuggestions() {
        // Each pair is option id and string resource, e.g. "easier" gives a row showing
        // R.string.dap_an_easier_activity that reports "easier" when tapped.
        suggestionOptionList.forEach {
            contentAdapter.add(SuggestionItem(it.first, it.second, disposables, ::openDelayActivity))
        }
    }

    /**
     * Adapts the row callback, which only knows the option id, by adding this dialog's activity
     * and area ids.
     */
    private fun openDelayActivity(whyId: String) {
        openChangeActivity(activityId, areaId, whyId)
    }

    private fun openChangeActivity(activityId: Int, areaId: Int, whyId: String) {
        // Source reflects whether the prefs report the current DAP.
        val source =
            if (prefs.isCurrentDap()) Source.CURRENT_DAP.value else Source.PAST_DAP.value
        // One event goes to three providers with source, area name, reason and user type.
        eventLogger.logEvent(
            AnalyticEvent.DAP_CHANGE_ACTIVITY,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CYVAFEN),
            mapOf(
                EventParam.SOURCE to source,
                EventParam.AREA to CyvafenArea.fromId(areaId).areaName,
                EventParam.WHY_TYPE to (WhyType.fromId(whyId) as WhyType).value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
        // The activity's fragment manager is used so the new dialog is not owned by this one,
        // which is dismissed next.
        val fragmentManager = requireActivity().supportFragmentManager
        ChangeActivityDialogFragment.newInstance(activityId, whyId, thumbnailFlowId)
            .show(fragmentManager, "cyvafen")

        dismiss()
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the view is torn down, and the binding is released
        // last.
        disposables.clear()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * List order is the display order of the rows.
         */
        private val suggestionOptionList = mutableListOf(
            Pair("easier", R.string.dap_an_easier_activity),
            Pair("harder", R.string.dap_a_harder_activity),
            Pair("different-materials", R.string.dap_different_materials),
            Pair("same-area", R.string.dap_same_developmental_area),
            Pair("surprise-me", R.string.dap_surprise_me),
            Pair("no-materials", R.string.dap_no_materials)
        )

        /**
         * A null thumbnailFlowId is stored as a null entry, which onCreate reads back as null.
         */
        fun newInstance(
            activityId: Int,
            areaId: Int,
            thumbnailFlowId: Int?
        ): SuggestActivityDialogFragment {
            return SuggestActivityDialogFragment().apply {
                arguments = bundleOf(
                    "activityId" to activityId,
                    "areaId" to areaId,
                    "thumbnailFlowId" to thumbnailFlowId
                )
            }
        }
    }
}
