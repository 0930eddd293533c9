/*
 * Shows a dialog of reasons for changing an activity and passes the first choice on to a
 * change-activity dialog. newInstance stores the instance, activity and area ids in the arguments.
 * onCreateDialog inflates the layout and routes every option to onClick. The chosen option gets a
 * check icon, and a runnable posted 800 ms later logs one analytics event, shows
 * ChangeActivityFragment with the same ids and the suggestion key, and dismisses this dialog. The
 * close icon, or any unmatched view, only dismisses the dialog.
 */
package com.cyvafen.dap.suggestactivity

import androidx.core.os.bundleOf
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.dap.R
import com.cyvafen.dap.changeactivity.ChangeActivityFragment
import com.cyvafen.data.IUserPrefs
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.events.eventvalues.WhyType
import com.cyvafen.utilities.helper.UserExperienceHelper
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SuggestActivityFragment : DialogFragment(), View.OnClickListener {
    @Inject
    lateinit var prefs: IUserPrefs

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * Set on the first click and never reset, so each dialog instance handles only one tap. Later
     * taps, including close, are ignored.
     */
    private var isClicked = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before
        // onCreateDialog or the delayed runnable reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null parent because AlertDialog supplies the container through setView.
        val rootView = requireActivity().layoutInflater.inflate(R.layout.dap_fragment_dap_activity_suggest, null)
        onAction(rootView)
        return AlertDialog.Builder(requireActivity())
            .setView(rootView)
            .create()
    }

    /**
     * Registers this fragment as the one listener for the close icon and all six option rows.
     * onClick tells them apart by view id.
     */
    private fun onAction(rootView: View) {
        rootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.lyEasier).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.lyHarder).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.lyDifferentMaterials).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.lySameArea).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.lySurpriseMe).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.lyNoMaterials).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (isClicked) {
            return
        }
        isClicked = true
        val iv: ImageView
        val suggest: String
        // Each option row maps to a check icon inside that row and to a suggestion key. For
        // example, tapping lyHarder marks ivHarder and yields "harder". Any other view, such as
        // ivClose, dismisses the dialog without logging.
        when (v!!.id) {
            R.id.lyEasier -> {
                iv = v.findViewById<View>(R.id.ivCapture) as ImageView
                suggest = "easier"
            }
            R.id.lyHarder -> {
                iv = v.findViewById<View>(R.id.ivHarder) as ImageView
                suggest = "harder"
            }
            R.id.lyDifferentMaterials -> {
                iv = v.findViewById<View>(R.id.ivDifferentMaterials) as ImageView
                suggest = "different-materials"
            }
            R.id.lySameArea -> {
                iv = v.findViewById<View>(R.id.ivSameArea) as ImageView
                suggest = "same-area"
            }
            R.id.lySurpriseMe -> {
                iv = v.findViewById<View>(R.id.ivSurpriseMe) as ImageView
                suggest = "surprise-me"
            }
            R.id.lyNoMaterials -> {
                iv = v.findViewById<View>(R.id.ivNoMaterials) as ImageView
                suggest = "no-materials"
            }
            else -> {
                dismiss()
                return
            }
        }
        iv.setImageResource(R.drawable.dap_checked_white)
        // Requires the arguments written by newInstance, which sets all three ids.
        val instanceId = requireArguments().get(INSTANCE_ID) as Int
        val activityId = requireArguments().get(ACTIVITY_ID) as Int
        val areaId = requireArguments().get(AREA_ID) as Int
        openDelayActivity(instanceId, activityId, areaId, suggest)
    }

    private fun openDelayActivity(
        instanceId: Int,
        activityId: Int,
        areaId: Int,
        suggest: String
    ) {
        val handler = Handler()
        val runnable = RunnableData(instanceId, activityId, areaId, suggest)
        // The check icon stays visible for 800 ms before the change dialog opens.
        handler.postDelayed(runnable, 800)
    }

    /**
     * Carries the chosen values into the delayed callback. As an inner class, it can reach the
     * fragment's isAdded and openChangeActivity.
     */
    private inner class RunnableData(
        private val instanceId: Int,
        private val activityId: Int,
        private val areaId: Int,
        private val suggest: String
    ) : Runnable {
        override fun run() {
            // Does nothing if the fragment was removed during the delay, so nothing is logged or
            // shown from a detached fragment.
            if (isAdded) openChangeActivity(instanceId, activityId, areaId, suggest)
        }
    }

    private fun openChangeActivity(
        instanceId: Int,
        activityId: Int,
        areaId: Int,
        suggest: String
    ) {
        // The source is CURRENT_DAP or PAST_DAP, depending on the stored preference flag.
        val source = (if (prefs.getIsCurrentDap()) Source.CURRENT_DAP else Source.PAST_DAP).value

        // One event goes to Mixpanel, Firebase and the app's own provider. The area name is
        // resolved from areaId and the why type from the suggestion key.
        eventLogger.logEvent(
            event = AnalyticEvent.DAP_CHANGE_ACTIVITY,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN
            ),
            params = mapOf(
                EventParam.SOURCE to source,
                EventParam.AREA to CyvafenArea.fromId(areaId).areaName,
                EventParam.WHY_TYPE to (WhyType.fromId(suggest) as WhyType).value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )

        val fragmentManager = requireActivity().supportFragmentManager
        // Gets the same ids and suggestion key. This dialog is dismissed only after the new one
        // has been shown.
        val changeActivityFragment = ChangeActivityFragment.newInstance(instanceId, activityId, areaId, suggest)
        changeActivityFragment.show(fragmentManager, "Cyvafen")
        dismiss()
    }

    companion object {
        private const val INSTANCE_ID = "instanceId"
        private const val ACTIVITY_ID = "activityId"
        private const val AREA_ID = "areaId"

        /**
         * The ids are stored by key, so the parameter order here does not need to match the order
         * in which onClick reads them.
         */
        fun newInstance(activityId: Int, instanceId: Int, areaId: Int) = SuggestActivityFragment().apply {
            arguments = bundleOf(ACTIVITY_ID to activityId, INSTANCE_ID to instanceId, AREA_ID to areaId)
        }
    }
}
