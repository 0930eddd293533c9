/*
 * Shows a dialog after an activity where the user marks which milestones the baby can now do, then
 * records completion and triggers the follow-up reward screen, survey or plan event. The fragment
 * reads its ids from the arguments, attaches itself as the view of ActivityPresenter and asks it
 * for the activity's milestones. response() keeps only those answered false and, if none remain,
 * asks the presenter to mark the activity complete at once. Pressing Done either saves the answers
 * or goes straight to dopamineProcess, which picks reward images and texts before marking the
 * activity complete. successActivityComplete then may launch DopamineActivity, handles the survey
 * type and closes the dialog.
 */
package com.cyvafen.dap.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.app.Dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.dap.R
import com.cyvafen.dap.databinding.DapFragmentDapMarkActivityBinding
import com.cyvafen.tapv2.dopamine.DopamineActivity
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.inapps.repository.IInappRepository
import com.cyvafen.model.activity.DopamineShot
import com.cyvafen.model.activity.MilestoneResponse
import com.cyvafen.model.activity.player.ActivityPlayerMilestones
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.milestones.body.Answers
import com.cyvafen.model.milestones.body.MilestoneBody
import com.cyvafen.model.milestones.response.Data
import com.cyvafen.model.milestones.response.SaveResponse
import com.cyvafen.navigation.IMilestonesNavigationProvider
import com.cyvafen.navigation.IPendingMessagesNavigationProvider
import com.cyvafen.navigation.IRateActivityNavigationProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.eventbus.NpsEventBus
import com.cyvafen.utilitiesandroid.eventbus.dapclassrooms.ActivityUpdatedEventBus
import com.cyvafen.utilitiesandroid.eventbus.milestones.MarkMilestonesDialogDestination
import com.cyvafen.utilitiesandroid.eventbus.milestones.MarkMilestonesDialogEventBus
import com.cyvafen.vidas.IVidasStore

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.Random
import javax.inject.Inject

/**
 * Acts as the ActivityView of ActivityPresenter; response, dopamineProcess,
 * successActivityComplete, milestoneClicks and showErrorMessage are the ActivityView overrides the
 * attached presenter can call back into.
 */
class MarkActivityFragment : DialogFragment(), ActivityView {

    /**
     * Read in onCreate and passed on only to the rate-activity dialog in successActivityComplete.
     */
    private lateinit var activityImageUrl: String

    companion object {

        /**
         * Packs every value into the argument bundle so it survives re-creation; onCreate reads
         * the same keys back, so the key strings in both places must match exactly.
         */
        fun newInstance(
            activityId: Int,
            instanceId: Int,
            areaId: Int,
            source: Source,
            activityType: String,
            activityImageUrl: String
        ): MarkActivityFragment {
            val args = Bundle()
            args.putInt("ACTIVITY_ID", activityId)
            args.putInt("INSTANCE_ID", instanceId)
            args.putInt("ACTIVITY_ARE_ID", areaId)
            args.putSerializable("ACTIVITY_SOURCE", source)
            args.putString("ACTIVITY_TYPE", activityType)
            args.putString("ACTIVITY_IMAGE_URL", activityImageUrl)
            val fragment = MarkActivityFragment()
            fragment.arguments = args
            return fragment
        }

    }

    @Inject
    lateinit var activityUpdatedEventBus: ActivityUpdatedEventBus

    @Inject lateinit var milestonesNavigationProvider: IMilestonesNavigationProvider

    @Inject lateinit var rateActivityNavigationProvider: IRateActivityNavigationProvider

    @Inject lateinit var pendingMessagesNavigationProvider: IPendingMessagesNavigationProvider

    @Inject lateinit var presenter: ActivityPresenter

    /**
     * Starts empty; resolveElements hands it the filtered milestones, and saveAnswers reads the
     * same list back to build the answers.
     */
    private var milestoneAdapter: MilestoneAdapter = MilestoneAdapter(ArrayList())
    /**
     * Holds only activityId and instanceId, set in onCreateDialog, and the answers list, set in
     * saveAnswers; both Done paths pass this object to the presenter.
     */
    private val milestoneBody: MilestoneBody = MilestoneBody()

