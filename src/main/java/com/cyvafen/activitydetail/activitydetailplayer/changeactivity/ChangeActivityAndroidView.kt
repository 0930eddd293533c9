/*
 * Builds the content view of the change-activity dialog: it inflates the layout, lists suggested
 * activities in a vertical RecyclerView and turns taps into UiAction callbacks. The host pushes
 * state into updateCustomUi, which fills the header and the rows, toggles the list spinner or
 * shows an error snackbar. Selecting a row stores its id, passes it to every row and tints the
 * confirm button green. Confirm clicks send OnChangeActivity only once an id above zero is stored.
 * Actions go to a no-op until setOnUiActionListener is called, and the click subscription is added
 * to the CompositeDisposable passed in.
 */
package com.cyvafen.activitydetail.activitydetailplayer.changeactivity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.changeactivity.items.ActivityItem
import com.cyvafen.utilitiesandroid.ui.changeactivity.ChangeActivityViewModel.Companion.SuggestionLookupResult
import com.cyvafen.activitydetail.activitydetailplayer.state.ActivityDetailPlayerState
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.databinding.ActivityChangeDialogFragmentBinding
import com.cyvafen.model.dap.suggestion.Activity
import com.cyvafen.utilitiesandroid.setDrawableTintList
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class ChangeActivityAndroidView(
    inflater: LayoutInflater,
    val areaId: Int,
    val disposables: CompositeDisposable
) : ChangeActivityView {

    /**
     * Read from the root view, so it works only after viewBindings is assigned at the start of
     * init.
     */
    private val context:Context
        get() = viewRoot.context
    private val viewBindings: ActivityChangeDialogFragmentBinding
    /**
     * Starts as a no-op, so actions fired before setOnUiActionListener are dropped.
     */
    private var uiActionListener: (UiAction) -> Unit = {  }
    private val contentAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Zero means no row is selected yet, and the confirm click checks for a value above zero.
     */
    private var idActivitySelected:Int = 0
    init {
        viewBindings = ActivityChangeDialogFragmentBinding.inflate(inflater)
        with(viewBindings) {
            rvItemSuggestion.adapter = contentAdapter
            rvItemSuggestion.layoutManager = LinearLayoutManager(rvItemSuggestion.context, LinearLayoutManager.VERTICAL, false)
            // The button starts grey, with its spinner showing while suggestions load;
            // renderDetail and actionSelected change both later.
            setDrawableTintList(context, root.findViewById<Button>(R.id.btnActionDefault)!!.background, R.color.deprecatedTextLightGray)
            root.findViewById<ProgressBar>(R.id.pgActionDefault)!!.visibility = View.VISIBLE
            title.visibility = View.GONE
            subtitle.visibility = View.GONE
            ivClose.setOnClickListener { uiActionListener(UiAction.OnBackClick) }
            // throttleFirst lets only the first click in each 800 ms window through, so a double
            // tap cannot send two change actions.
            root.findViewById<Button>(R.id.btnActionDefault)!!.clicks()
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe {
                    // A click with nothing selected does nothing; otherwise the label is cleared
                    // and the spinner shown while the host handles the change.
                    if (idActivitySelected > 0) {
                        root.findViewById<ProgressBar>(R.id.pgActionDefault)!!.visibility = View.VISIBLE
                        root.findViewById<Button>(R.id.btnActionDefault)!!.text = ""
                        uiActionListener(UiAction.OnChangeActivity(idActivitySelected, areaId))
                    }
                }
                .addTo(disposables)
        }
    }

    override fun getViewRoot(): View = viewBindings.root
    /**
     * Only the DisplaySuggestion, Loading and Error states change the view; any other state is
     * ignored.
     */
    override fun updateCustomUi(uiState: ActivityDetailPlayerState){
        when (uiState) {
            is ActivityDetailPlayerState.DisplaySuggestion -> {
                showHeader(uiState.lookupResult)
                renderDetail(uiState.activities)
            }
            is ActivityDetailPlayerState.Loading -> {
                updateLoadingState(uiState.show)
            }
            is ActivityDetailPlayerState.Error -> {
                showSnackError(uiState.error)
            }
            else -> {
            }
        }
    }

    /**
     * Each activity becomes a row whose selection callback is actionSelected; rows are added after
     * any rows already in the adapter.
     */
    private fun renderDetail(list: List<Activity>) {
        list.forEach { activity ->
            contentAdapter.add(ActivityItem(activity, disposables, this::actionSelected))
        }
        updateLoadingState(false)
        // With rows on screen, the button drops its spinner and gets its label back.
        viewBindings.root.findViewById<ProgressBar>(R.id.pgActionDefault)!!.visibility = View.GONE
        viewBindings.root.findViewById<Button>(R.id.btnActionDefault)!!.text = context.resources.getString(R.string.dap_switch_activity)
    }

    fun setOnUiActionListener(listener: (UiAction) -> Unit){
        uiActionListener = listener
    }
    /**
     * Picking activity 42, for example, sets idActivitySelected to 42, sends 42 to every row and
     * turns the button green, so the next confirm click passes the check above zero.
     */
    private fun actionSelected(idActivity:Int){
        idActivitySelected = idActivity
        activityCheckedChange()
        setDrawableTintList(context, viewBindings.root.findViewById<Button>(R.id.btnActionDefault)!!.background, R.color.cyvafenGreen)
        viewBindings.root.findViewById<Button>(R.id.btnActionDefault)!!.text = context.resources.getString(com.cyvafen.dap.R.string.dap_switch_activity)
    }

    /**
     * Walks every adapter item and passes the selected id only to ActivityItem rows; other item
     * types are skipped.
     */
    private fun activityCheckedChange(){
        val count = contentAdapter.itemCount
        if (count > 0) {
            for (i in 0 until contentAdapter.itemCount) {
                val itemRender = contentAdapter.getItem(i)
                if (itemRender is ActivityItem) {
                    itemRender.checkUpdate(idActivitySelected)
                }
            }
        }
    }

    /**
     * OK and RANDOM each set their own title and subtitle; any other result leaves the text as it
     * was, yet both views are still made visible.
     */
    private fun showHeader(result: SuggestionLookupResult, ){
        when(result){
            SuggestionLookupResult.OK ->{
                viewBindings.title.text = context.resources.getString(R.string.dap_try_these_options)
                viewBindings.subtitle.text = context.resources.getString(R.string.dap_choose_the_activity_you_would_like_to_see)
            }
            SuggestionLookupResult.RANDOM ->{
                viewBindings.title.text = context.resources.getString(R.string.dap_change_activity_random_title)
                viewBindings.subtitle.text = context.resources.getString(R.string.dap_change_activity_random_subtitle)
            }
            else -> {}
        }
        viewBindings.title.visibility = View.VISIBLE
        viewBindings.subtitle.visibility = View.VISIBLE
    }

    /**
     * The list spinner is hidden first; the snackbar stays until dismissed, and its retry action
     * sends OnRetry to the listener.
     */
    private fun showSnackError(s: String) {
        updateLoadingState(false)
        Snackbar.make(viewRoot, s, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.retry) { uiActionListener(UiAction.OnRetry) }
            .show()
    }

    /**
     * Drives progressBar2, the list-level spinner, not the pgActionDefault spinner on the button.
     */
    private fun updateLoadingState(show: Boolean) {
        viewBindings.progressBar2.visibility = if (show) View.VISIBLE else View.GONE
    }
}
