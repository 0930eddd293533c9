/*
 * Shows a dialog that asks which of an activity's still-unanswered milestones the baby can now do,
 * and then records the activity as complete. onCreate reads the launch arguments, and
 * onCreateDialog builds the view, attaches this fragment to the presenter and requests the
 * milestones. response hands them to resolveElements, which either lists them or, if none are
 * left, completes the activity at once. The Done button saves the answers if a milestone was
 * tapped; otherwise it builds a local SaveResponse and goes through dopamineProcess.
 * successActivityComplete then reads that stored response to show a reward screen and possibly a
 * rating dialog, and dismisses. The flags stockItemClicked and actionComplete, plus milestoneBody
 * and saveResponse, carry state between these steps.
 */
package com.cyvafen.tapv2.markactivity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.inapps.repository.IInappRepository
import com.cyvafen.model.activity.DopamineShot
import com.cyvafen.model.activity.MilestoneResponse
import com.cyvafen.model.activity.v4.ActivityDetail.Activity.Milestone
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.milestones.body.Answers
import com.cyvafen.model.milestones.body.MilestoneBody
import com.cyvafen.model.milestones.response.Data
import com.cyvafen.model.milestones.response.SaveResponse
import com.cyvafen.navigation.IRateActivityNavigationProvider
import com.cyvafen.tapv2.dopamine.DopamineActivity
import com.cyvafen.todayplan.R
import com.cyvafen.todayplan.databinding.DapFragmentDapMarkActivityBinding
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.eventbus.dapclassrooms.ActivityUpdatedEventBus
import com.cyvafen.utilitiesandroid.eventbus.milestones.MarkMilestonesDialogDestination
import com.cyvafen.utilitiesandroid.eventbus.milestones.MarkMilestonesDialogEventBus
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.vidas.IVidasStore

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.Random

import javax.inject.Inject

/**
 * Hilt injects the lateinit fields below when the fragment is attached, so none of them may be
 * read before that.
 */
@AndroidEntryPoint
class MarkActivityFragment : Hilt_MarkActivityFragment(), ActivityView {

