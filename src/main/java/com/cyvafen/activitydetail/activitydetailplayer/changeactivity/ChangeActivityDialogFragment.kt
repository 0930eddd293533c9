/*
 * Shows the change-activity picker as a dialog that reads the current activity id, area id and
 * suggestion text from its arguments. Dagger fills the injected fields in onAttach, and onCreate
 * reads the arguments. onCreateDialog then builds ChangeActivityAndroidView, observes the view
 * model's state into it and requests suggestions. Actions from the view come back through
 * dispatchUiAction. Back dismisses the dialog, and a change logs an analytics event, publishes
 * ChangeActivity on the event bus and dismisses. Use newInstance to create it, since onCreate
 * calls requireArguments.
 */
package com.cyvafen.activitydetail.activitydetailplayer.changeactivity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.eventbus.player.ChangeActivity
import com.cyvafen.utilitiesandroid.eventbus.player.ChangeActivityEventBus
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

private const val KEY_ACTIVITY_ID = "activityId"
private const val KEY_AREA_ID = "areaId"
private const val KEY_SUGGEST = "suggest"
private const val KEY_INSTANCE_ID = "instance.id"

class ChangeActivityDialogFragment : DialogFragment() {
    /**
     * Created lazily through the injected factory, so it must not be touched before injection in
     * onAttach.
     */
    private val vm: ChangeActivityViewModel by viewModels { viewModelFactory }
    private var androidView: ChangeActivityView? = null
    /**
     * These fields keep their defaults of zero or empty text when an argument is missing from the
     * bundle.
     */
    private var activityId:Int = 0
    private var areaId:Int = 0
    private var suggest:String = ""
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var disposables: CompositeDisposable
    @Inject
    lateinit var onLoadNewActivity: ChangeActivityEventBus
    @Inject
    lateinit var userPrefs: IUserPrefsV2
    @Inject
    lateinit var eventLogger: IEventLogger

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before any later
        // lifecycle method reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            areaId = it.getInt(KEY_AREA_ID, 0)
            activityId = it.getInt(KEY_ACTIVITY_ID, 0)
            suggest = it.getString(KEY_SUGGEST, "")
            it.getInt(KEY_INSTANCE_ID, 0)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The listener is set right away, so every action from the view reaches dispatchUiAction.
        androidView = ChangeActivityAndroidView(LayoutInflater.from(context), areaId, disposables).also {
            it.setOnUiActionListener(::dispatchUiAction)
        }
        return AlertDialog.Builder(requireActivity())
            .setView(androidView!!.viewRoot)
            .create().also {
                // The observer is registered before the request, so the loading, result and error
                // states all reach the view's updateCustomUi.
                vm.state.observe(this, androidView!!::updateCustomUi)
                vm.getSuggestion(activityId, suggest)
            }
    }

    private fun dispatchUiAction(action: UiAction) {
        when (action) {
            UiAction.OnBackClick -> {
                this.dismiss()
            }
            UiAction.OnRetry -> {
            }
            is UiAction.OnChangeActivity -> {
                eventChangeActivity(action.activityId)
                // The event carries the chosen id, the current activityId, the suggestion text and
                // the player source value; the dialog closes after publishing.
                onLoadNewActivity.accept(ChangeActivity(action.activityId, activityId, suggest, null, Source.ACTIVITY_PLAYER.value))
                this.dismiss()
            }
            else -> Unit
        }
    }

    private fun eventChangeActivity(selectedId: Int) {
        // One event goes to three providers, pairing the previous activity with the selected one
        // and the suggestion text.
        eventLogger.logEvent(
                AnalyticEvent.DAP_SELECT_ACTIVITY,
                setOf(AnalyticProvider.FIREBASE, AnalyticProvider.CYVAFEN, AnalyticProvider.MIXPANEL),
                mapOf(
                        EventParam.PREVIOUS_ACTIVITY to activityId,
                        EventParam.SELECTED_ACTIVITY to selectedId,
                        EventParam.SUGGESTION to suggest
                )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the observer and the reference to the view so they do not outlive the dialog.
        vm.state.removeObservers(this)
        androidView = null
    }

    companion object {
        /**
         * Stores the three arguments under the keys that onCreate reads back.
         */
        fun newInstance(activityId: Int, activityAreaId: Int, suggest :String) =
            ChangeActivityDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ACTIVITY_ID, activityId)
                    putInt(KEY_AREA_ID, activityAreaId)
                    putString(KEY_SUGGEST, suggest)
                }
            }
    }
}
