/*
 * Builds and drives the change-activity dialog: it inflates the dialog layout, lists suggested
 * activities through a Groupie section, and turns button and snackbar clicks into UiAction
 * callbacks. Player states come in through updateCustomUi, which hands them to rendering, the
 * loading indicator or error display. A mutable set of selected activities is shared with each
 * ActivityItem, and actionSelected makes the switch button's tint and enabled state follow that
 * set. Click subscriptions are added to the supplied CompositeDisposable, so disposing it ends
 * them.
 */
package com.cyvafen.utilitiesandroid.ui.changeactivity

import com.cyvafen.activitydetail.activitydetailplayer.state.ActivityDetailPlayerState
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.model.dap.suggestion.Activity
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.databinding.DialogChangeActivityBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.ui.changeactivity.items.ActivityItem
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ChangeActivityAndroidView(
    private val inflater: LayoutInflater,
    private val disposables: CompositeDisposable
) : ChangeActivityView {

    private var snackBar: Snackbar? = null

    /**
     * Starts as a no-op, so clicks made before setOnUiActionListener is called are dropped.
     */
    private var uiActionListener: (UiAction) -> Unit = {}

    private val suggestionSection = Section()

    private val contentAdapter = GroupieAdapter()
        .apply {
            add(suggestionSection)
        }

    private val viewBindings = DialogChangeActivityBinding.inflate(inflater)

    /**
     * This same set is handed to every ActivityItem built in renderDetail, and this class only
     * reads it.
     */
    private var selectedActivity: MutableSet<Activity> = mutableSetOf()

    init {

        viewBindings.rvItemSuggestion.adapter = contentAdapter

        viewBindings.btnClose
            .click()
            .subscribe {
                uiActionListener(UiAction.OnCancelClick)
            }
            .addTo(disposables)

        viewBindings.btnSwitchActivity
            .click()
            .subscribe {
                // With an empty selection the click does nothing.
                if (selectedActivity.isNotEmpty()) {
                    // mutableSetOf keeps insertion order, so if several activities are in the set,
                    // the earliest one added is sent.
                    val selectedActivityId = selectedActivity.first().id
                    uiActionListener(UiAction.OnChangeActivityClick(activityId = selectedActivityId))
                }
            }
            .addTo(disposables)
    }

    override val viewRoot: View get() = viewBindings.root

    override fun updateCustomUi(uiState: ActivityDetailPlayerState) {
        when (uiState) {
            is ActivityDetailPlayerState.DisplaySuggestion -> {
                renderDetail(
                    lookupResult = uiState.lookupResult,
                    activities = uiState.activities
                )
            }
            is ActivityDetailPlayerState.Loading -> {
                updateLoadingState(uiState.show)
            }
            is ActivityDetailPlayerState.Error -> {
                showSnackError(uiState.error)
            }
            // The detail's own states never reach the change dialog.
            else -> Unit
        }
    }

    private fun renderDetail(
        lookupResult: ChangeActivityViewModel.Companion.SuggestionLookupResult,
        activities: List<Activity>,
    ) {

        // An empty list takes priority over lookupResult. For example, RANDOM with no activities
        // still shows the empty-state title and message.
        val (title: Int, subtitle: Int) = if (activities.isEmpty()) {
            R.string.dap_empty_state_title to R.string.dap_empty_state_message
        } else {
            when (lookupResult) {
                ChangeActivityViewModel.Companion.SuggestionLookupResult.OK -> {
                    R.string.dap_try_these_options to R.string.choose_the_activity_you_would_like_to_see
                }
                ChangeActivityViewModel.Companion.SuggestionLookupResult.RANDOM -> {
                    R.string.change_activity_random_title to R.string.change_activity_random_subtitle
                }
            }
        }

        with(viewBindings) {
            imgEmptyState.isVisible = activities.isEmpty()
            this.title.setText(title)
            this.subtitle.setText(subtitle)

            with(btnSwitchActivity) {
                isVisible = activities.isEmpty().not()
            }
            divider.isVisible = activities.isEmpty().not()
        }

        // Each item receives the shared selection set and actionSelected as its callback.
        val activitySuggestion = activities.map { activity ->
            ActivityItem(
                activity,
                disposables,
                selectedActivity,
                ::actionSelected
            )
        }

        // update replaces the section's items. The selection set is not cleared here, so it
        // carries over between renders.
        suggestionSection.update(activitySuggestion)

        // Rendering content also ends any loading indicator that is still showing.
        updateLoadingState(false)
    }

    internal fun actionSelected() {

        // The tint and isEnabled both come from one check on whether the set is non-empty, so they
        // cannot disagree.
        val color = if (selectedActivity.isNotEmpty()) ENABLE_SWITCH_BUTTON_COLOR else DISABLE_SWITCH_BUTTON_COLOR
        with(viewBindings.btnSwitchActivity) {
            backgroundTintList = ContextCompat.getColorStateList(context, color)
            isEnabled = selectedActivity.isNotEmpty()
        }

        // This redraws every item so each one binds again against the updated shared set.
        suggestionSection.notifyChanged()
    }

    private fun showSnackError(s: String) {
        updateLoadingState(false)
        // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed. Its retry action
        // sends OnRetryLoadDetail.
        snackBar = Snackbar.make(viewRoot, s, Snackbar.LENGTH_INDEFINITE).apply {
            setAction(R.string.retry) {
                uiActionListener(UiAction.OnRetryLoadDetail)
            }
            show()
        }
    }

    private fun updateLoadingState(loading: Boolean) {
        viewBindings.progressBar2.isVisible = loading
    }

    fun setOnUiActionListener(listener: (UiAction) -> Unit) {
        uiActionListener = listener
    }

    companion object {
        private val ENABLE_SWITCH_BUTTON_COLOR = R.color.apple

        private val DISABLE_SWITCH_BUTTON_COLOR = R.color.gull_gray
    }
}