    /**
     * Argument keys written by newInstance and read back in onCreate; both sides must use the same
     * constant.
     */
    companion object {

        private const val ACTIVITY_ID = "ACTIVITY_ID"
        private const val INSTANCE_ID = "INSTANCE_ID"
        private const val ACTIVITY_ARE_ID = "ACTIVITY_ARE_ID"
        private const val ACTIVITY_SOURCE = "ACTIVITY_SOURCE"
        private const val ACTIVITY_TYPE = "ACTIVITY_TYPE"
        private const val ACTIVITY_IMAGE_URL = "ACTIVITY_IMAGE_URL"

        /**
         * All six values go into the arguments bundle. onCreate casts the image url and the source
         * without a null check, so a fragment built without this factory fails there.
         */
        fun newInstance(activityId: Int, instanceId: Int, areaId: Int, source: Source, activityType: String, activityImageUrl: String): MarkActivityFragment =
                MarkActivityFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ACTIVITY_ID, activityId)
                        putInt(INSTANCE_ID, instanceId)
                        putInt(ACTIVITY_ARE_ID, areaId)
                        putSerializable(ACTIVITY_SOURCE, source)
                        putString(ACTIVITY_TYPE, activityType)
                        putString(ACTIVITY_IMAGE_URL, activityImageUrl)
                    }
                }
    }

    @Inject
    lateinit var activityUpdatedEventBus: ActivityUpdatedEventBus

    /**
     * Non-null only between onCreateDialog and onDestroyView.
     */
    private var _binding: DapFragmentDapMarkActivityBinding? = null

    /**
     * Throws if read outside that window, for example from a presenter callback that arrives after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: ActivityPresenter

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var rateActivityNavigationProvider: IRateActivityNavigationProvider

    @Inject
    lateinit var markMilestonesEventBus: MarkMilestonesDialogEventBus

    @Inject
    lateinit var inappRepository: IInappRepository

    @Inject
    lateinit var vidasStore: IVidasStore

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    private lateinit var mView: View

    /**
     * Set on the first Done click; onClickActions wires no listeners if this is already true when
     * it runs.
     */
    private var actionComplete = false
    /**
     * Becomes true once any milestone is tapped and is never reset; it picks which branch the Done
     * button takes.
     */
    private var stockItemClicked = false
    /**
     * The -1 defaults are overwritten in onCreate, where getInt yields 0 when a key is missing.
     */
    private var instanceId: Int = -1
    private var activityId: Int = -1
    /**
     * Starts empty and is filled only by resolveElements.
     */
    private var milestoneAdapter = MilestoneAdapter(ArrayList())


    /**
     * Shared request body: onCreateDialog sets its ids, and saveAnswers adds the answers before
     * saving. When no milestone was tapped, it reaches markActivityComplete with ids but no
     * answers.
     */
    private val milestoneBody = MilestoneBody()

    private var source: String = Source.UNDEFINED.value
    private var area: CyvafenArea = CyvafenArea.UNKNOWN
    private var activityType: String = ""

    /**
     * Stored by dopamineProcess and read by successActivityComplete. While it is null, that method
     * does nothing, including not dismissing.
     */
    private var saveResponse: SaveResponse? = null

    private lateinit var activityImageUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(requireArguments()) {
            instanceId = getInt(INSTANCE_ID)
            activityId = getInt(ACTIVITY_ID)
            // The cast throws if the key is absent.
            activityImageUrl = getString(ACTIVITY_IMAGE_URL) as String

            source = (getSerializable(ACTIVITY_SOURCE) as Source).value
            // A missing area id falls back to UNKNOWN's id, so fromId always gets a value.
            area = CyvafenArea.fromId(getInt(ACTIVITY_ARE_ID, CyvafenArea.UNKNOWN.id))
            activityType = getString(ACTIVITY_TYPE, "")

        }

    }

    /**
     * The binding is created before the presenter is attached, because presenter callbacks such as
     * response touch the binding.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DapFragmentDapMarkActivityBinding.inflate(layoutInflater)
        mView = binding.root
        val mBuilder = AlertDialog.Builder(requireActivity())
        mBuilder.setView(mView)
        presenter.attachView(this)
        binding.tvTitleName.text = getString(R.string.dap_ds_great_job)
        // The baby name fills the single placeholder of the prompt string.
        binding.tvTextDialog.text = String.format(resources.getString(R.string.dap_which_of_the_following_can_babyName), babyPrefs.babyName)
        binding.rvMilestoneItem.run {
            adapter = milestoneAdapter
        }
        presenter.getMilestone(activityId)
        milestoneBody.activityId = activityId
        milestoneBody.instanceId = instanceId
        onClickActions()

        return mBuilder.create()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog to full width; this has to run once the window exists, which is why
        // it sits in onStart.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun onClickActions() {
        if (actionComplete)
            return

        // With a tapped milestone, answers go to the server; otherwise completion is triggered
        // directly with a locally built response.
        binding.btnDone.setOnClickListener {
            actionComplete = true

            if (stockItemClicked) {
                saveAnswers()
            } else {
                // An empty dopamineShot sends obtainDopamine into its else branch, which sets only
                // the icon fields and none of the dsResBaby fields.
                val saveResponse = SaveResponse().run {
                    data = Data()
                    data.dopamineShot = ""
                    activityId = this@MarkActivityFragment.activityId
                    this
                }
                dopamineProcess(milestoneBody, saveResponse)
            }
        }

        binding.ivCloseDialog.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Keeps only milestones whose answer is false. For example, answers true, false, false leave
     * two rows. If every milestone is answered, the activity is completed with a fresh body built
     * from prefs; this path does not go through dopamineProcess, so saveResponse is not set here.
     */
    private fun resolveElements(milestone: List<Milestone>) {
        binding.rvMilestoneItem.run {
            // The layout manager is attached only here, after the data arrives, although the
            // adapter was set in onCreateDialog.
            layoutManager = LinearLayoutManager(this@MarkActivityFragment.context)
        }

        val listMilestones = ArrayList<Milestone>()

        for (item in milestone) {
            if (!item.answer) {
                listMilestones.add(item)
            }
        }

        if (listMilestones.isNotEmpty()) {
            milestoneAdapter.setListMilestone(listMilestones)
        } else
            presenter.markActivityComplete(MilestoneBody(babyPrefs.babyId,
                    activityId = activityId, programmeId = userPrefsV2.programmeId,
                    instanceId = instanceId, source = source, locale = userPrefsV2.language))

    }

    /**
     * Posts the activity id on the event bus before anything else, even when the list turns out to
     * be empty and the dialog just closes.
     */
    private fun saveAnswers() {
        activityUpdatedEventBus.accept(activityId)

        val listAnswers = ArrayList<Answers>()
        // Each listed milestone becomes one Answers entry: true maps to 1 and false to 0. Rows the
        // user left untapped are sent as 0.
        if (milestoneAdapter.getListMilestone().isNotEmpty()) {
            for (item in milestoneAdapter.getListMilestone()) {
                listAnswers.add(Answers().apply {
                    answer = if (item.answer) 1 else 0
                    milestone_id = item.id
                })
            }

            milestoneBody.answers = listAnswers
            presenter.saveListAnswers(milestoneBody)

            // Two events are logged per save. The completion event also goes to Facebook and adds
            // the baby id and activity type.
            eventLogger.logEvent(AnalyticEvent.DAP_MILESTONE_UPDATE,
                    setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CYVAFEN, AnalyticProvider.CLEVERTAP), mapOf(
                    EventParam.SOURCE to source,
                    EventParam.AREA to area.areaName,
                    EventParam.ACTIVITY_ID to activityId,
                    EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            ))

            eventLogger.logEvent(AnalyticEvent.DAP_ACTIVITY_COMPLETED,
                    setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CYVAFEN, AnalyticProvider.FACEBOOK, AnalyticProvider.CLEVERTAP), mapOf(
                    EventParam.SOURCE to source,
                    EventParam.AREA to area.areaName,
                    EventParam.BABY_ID to babyPrefs.babyId,
                    EventParam.ACTIVITY_TYPE to activityType,
                    EventParam.ACTIVITY_ID to activityId,
                    EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            ))
        } else
            dismiss()
    }

    /**
     * Any object other than a MilestoneResponse is ignored. A null milestones list hides the
     * progress bar and leaves the list empty.
     */
    override fun response(obj: Any) {
        if (obj is MilestoneResponse) {
            binding.pgbMilestoneActivity?.visibility = View.GONE
            obj.milestones?.run {
                resolveElements(this)
            }
        }
    }

    /**
     * Keeps the response for successActivityComplete. The fragment's area id must be set before
     * obtainDopamine, because that method reads areaId to pick the area name. Completion is
     * requested only after the reward fields are filled.
     */
    override fun dopamineProcess(body: MilestoneBody, save: SaveResponse) {
        this.saveResponse = save
        save.run {
            this.areaId = area.id
            obtainDopamine(this)
            presenter.markActivityComplete(body)
        }
    }

    override fun successActivityComplete() {
        saveResponse?.run {
            // Only finished_plan, three_milestones and three_days_in_row set dsResBaby in
            // obtainDopamine, so other shot types skip the reward screen unless the response
            // already carried a positive value.
            if (this.data.dsResBaby > 0) {
                val intentDopamine = Intent(activity, DopamineActivity::class.java)
                intentDopamine.putExtra("dopamine_code", this.data.dsResBaby)
                intentDopamine.putExtra("dopamine_title", this.data.dsResBabyTitle)
                intentDopamine.putExtra("dopamine_text", this.data.dsResBabyText)
                intentDopamine.putExtra("dopamine_subtext", this.data.dsResBabySubText)

                // The area extra is left out for the three-day streak reward.
                if (this.data.dopamineShot != "three_days_in_row") {
                    intentDopamine.putExtra("areaId", this.areaId)
                }

                startActivity(intentDopamine)
            }
            inappRepository.snoozeInapps()
            // The TodayPlan event goes out only when vidas remain and the user is not premium.
            if (vidasStore.remainingVidas > 0 && !userExperienceHelper.isPremiumUser)
                markMilestonesEventBus.accept(MarkMilestonesDialogDestination.TodayPlan)

            // NPS takes no action here. The rating dialog is shown on the host activity's fragment
            // manager, so it outlives this dialog's dismissal right after.
            data.dopamineShot.let {
                if (it == DopamineShot.NPS_SURVEY.value) {
                    // NPS survey shows no dialog here
                } else if (it == DopamineShot.RATING_SURVEY.value)
                    rateActivityNavigationProvider.provideRateActivityDialogFragment(
                            instanceId = instanceId,
                            activityId = this@MarkActivityFragment.activityId,
                            imageUrl = activityImageUrl
                    ).show(requireActivity().supportFragmentManager, null)
            }

            // Allows dismissal even if the host has already saved its state, which can happen
            // since this runs from an async callback.
            dismissAllowingStateLoss()
        }

    }

    // Fills the dopamine shot resources of the response according to its shot type
    private fun obtainDopamine(saveResponse: SaveResponse) {
        // A new generator is made on each call; one index is picked per call and shared by every
        // array, so icon, title and text stay aligned.
        val random = Random()
        // nextInt(3) yields 0, 1 or 2; it indexes every three-entry array below.
        val randomOrder = random.nextInt(3)

        val iconsDS3D = intArrayOf(
                R.drawable.dap_ds_three_days_in_row_1,
                R.drawable.dap_ds_three_days_in_row_2,
                R.drawable.dap_ds_three_days_in_row_3
        )

        val iconsDSActivityComplete = intArrayOf(
                R.drawable.dap_ds_activity_completed_1,
                R.drawable.dap_ds_activity_completed_2,
                R.drawable.dap_ds_activity_completed_3
        )
        // Also supplies the activity_completed title, indexed by the same random pick.
        val titleDS3D = intArrayOf(
                R.string.dap_ds_great_job,
                R.string.dap_ds_awesome,
                R.string.dap_ds_good_work,
        )

        val titleDSActivityComplete = intArrayOf(
                R.string.dap_ds_activity_completed_1,
                R.string.dap_ds_activity_completed_2,
                R.string.dap_ds_activity_completed_3
        )

        val iconsDSFinishedPlan = intArrayOf(
                R.drawable.dap_ds_finished_plan_1,
                R.drawable.dap_ds_finished_plan_2_flags,
                R.drawable.dap_ds_finished_plan_3
        )
        // Indices 0 and 1 share a title, so finished_plan shows the same heading for two of the
        // three random picks.
        val titleDSFinishedPlan = intArrayOf(
                R.string.dap_ds_mission_accomplished,
                R.string.dap_ds_mission_accomplished,
                R.string.dap_ds_great_job
        )
        val textDSFinishedPlan = intArrayOf(
                R.string.dap_ds_finished_plan_1,
                R.string.dap_ds_finished_plan_1,
                R.string.dap_ds_finished_plan_2
        )

        // Resolved from the areaId that dopamineProcess just set; it is used only by the third
        // activity_completed text.
        val areaSelected = CyvafenArea.fromId(saveResponse.areaId)

        val data = saveResponse.data
        when (data.dopamineShot) {
            "activity_completed" -> {
                // Texts 0 and 1 take only the baby name, while text 2 also takes the area's name
                // string. The else branch cannot be reached with nextInt(3).
                val textDSActivityComplete = when (randomOrder) {
                    0, 1 -> {
                        String.format(resources.getString(titleDSActivityComplete[randomOrder]), babyPrefs.babyName)
                    }
                    2 -> {
                        String.format(resources.getString(titleDSActivityComplete[randomOrder]), babyPrefs.babyName, getString(areaSelected.resources().string))
                    }
                    else -> ""
                }
                data.dsResIcon = iconsDSActivityComplete[randomOrder]
                data.dsResIconTitle = resources.getString(titleDS3D[randomOrder])
                data.dsResIconText = textDSActivityComplete
            }
            "finished_plan" -> {
                // For finished_plan the small icon is fixed and only the baby fields vary. For
                // example, randomOrder 2 gives finished_plan_3, the great_job title and the
                // finished_plan_2 text.
                data.dsResIcon = com.cyvafen.utilitiesandroid.R.drawable.dap_ds_generic
                data.dsResIconTitle = resources.getString(R.string.dap_activity_completed)

                data.dsResBaby = iconsDSFinishedPlan[randomOrder]
                data.dsResBabyTitle = resources.getString(titleDSFinishedPlan[randomOrder])
                data.dsResBabyText = String.format(resources.getString(textDSFinishedPlan[randomOrder]), babyPrefs.babyName)
            }
            "three_milestones" -> {
                // Three milestones uses the same trophy and title for the icon and the baby
                // screen, and it is the only branch that sets a subtext.
                data.dsResIcon = com.cyvafen.utilitiesandroid.R.drawable.personalization_trophy
                data.dsResIconTitle = resources.getString(R.string.dap_ds_whoa)
                data.dsResIconText = resources.getString(R.string.dap_ds_three_milestones_text_icon)

                data.dsResBaby = com.cyvafen.utilitiesandroid.R.drawable.personalization_trophy
                data.dsResBabyTitle = resources.getString(R.string.dap_ds_whoa)
                data.dsResBabyText = String.format(resources.getString(R.string.dap_ds_three_milestones_baby_text), babyPrefs.babyName)
                data.dsResBabySubText = resources.getString(R.string.dap_ds_three_milestones_baby_sub_text)
            }
            "three_days_in_row" -> {
                // Only the small icon is random here; the baby screen always shows the full streak
                // image.
                data.dsResIcon = iconsDS3D[randomOrder]
                data.dsResIconTitle = resources.getString(R.string.dap_ds_great_work)
                data.dsResIconText = resources.getString(R.string.dap_ds_three_days_in_row_text)

                data.dsResBaby = R.drawable.dap_ds_three_days_in_row_full
                data.dsResBabyTitle = resources.getString(R.string.dap_ds_woo_hoo)
                data.dsResBabyText = resources.getString(R.string.dap_ds_three_days_in_row_text)
            }
            else -> {
                data.dsResIcon = com.cyvafen.utilitiesandroid.R.drawable.dap_ds_generic
                data.dsResIconTitle = resources.getString(R.string.dap_activity_completed)
            }
        }
    }

    /**
     * Gives the presenter, through ActivityView, the adapter's stream of milestone taps.
     */
    override val milestoneClickObserver: Observable<Unit> get() = milestoneAdapter.getActionMilestone()

    /**
     * Switches Done to the saveAnswers branch and relabels the button with gender-aware text built
     * from the baby's name.
     */
    override fun milestoneClicks() {
        stockItemClicked = true
        val text = getString(R.string.dap_update_babyName_progres, babyPrefs.babyName)
        binding.apply {
            btnDone.text = TextFormatter.from(requireContext(), text)
                    .setGender(babyPrefs.babyGender)
                    .format()
        }
    }

    /**
     * Short generic toast; it uses the nullable context, so it does not throw after detach.
     */
    override fun showErrorMessage() {
        Toast.makeText(context, com.cyvafen.utilitiesandroid.R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // The presenter is detached before the binding is cleared, so later presenter callbacks do
        // not reach a null binding through this view.
        presenter.detachView()
        super.onDestroyView()
        _binding = null
    }
}