    /**
     * Set on the first Done press; onClickActions wires no listeners when it is already true.
     */
    private var actionComplete = false
    /**
     * Becomes true once any milestone is clicked and decides what Done does: save answers when
     * true, go straight to the reward flow when false.
     */
    private var stockItemClicked = false
    /**
     * -1 until onCreate copies the real ids from the arguments.
     */
    private var instanceId = -1
    private var activityId = -1
    private var source = Source.UNDEFINED.value
    private lateinit var mView: View
    private var area = CyvafenArea.UNKNOWN
    private var activityType = ""

    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var babyPrefs: IBabyPrefs
    @Inject lateinit var userPref: IUserPrefs
    @Inject lateinit var userPrefsV2: IUserPrefsV2
    @Inject lateinit var vidasStore: IVidasStore
    @Inject lateinit var userExperienceHelper: UserExperienceHelper
    @Inject lateinit var npsEventBus: NpsEventBus
    @Inject lateinit var inappRepository: IInappRepository
    @Inject lateinit var markMilestonesEventBus: MarkMilestonesDialogEventBus
    @Inject lateinit var disposables: CompositeDisposable

    private var _binding: DapFragmentDapMarkActivityBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: DapFragmentDapMarkActivityBinding get() = _binding!!

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Arguments must come from newInstance: a missing image url or source fails here, through the
     * !! and the cast to Source. A missing area falls back to UNKNOWN, and a missing type to an
     * empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let{
            instanceId = it.getInt("INSTANCE_ID")
            activityId = it.getInt("ACTIVITY_ID")
            activityImageUrl = it.getString("ACTIVITY_IMAGE_URL")!!
            source =
                (it.getSerializable("ACTIVITY_SOURCE") as Source).value
            area =  CyvafenArea.fromId(it.getInt("ACTIVITY_ARE_ID", CyvafenArea.UNKNOWN.id))
            activityType = it.getString("ACTIVITY_TYPE","")
        }
    }

    /**
     * The layout is inflated here rather than in onCreateView because the fragment supplies an
     * AlertDialog whose content view is that layout.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        _binding = DapFragmentDapMarkActivityBinding.inflate(layoutInflater)
        mView = binding.root

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(mView)
        // Attached before getMilestone, so the view is in place when the milestone request is
        // made.
        presenter.attachView(this)

        mView.findViewById<TextView?>(R.id.tvTitleName)?.text = getString(R.string.dap_ds_great_job)
        mView.findViewById<TextView?>(R.id.tvTextDialog)?.text = String.format(
            resources.getString(R.string.dap_which_of_the_following_can_babyName),
            babyPrefs.babyName
        )

        val rvMilestoneItem = mView.findViewById<RecyclerView>(R.id.rvMilestoneItem)
        rvMilestoneItem.adapter = milestoneAdapter
        // Milestones arrive later through response(), which also hides the progress bar.
        presenter.getMilestone(activityId)

        // The ids must be in milestoneBody before Done can be pressed, since saveListAnswers and
        // markActivityComplete both receive this object.
        milestoneBody.apply {
            this.activityId = this@MarkActivityFragment.activityId
            this.instanceId = this@MarkActivityFragment.instanceId
        }

        onClickActions(mView)

        return builder.create()
    }

    /**
     * Widens the dialog window to the full screen width while its height follows the content.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun onClickActions(mView: View) {
        if (actionComplete) return

        binding.btnDone.setOnClickListener {
            actionComplete = true
            if (stockItemClicked) {
                saveAnswers()
            } else {
                // With no milestone clicked, a bare SaveResponse with an empty dopamineShot is
                // built locally, so obtainDopamine falls into its else branch and sets only the
                // generic icon and the activity-completed title.
                val saveResponse = SaveResponse()
                saveResponse.data = Data()
                saveResponse.data.dopamineShot = ""
                saveResponse.activityId = activityId
                dopamineProcess(milestoneBody, saveResponse)
            }
        }

        mView.findViewById<ImageView>(R.id.ivCloseDialog).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Keeps only milestones whose answer is exactly false; true and null answers are dropped.
     * Example: answers [false, true, null, false] leave two items for the adapter. If none remain,
     * nothing is shown to mark and the activity is completed right away with a fresh body carrying
     * baby, programme, source and locale.
     */
    private fun resolveElements(activityPlayerMilestones: List<ActivityPlayerMilestones>) {
        val rvMilestoneItem = mView.findViewById<RecyclerView>(R.id.rvMilestoneItem)
        rvMilestoneItem.layoutManager = LinearLayoutManager(context)
        val milestonesToMark: MutableList<ActivityPlayerMilestones> =
            ArrayList()
        for (activityMilestone in activityPlayerMilestones) {
            if (activityMilestone.answer == false) {
                milestonesToMark.add(activityMilestone)
            }
        }
        if (milestonesToMark.isNotEmpty()) {
            milestoneAdapter.setListMilestone(milestonesToMark)
        } else {
            presenter.markActivityComplete(
                MilestoneBody(babyPrefs.babyId,
                    activityId = this.activityId,
                    programmeId = userPrefsV2.programmeId,
                    instanceId = this.instanceId,
                    source = this.source,
                    locale = userPrefsV2.language
                )
            )
        }
    }

    private fun saveAnswers() {
        // Posted first, even when the list turns out empty and the dialog just dismisses.
        activityUpdatedEventBus.accept(activityId)
        val answers: MutableList<Answers> = ArrayList()
        if (milestoneAdapter.getListMilestone().isNotEmpty()) {
            for (milestone in milestoneAdapter.getListMilestone()) {
                val itemAnswer = Answers()
                // true maps to 1; false and null both map to 0.
                itemAnswer.answer = if (milestone.answer==true) 1 else 0
                itemAnswer.milestone_id = milestone.id
                answers.add(itemAnswer)
            }
            milestoneBody.answers = answers
            presenter.saveListAnswers(milestoneBody)
            // Both events are logged only when there were answers to save; the completion event
            // also goes to the FACEBOOK provider and adds the baby id and activity type.
            eventLogger.logEvent(AnalyticEvent.DAP_MILESTONE_UPDATE,
                setOf(AnalyticProvider.MIXPANEL,
                    AnalyticProvider.FIREBASE, AnalyticProvider.CYVAFEN, AnalyticProvider.LEANPLUM),
                mapOf(
                    EventParam.SOURCE to source,
                    EventParam.AREA to area.areaName,
                    EventParam.ACTIVITY_ID to activityId,
                    EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
                ))
           eventLogger.logEvent(AnalyticEvent.DAP_ACTIVITY_COMPLETED,
                setOf(AnalyticProvider.MIXPANEL,
                    AnalyticProvider.FIREBASE, AnalyticProvider.CYVAFEN, AnalyticProvider.FACEBOOK, AnalyticProvider.LEANPLUM),
                mapOf(
                    EventParam.SOURCE to source,
                    EventParam.AREA to area.areaName,
                    EventParam.BABY_ID to babyPrefs.babyId,
                    EventParam.ACTIVITY_TYPE to activityType,
                    EventParam.ACTIVITY_ID to activityId,
                    EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
                )
            )
        }
        else
            dismiss()
    }

    /**
     * Other result types are ignored. A null milestone list hides the progress bar but leaves the
     * list empty without completing the activity.
     */
    override fun response(result: Any) {
        if (result is MilestoneResponse) {
            mView.findViewById<ProgressBar?>(R.id.pgbMilestoneActivity)?.visibility = View.GONE
            result.milestones?.let { milestones ->
                resolveElements(milestones.map {
                    // Each response milestone is widened into an ActivityPlayerMilestones; fields
                    // the response lacks are filled with empty strings, an empty list or null.
                    ActivityPlayerMilestones(it.id, it.name, "", "", "", it.skillId, false, it.age, true, it.areaId,
                        "", "", mutableListOf(), it.ageGroup, it.answer, it.name, null, null)
                })
            }
        }
    }

    /**
     * Kept between dopamineProcess and successActivityComplete so the completion callback can read
     * the reward fields chosen earlier.
     */
    private var saveResponse: SaveResponse? = null

    /**
     * Reached from the Done button with a locally built response and, as an ActivityView override,
     * possibly from the presenter. Reward fields are filled before markActivityComplete, so they
     * are ready when successActivityComplete reads them.
     */
    override fun dopamineProcess(
        milestoneBody: MilestoneBody,
        saveResponse: SaveResponse
    ) {
        this.saveResponse = saveResponse
        this.saveResponse?.let {
            // Stored first because obtainDopamine resolves the area name from this id.
            it.areaId = area.id
            obtainDopamine(it)
            presenter.markActivityComplete(milestoneBody)
        }
    }

    /**
     * Does nothing at all, not even dismiss, if dopamineProcess has not stored a response.
     */
    override fun successActivityComplete() {
        saveResponse?.let{ saveResp ->
            if (saveResp.data.dsResBaby > 0) {
                val i = Intent(activity, DopamineActivity::class.java)
                i.putExtra("dopamine_code",saveResp.data.dsResBaby)
                i.putExtra("dopamine_title",saveResp.data.dsResBabyTitle)
                i.putExtra("dopamine_text",saveResp.data.dsResBabyText)
                i.putExtra("dopamine_subtext",saveResp.data.dsResBabySubText)
                // The area id is left out for the three-days-in-row shot.
                if(saveResp.data.dopamineShot != "three_days_in_row") {
                    i.putExtra("areaId", saveResp.areaId)
                }
                startActivity(i)
            }

            inappRepository.snoozeInapps()

            // Uses > 0 here but >= 0 in the satisfaction-survey branch, so a non-premium user with
            // zero remaining gets the survey forced but no TodayPlan event.
            if (vidasStore.remainingVidas > 0
                && !userExperienceHelper.isPremiumUser) {
                markMilestonesEventBus.accept(MarkMilestonesDialogDestination.TodayPlan)
            }

            // dopamineShot is compared with each DopamineShot value; an unmatched or empty shot
            // goes straight to dismissal, and NPS_SURVEY is matched but does nothing here.
            when (saveResp.data.dopamineShot) {
                DopamineShot.SATISFACTION_SURVEY.value ->
                    if (vidasStore.remainingVidas >= 0 &&
                        !userExperienceHelper.isPremiumUser
                    ) {
                        userPrefsV2.setForceShowNps(DopamineShot.SATISFACTION_SURVEY.code)
                    } else {
                        startActivity(
                            pendingMessagesNavigationProvider.providePendingMessagesIntent(
                                requireActivity(),
                                "satisfaction_survey"
                            )
                        )
                    }

                DopamineShot.NPS_SURVEY.value -> {}

                DopamineShot.RATING_SURVEY.value ->
                    rateActivityNavigationProvider.provideRateActivityDialogFragment(
                            instanceId,
                            activityId,
                            activityImageUrl
                        )
                        .show(requireActivity().supportFragmentManager, null)
            }

            // Allows state loss so dismissal does not throw if the host has already saved its
            // state, which can follow the startActivity calls above.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Fills the reward fields of saveResponse.data from the dopamineShot string: the icon fields
     * and, for some shots, the full-screen dsResBaby fields. The resource arrays are parallel, so
     * one index picks matching image, title and text.
     */
    private fun obtainDopamine(saveResponse: SaveResponse) {
        val finishedPlanDsTittle = intArrayOf(R.string.dap_ds_mission_accomplished,
            R.string.dap_ds_mission_accomplished,R.string.dap_ds_great_job)
        val finishedPlanDsImage = intArrayOf(R.drawable.dap_ds_finished_plan_1,
            R.drawable.dap_ds_finished_plan_2_flags,R.drawable.dap_ds_finished_plan_3)
        val finishedPlanDsText = intArrayOf(R.string.dap_ds_finished_plan_1,
            R.string.dap_ds_finished_plan_1,R.string.dap_ds_finished_plan_2)
        val activityCompletedDsTitle = intArrayOf(R.string.dap_ds_great_job,
            R.string.dap_ds_awesome, R.string.dap_ds_good_work)
        val activityCompletedDsImage = intArrayOf(R.drawable.dap_ds_activity_completed_1,
            R.drawable.dap_ds_activity_completed_2, R.drawable.dap_ds_activity_completed_3)
        val activityCompletedDsText = intArrayOf(R.string.dap_ds_activity_completed_1,
            R.string.dap_ds_activity_completed_2, R.string.dap_ds_activity_completed_3)
        val threeDaysInRowDsImage = intArrayOf(R.drawable.dap_ds_three_days_in_row_1,
            R.drawable.dap_ds_three_days_in_row_2, R.drawable.dap_ds_three_days_in_row_3)

        // nextInt(3) returns 0, 1 or 2, so every draw below picks one of the three entries of each
        // resource array. For example, random = 1 with "finished_plan" gives
        // dap_ds_finished_plan_2_flags.
        val random = 0 + Random().nextInt(3)
        // Resolved from the id dopamineProcess stored; used only for the area name in the
        // activity_completed text.
        val areaCyvafen = CyvafenArea.fromId(saveResponse.areaId)

        when(saveResponse.data.dopamineShot){

            "finished_plan" -> {
                // Example: random = 2 gives image dap_ds_finished_plan_3, title dap_ds_great_job
                // and text dap_ds_finished_plan_2.
                saveResponse.data.dsResIcon = R.drawable.dap_ds_generic
                saveResponse.data.dsResIconTitle = resources.getString(R.string.dap_activity_completed)
                saveResponse.data.dsResBaby = finishedPlanDsImage[random]
                saveResponse.data.dsResBabyTitle = resources.getString(finishedPlanDsTittle[random])
                saveResponse.data.dsResBabyText = String.format(
                    resources.getString(finishedPlanDsText[random]),
                    babyPrefs.babyName
                )
            }

            "activity_completed" -> {
                // This shot sets only the icon fields, not dsResBaby. Example: random = 2 picks
                // image activity_completed_3, title dap_ds_good_work and the text that also takes
                // the area name.
                saveResponse.data.dsResIcon = activityCompletedDsImage[random]
                saveResponse.data.dsResIconTitle = resources.getString(activityCompletedDsTitle[random])

                var mText = ""
                // Indexes 0 and 1 format only the baby's name. The index 2 arm
                // also formats the area name.
                mText = when (random) {
                    0,1 ->
                        String.format(resources.getString(activityCompletedDsText[random]),babyPrefs.babyName)
                    2 ->
                        String.format(resources.getString(activityCompletedDsText[random]),babyPrefs.babyName,
                            getString(areaCyvafen.resources().string))
                    else -> ""
                }
                saveResponse.data.dsResIconText = mText
            }

            "three_days_in_row" -> {
                // Only the icon image varies with random; the full-screen image and both texts are
                // fixed.
                saveResponse.data.dsResIcon = threeDaysInRowDsImage[random]
                saveResponse.data.dsResIconTitle = resources.getString(R.string.dap_ds_great_work)
                saveResponse.data.dsResIconText = resources.getString(R.string.dap_ds_three_days_in_row_text)

                saveResponse.data.dsResBaby = R.drawable.dap_ds_three_days_in_row_full
                saveResponse.data.dsResBabyTitle = resources.getString(R.string.dap_ds_woo_hoo)
                saveResponse.data.dsResBabyText = resources.getString(R.string.dap_ds_three_days_in_row_text)
            }

            "three_milestones" -> {
                // Icon and full-screen use the same trophy image; only this shot sets
                // dsResBabySubText.
                saveResponse.data.dsResIcon = R.drawable.personalization_trophy
                saveResponse.data.dsResIconTitle = resources.getString(R.string.dap_ds_whoa)
                saveResponse.data.dsResIconText = resources.getString(R.string.dap_ds_three_milestones_text_icon)

                saveResponse.data.dsResBaby = R.drawable.personalization_trophy
                saveResponse.data.dsResBabyTitle = resources.getString(R.string.dap_ds_whoa)
                saveResponse.data.dsResBabyText = String.format(
                    resources.getString(R.string.dap_ds_three_milestones_baby_text),
                    babyPrefs.babyName)

                saveResponse.data.dsResBabySubText = resources.getString(R.string.dap_ds_three_milestones_baby_sub_text)
            }

            else -> {
                // Also covers the empty shot built by the Done button when no milestone was
                // clicked.
                saveResponse.data.dsResIcon = R.drawable.dap_ds_generic
                saveResponse.data.dsResIconTitle = resources.getString(R.string.dap_activity_completed)
            }
        }
    }

    /**
     * Exposes the adapter's click stream as the ActivityView milestone click source.
     */
    override fun getMilestoneClickObserver(): Observable<Unit> = milestoneAdapter.getActionMilestone()

    /**
     * After this, Done saves the answers instead of going straight to the reward flow, and the
     * button text becomes a gender-aware prompt with the baby's name.
     */
    override fun milestoneClicks() {
        stockItemClicked = true
        val stringMilestone = getString(
            R.string.dap_update_babyName_progres, babyPrefs.babyName
        )
        mView.findViewById<MaterialButton>(R.id.btnDone).text = TextFormatter.from(requireContext(), stringMilestone)
            .setGender(babyPrefs.babyGender).format()
    }

    /**
     * Shows a short generic error toast.
     */
    override fun showErrorMessage() {
        Toast.makeText(context, R.string.something_went_wrong,Toast.LENGTH_SHORT).show()
    }

    /**
     * The presenter is detached first, then the binding is cleared; any binding read after this
     * throws.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
        _binding = null
    }

}
