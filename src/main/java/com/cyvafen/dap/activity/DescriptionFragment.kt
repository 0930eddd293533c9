/*
 * Shows an activity's description, materials and milestones in a dialog tinted by the area passed
 * in its arguments. newInstance packs the ids into a Bundle, and onCreateDialog reads them back,
 * inflates and colors the layout, asks the presenter for the activity detail and attaches itself
 * as the presenter's view. The presenter's answer reaches response(), which fills the text views
 * held in mView. onDestroyView emits on dismissAction and then detaches from the presenter, while
 * analytics events are logged once on creation and again on every resume.
 */
package com.cyvafen.dap.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.dap.R
import com.cyvafen.model.activity.Activity
import com.cyvafen.model.activity.ActivityDetailResponse
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.CyvafenType
import com.cyvafen.model.milestones.body.MilestoneBody
import com.cyvafen.model.milestones.response.SaveResponse
import com.cyvafen.utilitiesandroid.CyvafenAreaResources
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.extensions.android.view.setBackgroundColor
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf
import com.cyvafen.utilitiesandroid.extensions.android.widget.color

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class DescriptionFragment : DialogFragment(), ActivityView {

    /**
     * Holds the inflated dialog layout so resolveElements can fill it when the detail is
     * delivered; while it is still null, resolveElements does nothing.
     */
    private var mView: View? = null
    /**
     * Emits once per view teardown from onDestroyView, so a subscriber can react to the dialog
     * closing; a PublishRelay gives nothing to subscribers that join after the emission.
     */
    val dismissAction: PublishRelay<Unit> = PublishRelay.create()

    @Inject
    lateinit var presenter: ActivityPresenter

    @Inject
    lateinit var eventLogger: IEventLogger

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenter and eventLogger are set before
        // onCreate and the later callbacks use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs
        eventLogger.logEvent(
            AnalyticEvent.DAP_ACTIVITY_DESCRIPTION,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                ),
            mapOf(
                EventParam.CYVAFEN_TYPE to CyvafenType.CYVAFEN.value
            )
        )

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val v = requireActivity().layoutInflater.inflate(
            R.layout.dap_fragment_dap_activity_description, null
        )
        mView = v

        // Throws if the argument is missing or not an Int, so instances should be built with
        // newInstance, which always stores it.
        val areaId = requireArguments().get("areaId") as Int
        val cyvafenArea = CyvafenArea.fromId(areaId)

        v.findViewById<TextView>(R.id.tvDescriptionTitle).color(
            requireContext(),
            cyvafenArea.resources().color
        )
        v.findViewById<TextView>(R.id.tvMaterialTitle).color(
            requireContext(),
            cyvafenArea.resources().color
        )
        v.findViewById<TextView>(R.id.tvMilestoneTitle).color(
            requireContext(),
            cyvafenArea.resources().color
        )
        v.findViewById<LinearLayout>(R.id.lyDescHeader).setBackgroundColor(
            requireContext(),
            cyvafenArea.resources().color
        )

        // The milestone heading is hidden only for the health area; every other area shows it.
        v.findViewById<TextView>(R.id.tvMilestoneTitle)
            .showIf(areaId != CyvafenAreaResources.HEALTH.id)

        // Loads the area icon into the header
        RequestOptions()
            .centerCrop()
        Glide.with(requireContext())
            .asBitmap()
            .load(cyvafenArea.resources().icon)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(RequestOptions.centerCropTransform())
            .into(v.findViewById(R.id.ivIconTitle))

        val activityId = requireArguments().get("activityId") as Int
        presenter.getDetail(activityId)

        v.findViewById<ImageView>(R.id.ivActionClose).setOnClickListener { dismiss() }

        val builder = AlertDialog.Builder(requireActivity()).setView(v)
        val dialog = builder.create()
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        presenter.attachView(this)

        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Logs
        eventLogger.logView(
            AnalyticEvent.DAP_ACTIVITY_DESCRIPTION,
            setOf(
                AnalyticProvider.CYVAFEN,
            ),
            mapOf(
            EventParam.CYVAFEN_TYPE to CyvafenType.CYVAFEN.value
            )
        )
    }

    override fun onPause() {
        super.onPause()

    }

    override fun response(response: Any) {
        // Any other response type is ignored, so only an ActivityDetailResponse updates the
        // dialog.
        if(response is ActivityDetailResponse) {
            resolveElements(response.data.activity)
        }
    }

    private fun resolveElements(activity: Activity) {
        mView?.let {
            // The title view is looked up with a safe call, so a layout without textTitle is
            // skipped rather than failing.
            it.findViewById<TextView>(R.id.textTitle)?.let { uit ->
                uit.text = activity.name
            }
            it.findViewById<TextView>(R.id.tvDescription).text = activity.description

            // Each material gets its own line, trailing newline included; for example, materials
            // Ball and Cup give Ball, newline, Cup, newline.
            val strBuilMaterial = StringBuilder(250)
            for(item in activity.materialsList) {
                strBuilMaterial.append(item.name).append("\n")
            }
            it.findViewById<TextView>(R.id.tvMaterialText).text = strBuilMaterial.toString()

            // When milestones is null the milestone text keeps whatever the layout set; otherwise
            // each item becomes a dash-prefixed line with its first letter capitalized, so walk
            // becomes -Walk.
            activity.milestones?.let { milestones ->
                val strBuilModules = StringBuilder(250)
                for(item in milestones) {
                    strBuilModules.append("-").append(item.name?.capitalize()).append("\n")
                }
                it.findViewById<TextView>(R.id.tvMilestoneText).text = strBuilModules.toString()
            }
        }
    }

    override fun successActivityComplete() {

    }

    override fun dopamineProcess(milestoneBody: MilestoneBody, saveResponse: SaveResponse) {

    }


    override fun milestoneClicks() {

    }

    override fun getMilestoneClickObserver(): Observable<Unit> {
        // Completes at once without items, so a subscriber here never receives a milestone click.
        return Observable.empty()
    }

    override fun onDestroyView() {
        // dismissAction fires first, then the presenter is detached, then the usual view teardown
        // follows.
        dismissAction.accept(Unit)
        presenter.detachView()
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the ids under the keys onCreateDialog reads with requireArguments, so the
         * fragment can be recreated from its arguments.
         */
        fun newInstance(activityId: Int, instanceId: Int, areaId: Int): DescriptionFragment {
            val bundle = Bundle().apply {
                putInt("activityId", activityId)
                putInt("instanceId", instanceId)
                putInt("areaId", areaId)
            }
            val fragment = DescriptionFragment().apply {
                arguments = bundle
            }
            return fragment
        }
    }

    override fun showErrorMessage() {
        Toast.makeText(
            context,
            R.string.something_went_wrong,
            Toast.LENGTH_SHORT
        ).show()


    }


}
