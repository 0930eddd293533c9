/*
 * Shows a full-screen dialog offering a replacement for an activity and announces the user's
 * choice to the rest of the app. newInstance packs the arguments, and onCreate unpacks them.
 * onCreateView builds the view and sends its UI actions to dispatchUiAction. onViewCreated binds
 * the view model state to that view and then asks for a suggestion. Confirming a choice logs an
 * analytics event, pushes a ChangeActivity onto the event bus and dismisses the dialog.
 */
package com.cyvafen.utilitiesandroid.ui.changeactivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.eventbus.player.ChangeActivity
import com.cyvafen.utilitiesandroid.eventbus.player.ChangeActivityEventBus
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class ChangeActivityDialogFragment : Hilt_ChangeActivityDialogFragment() {

    companion object {
        /**
         * Values go into the arguments bundle rather than constructor fields, so they are restored
         * when the system recreates the fragment.
         */
        fun newInstance(oldActivityId: Int, suggest: String, thumbnailFlowId: Int?) =
            ChangeActivityDialogFragment().apply {
                arguments = bundleOf(
                    "oldActivityId" to oldActivityId,
                    "suggest" to suggest,
                    "thumbnailFlowId" to thumbnailFlowId
                )
            }
    }

    private val vm by viewModels<ChangeActivityViewModel>()

    /**
     * These defaults match the fallbacks used in onCreate, so a missing key leaves them unchanged.
     */
    private var oldActivityId: Int = 0
    private var suggest: String = ""
    private var thumbnailFlowId: Int? = null

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var onLoadNewActivity: ChangeActivityEventBus

    @Inject
    lateinit var eventLogger: IEventLogger

    override fun getTheme() = R.style.RoundedCornersDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            oldActivityId = it.getInt("oldActivityId", 0)
            suggest = it.getString("suggest", "")
            // getInt would return 0 for a null or missing value, so the flow id is read as a
            // nullable value and a null flow id stays null.
            thumbnailFlowId = it.get("thumbnailFlowId") as? Int
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var androidView: ChangeActivityView? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = ChangeActivityAndroidView(layoutInflater,disposables)
        view.setOnUiActionListener(this::dispatchUiAction)
        androidView = view
        return view.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion relies on onCreateView having run first. Using viewLifecycleOwner
        // stops updates once the view is destroyed.
        vm.state.observe(viewLifecycleOwner, androidView!!::updateCustomUi)
        vm.getSuggestion(oldActivityId, suggest,thumbnailFlowId)
    }

    internal fun dispatchUiAction(action: UiAction) {
        when (action) {
            is UiAction.OnCancelClick -> dismiss()
            is UiAction.OnChangeActivityClick -> {
                eventChangeActivity(action.activityId)
                // The bus event carries the new id, the id being replaced, the suggestion text,
                // the flow id and TAP as its source.
                onLoadNewActivity.accept(ChangeActivity(action.activityId,
                    oldActivityId,
                    suggest,thumbnailFlowId,Source.TAP.value))
                dismiss()
            }
            is UiAction.OnRetryLoadDetail -> Unit
        }
    }

    private fun eventChangeActivity(newActivityId: Int) {
        // One event is sent to all three providers, with the user's type added next to the
        // activity ids.
        eventLogger.logEvent(
            AnalyticEvent.DAP_SELECT_ACTIVITY,
            setOf(AnalyticProvider.FIREBASE,AnalyticProvider.CYVAFEN,AnalyticProvider.MIXPANEL), mapOf(
                EventParam.PREVIOUS_ACTIVITY to oldActivityId,
                EventParam.SELECTED_ACTIVITY to newActivityId,
                EventParam.SUGGESTION to suggest,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then. This overrides the theme's
        // size so the dialog fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        // clear() disposes the view's subscriptions but keeps the container usable if the view is
        // created again.
        disposables.clear()
        super.onDestroyView()
        androidView = null
    }
}
