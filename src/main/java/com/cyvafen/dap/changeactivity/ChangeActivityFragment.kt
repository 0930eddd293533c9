/*
 * Dialog that lets the user swap a planned activity for one of several suggestions loaded through
 * ChangePresenter. onCreateDialog inflates the layout, shows a loading state, attaches itself as
 * the presenter's view and asks for suggestions. The ChangeView callbacks showHeader and
 * showActivities then fill it, and showErrorMessage reports failures. Tapping a row in
 * SuggestAdapter calls actionSelected, which stores the id and turns the button green. Pressing
 * the button logs a selection event and posts the change, and setChangeActivity closes the dialog.
 * The close icon logs a dismiss event instead. Build it with newInstance, because onCreate
 * requires arguments.
 */
package com.cyvafen.dap.changeactivity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.dap.R
import com.cyvafen.dap.suggestactivity.SuggestAdapter
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.dap.changeactivity.ChangeActivityResponse
import com.cyvafen.model.dap.suggestion.Activity
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.setDrawableTintList

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class ChangeActivityFragment : DialogFragment(), ChangeView, ChangeView.Listener {

    /**
     * These four are read from the arguments in onCreate and default to 0 or an empty string when
     * a key is missing.
     */
    private var instanceId: Int = 0
    private var areaId: Int = 0
    private var activityId: Int = 0
    private var suggest: String = ""

    /**
     * Set in onCreateDialog, and every callback reads it, so a callback that arrives before the
     * dialog exists throws UninitializedPropertyAccessException.
     */
    private lateinit var mView: View

    @Inject
    lateinit var presenter: ChangePresenter

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * Passing this as the listener routes row taps back to actionSelected.
     */
    private val suggestAdapter = SuggestAdapter(ArrayList(), this)

    /**
     * -1 means nothing is picked yet, and the button ignores clicks until a row sets this.
     */
    private var idActivitySelected = -1

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are set before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        /**
         * The bundle keys must match the ones read in onCreate, or the fields silently fall back
         * to their defaults.
         */
        fun newInstance(
            instanceId: Int,
            activityId: Int,
            areaId: Int,
            suggest: String
        ): ChangeActivityFragment {
            val args = Bundle().apply {
                putInt("instanceId", instanceId)
                putInt("activityId", activityId)
                putInt("areaId", areaId)
                putString("suggest", suggest)
            }
            return ChangeActivityFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was made without a bundle.
        requireArguments().run {
            areaId = getInt("areaId", 0)
            activityId = getInt("activityId", 0)
            suggest = getString("suggest", "")
            instanceId = getInt("instanceId", 0)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        // The null root works because the AlertDialog, not a parent layout, hosts this view.
        mView = inflater.inflate(R.layout.dap_fragment_dap_activity_change, null)

        // Attaching before getSuggestion lets the presenter reach this view when results arrive.
        presenter.attachView(this)
        presenter.getSuggestion(activityId, suggest)
        builder.setView(mView)

        // Loading state: the button is grey with a spinner and the header is hidden. showHeader
        // and showActivities undo this.
        setDrawableTintList(requireActivity(),
            mView.findViewById<Button>(R.id.btnActionDefault).background,
            R.color.deprecatedTextLightGray
        )
        mView.findViewById<ProgressBar>(R.id.pgActionDefault).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.title).visibility = View.GONE
        mView.findViewById<TextView>(R.id.subtitle).visibility = View.GONE
        onAction(view = mView)

        return builder.create()
    }

    private fun onAction(view: View) {
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            cancelChangeActivity()
        }

        view.findViewById<Button>(R.id.btnActionDefault).setOnClickListener {
            // While the change request is in flight, the spinner replaces the button label.
            // showErrorMessage or dismissal ends that state.
            if (idActivitySelected != -1) {
                view.findViewById<ProgressBar>(R.id.pgActionDefault).visibility = View.VISIBLE
                view.findViewById<Button>(R.id.btnActionDefault).text = ""
                eventChangeActivity(activityId = idActivitySelected)
                presenter.postChangeActivity(instanceId, idActivitySelected, suggest)
            }
        }
    }

    /**
     * The parameter is the newly picked id, while this.activityId is the activity being replaced.
     * Both are logged.
     */
    private fun eventChangeActivity(activityId: Int){
        eventLogger.logEvent(
            event = AnalyticEvent.DAP_SELECT_ACTIVITY,
            providers = setOf(
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.MIXPANEL
            ),
            params = mapOf(
                EventParam.PREVIOUS_ACTIVITY to this.activityId,
                EventParam.SELECTED_ACTIVITY to activityId,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
            )
        )
    }

    private fun cancelChangeActivity() {
        // The source value depends on whether the user is viewing the current plan or a past one.
        val source = if (userPrefs.isCurrentDap) {
            Source.CURRENT_DAP.value
        } else {
            Source.PAST_DAP.value
        }

        eventLogger.logEvent(
            event = AnalyticEvent.DAP_CHANGE_ACT_DISMISS,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN
            ),
            params = mapOf(
                EventParam.SOURCE to source,
                EventParam.AREA to CyvafenArea.fromId(areaId).areaName,
            )
        )

        dismiss()
    }

    /**
     * OK gives the normal "try these options" header and RANDOM gives the alternate wording.
     * Either way, both texts are then made visible.
     */
    override fun showHeader(suggestionLookupResult: ChangePresenter.SuggestionLookupResult) {
        when (suggestionLookupResult) {
            ChangePresenter.SuggestionLookupResult.OK -> {
                mView.findViewById<TextView>(R.id.title).text = getString(R.string.dap_try_these_options)
                mView.findViewById<TextView>(R.id.subtitle).text = getString(R.string.choose_the_activity_you_would_like_to_see)
            }
            ChangePresenter.SuggestionLookupResult.RANDOM -> {
                mView.findViewById<TextView>(R.id.title).text = getString(R.string.change_activity_random_title)
                mView.findViewById<TextView>(R.id.subtitle).text =
                    getString(R.string.change_activity_random_subtitle)
            }
        }
        mView.findViewById<TextView>(R.id.title).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.subtitle).visibility = View.VISIBLE
    }

    /**
     * The layout manager and adapter are set again on each call. Both spinners are hidden and the
     * button label is restored.
     */
    override fun showActivities(activities: List<Activity>) {
        suggestAdapter.setData(activities)
        mView.findViewById<RecyclerView>(R.id.rvItemSuggestion).layoutManager = LinearLayoutManager(context)
        mView.findViewById<RecyclerView>(R.id.rvItemSuggestion).adapter = suggestAdapter
        mView.findViewById<ProgressBar>(R.id.progressBar2).visibility = View.GONE
        mView.findViewById<ProgressBar>(R.id.pgActionDefault).visibility = View.GONE
        mView.findViewById<Button>(R.id.btnActionDefault).text =
            resources.getString(R.string.dap_switch_activity)
    }

    override fun setChangeActivity(response: ChangeActivityResponse) {
        // Copies isPremium into canChangeActivity, so a premium user ends with true and anyone
        // else with false. The response content is not read.
        userPrefs.canChangeActivity = userPrefs.isPremium
        // Detaches before dismissing. onDestroyView detaches again later.
        presenter.detachView()
        dismiss()
    }

    override fun actionSelected(idActivitySelected: Int) {
        this.idActivitySelected = idActivitySelected
        // The adapter updates its checked row, and the button turns from grey to green to show it
        // can be used.
        suggestAdapter.isChecked(idActivitySelected)
        setDrawableTintList(requireContext(),
            mView.findViewById<Button>(R.id.btnActionDefault).background,
            R.color.cyvafenGreen
        )
        mView.findViewById<Button>(R.id.btnActionDefault).text =
            resources.getString(R.string.dap_switch_activity)
    }

    override fun onDestroyView() {
        // Detaching here keeps the presenter from calling into a destroyed view.
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Hides the spinner and restores the label, so a failed change can be retried with the same
     * selection still stored.
     */
    override fun showErrorMessage() {
        Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        mView.findViewById<ProgressBar>(R.id.pgActionDefault).visibility = View.GONE
        mView.findViewById<Button>(R.id.btnActionDefault).text =
            resources.getString(R.string.dap_switch_activity)
    }
}
