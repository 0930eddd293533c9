/*
 * Shows the milestones of the first skill in a list of skill IDs, lets the user mark that skill
 * completed, and then opens the next screen. onCreate reads every input from the argument Bundle
 * that newInstance builds. onViewCreated sets the captions, wires the buttons, observes the view
 * model's uiState and asks it to load milestones for skillIds[0]. Each UiActionModel emission goes
 * to one UI method. ShowNextSkill leads to showNextSkill, which opens a
 * MilestoneQuestionnaireFragment for the remaining IDs, or a SkillHomeFragment once none remain.
 */
package com.cyvafen.initialassessment.milestones.masteredskills

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.answerskillmilestones.MasteredMilestoneAdapter
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.IAActionFlow
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentSkillsMasteredIaBinding
import com.cyvafen.initialassessment.milestones.MilestoneQuestionnaireFragment
import com.cyvafen.initialassessment.skillhome.SkillHomeFragment
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.skill.Milestone
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.eventbus.SkillUpdateBus
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class SkillsMasteredFragment : Fragment() {

  private var _binding: FragmentSkillsMasteredIaBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView, because onDestroyView sets the backing
   * field to null and the !! then throws.
   */
  private val binding get() = _binding!!

  /**
   * The first element is the skill shown on this screen, and the rest are still to come, so the
   * array must not be empty.
   */
  private lateinit var skillIds: IntArray
  private lateinit var typeFlow: IAActionFlow
  private lateinit var iaBabyModel: IABabyModel
  private lateinit var adapter: MasteredMilestoneAdapter
  private lateinit var area: CyvafenArea
  private lateinit var areaName: String
  private var areaId: Int = 0
  private var snackbar: Snackbar? = null
  /**
   * Stays at -1 until onCreate reads it, and is passed on unchanged to the next fragment.
   */
  private var skillCount = -1
  /**
   * Created lazily on first access, which needs viewModelFactory to be injected by then.
   */
  private val vm: SkillsMasteredViewModel by viewModels { viewModelFactory }

  @Inject lateinit var userPrefs: IUserPrefsV2
  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject lateinit var iaUpdateBus: SkillUpdateBus

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Injection runs in onAttach, so the injected fields are set before vm is first touched in
    // onViewCreated.
    AndroidSupportInjection.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Switches the status bar from translucent to a solid colour that the window draws itself.
    requireActivity().window.apply {
      clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      statusBarColor = ContextCompat.getColor(requireActivity(), R.color.ia_blue)
    }

    requireArguments().let { arguments ->
      areaId = arguments.getInt(KEY_AREA_ID)
      // The string template turns a missing name into the text "null" instead of a null value.
      areaName = "${arguments.getString(KEY_AREA_NAME)}"
      // Throws if the arguments hold no skill ID array.
      skillIds = arguments.getIntArray(KEY_SKILL_IDS)!!
      skillCount = arguments.getInt(KEY_SKILL_COUNT)
      // The cast fails if the entry is missing, so newInstance must always be used to create this
      // fragment.
      typeFlow = (arguments.getSerializable(KEY_TYPE_SKILL_FLOW) as IAActionFlow)
      area = CyvafenArea.fromId(areaId)
      iaBabyModel = (arguments.getSerializable(KEY_IA_BABY_MODEL) as IABabyModel)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Inflates only when no binding is held.
    if (_binding == null) {
      _binding = FragmentSkillsMasteredIaBinding.inflate(inflater, container, false)
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A null second baby means there is only one, so single-baby captions are used; otherwise the
    // twins strings show both names.
    if (iaBabyModel.baby2 == null) {
      // One baby
      val babyName = iaBabyModel.baby1.babyName
      binding.caption.text = getString(R.string.skill_mastered_caption, babyName)
      binding.subtitle.text = getString(R.string.skill_mastered_subtitle, babyName)
    } else {
      // Two babies
      val babyName1 = iaBabyModel.baby1.babyName
      val babyName2 = iaBabyModel.baby2!!.babyName
      binding.caption.text = getString(R.string.skill_mastered_caption_twins)
      binding.subtitle.text = getString(R.string.skill_mastered_subtitle_twins, babyName1, babyName2)
    }
    binding.componentButton.btnActionDefault.text = getString(R.string.yes_mark_skill_completed)

    adapter = MasteredMilestoneAdapter(area)

    binding.recyclerView.adapter = adapter
    binding.recyclerView.layoutManager = LinearLayoutManager(activity)
    binding.recyclerView.isNestedScrollingEnabled = false

    binding.componentButton.btnActionDefault.setOnClickListener {
      // Only the current skill, skillIds[0], is marked completed; the view model's ShowNextSkill
      // emission then moves the flow on.
      vm.markCompleted(iaBabyModel, skillIds[0], source(), false)
    }
    binding.goBackBtn.setOnClickListener {
      parentFragmentManager.popBackStack()
    }

    // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the handlers
    // never reach a nulled binding.
    vm.uiState.observe(viewLifecycleOwner, Observer { model ->
      when (model) {
        is UiActionModel.ShowLoadingIndicator -> setLoadingIndicator(model.show)
        is UiActionModel.SetMilestones -> setMilestones(model.milestones)
        is UiActionModel.MarkingCompletedIndicator -> setMarkingCompletedIndicator(model.completed)
        is UiActionModel.ShowNextSkill -> showNextSkill()
        is UiActionModel.HideContent -> hideContent()
        is UiActionModel.Error.NoNetSnackBar -> showNoNetSnackbar(model.show)
        is UiActionModel.Error.ErrorSnackBar -> showErrorSnackbar(model.show)
      }
    })

    vm.loadMilestones(skillIds[0])
  }

  fun setLoadingIndicator(show: Boolean) {
    binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
  }

  fun setMilestones(milestones: List<Milestone>) {
    adapter.setMilestones(milestones)
    binding.content.visibility = View.VISIBLE
  }

  fun hideContent() {
    binding.content.visibility = View.GONE
  }

  fun showNoNetSnackbar(show: Boolean) {
    // The emission can arrive while no view exists, and Snackbar.make needs one.
    if (view != null) {
      if (show) {
        snackbar = Snackbar.make(requireView(), getString(R.string.your_device_is_offline), Snackbar.LENGTH_INDEFINITE)
        // Retry reloads the milestones of the same current skill.
        snackbar?.setAction(getString(R.string.retry)) {
          vm.loadMilestones(skillIds[0])
        }
      } else {
        snackbar = Snackbar.make(requireView(), UtilitiesR.string.something_went_wrong, Snackbar.LENGTH_SHORT)
      }
      snackbar?.show()
    }
  }

  fun showErrorSnackbar(show: Boolean) {
    if (view != null) {
      if (show) {
        snackbar = Snackbar.make(requireView(), getString(UtilitiesR.string.something_went_wrong), Snackbar.LENGTH_INDEFINITE).apply {
          // An indefinite snackbar stays until the user retries, which reloads the current skill.
          setAction(getString(R.string.retry)) {
            vm.loadMilestones(skillIds[0])
          }
        }
      } else {
        snackbar = Snackbar.make(requireView(), UtilitiesR.string.something_went_wrong, Snackbar.LENGTH_SHORT)
      }
      snackbar?.show()
    }
  }

  private fun notifyMilestonesUpdates() {
    when (typeFlow) {
      is IAActionFlow.InitIA -> {
        // Do nothing
      }
      is IAActionFlow.InitUpdateNewSkill -> {
      }
    }
  }

  fun showNextSkill() {
    notifyMilestonesUpdates()
    // Local copies let the when branches smart-cast flow, which the mutable lateinit property
    // would not allow.
    val skills = skillIds
    val flow = typeFlow

    // For example, skills [5, 8, 9] opens the questionnaire with [8, 9]. Skills [9] takes the else
    // branch to the skill home.
    if (skills.size > 1) {
      val fragment = when (flow) {
        is IAActionFlow.InitIA -> {
          MilestoneQuestionnaireFragment.newInstance(areaId, areaName, skills.copyOfRange(1, skills.size), skillCount, iaBabyModel)
        }
        is IAActionFlow.InitUpdateNewSkill -> {
          // Records the skill just completed on the update flow before handing the same flow
          // object to the next screen.
          flow.skillUpdate.add(skills[0])
          MilestoneQuestionnaireFragment.newInstance(areaId, areaName, skills.copyOfRange(1, skills.size), skillCount, iaBabyModel, true, flow)
        }
      }
      // The replace is not added to the back stack, so Back does not return to this screen.
      activity?.supportFragmentManager?.beginTransaction()
        ?.setCustomAnimations(UtilitiesR.anim.enter, UtilitiesR.anim.exit, UtilitiesR.anim.pop_enter, UtilitiesR.anim.pop_exit)
        ?.replace(android.R.id.content, fragment)
        ?.commit()
    } else {
      // Declared nullable; when no fragment comes back, the activity is closed instead.
      val fragment: SkillHomeFragment? = when (flow) {
        is IAActionFlow.InitIA -> {
          SkillHomeFragment.newInstance(
            false,
            flow,
            iaBabyModel
          )
        }
        is IAActionFlow.InitUpdateNewSkill -> {
          flow.skillUpdate.add(skills[0])
          SkillHomeFragment.newInstance(true, flow, iaBabyModel)
        }
      }

      if (fragment != null) {
        activity?.supportFragmentManager
          ?.beginTransaction()
          ?.setCustomAnimations(UtilitiesR.anim.enter, UtilitiesR.anim.exit, UtilitiesR.anim.pop_enter, UtilitiesR.anim.pop_exit)
          ?.replace(android.R.id.content, fragment)
          ?.commit()
      }

      if (fragment == null) {
        requireActivity().finish()
      }
    }
  }

  fun setMarkingCompletedIndicator(isMarkingCompleted: Boolean) {
    // The label is cleared while the progress bar inside the button shows, and restored when
    // marking ends.
    binding.componentButton.btnActionDefault.text = if (isMarkingCompleted) "" else
      getString(R.string.yes_mark_skill_completed)

    binding.componentButton.pgActionDefault.visibility = if (isMarkingCompleted) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    Timber.i("$TAG: onSaveInstanceState() called, saving baby model in out bundle..")
    // Stored under a key separate from the one the arguments use.
    outState.putSerializable(KEY_BABY_MODEL, iaBabyModel)
  }

  /**
   * Both flow types report the IA source. As a when expression it must be exhaustive, so a new
   * flow type has to be handled here.
   */
  fun source() = when (typeFlow) {
    is IAActionFlow.InitIA,
    is IAActionFlow.InitUpdateNewSkill -> Source.IA
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view binding so the destroyed view hierarchy is not kept while the fragment lives
    // on.
    _binding = null
  }

  companion object {
    private val TAG = SkillHomeFragment::class.java.simpleName

    private const val KEY_AREA_ID = "AREA_ID"
    private const val KEY_AREA_NAME = "AREA_NAME"
    private const val KEY_SKILL_IDS = "SKILL_IDS"
    private const val KEY_SKILL_COUNT = "SKILL_COUNT"
    private const val KEY_TYPE_SKILL_FLOW = "KEY_TYPE_SKILL_FLOW"
    private const val KEY_IA_BABY_MODEL = "KEY_IA_BABY_MODEL"
    private const val KEY_BABY_MODEL = "BABY_MODEL"

    /**
     * Builds the Bundle that onCreate reads back, so each key used here must match the key read
     * there.
     */
    fun newInstance(areaId: Int, areaName: String, skillIds: IntArray, skillCount: Int, typeFlow: IAActionFlow, iaBabyModel: IABabyModel): SkillsMasteredFragment {
      return SkillsMasteredFragment().apply {
        arguments = Bundle().apply {
          putInt(KEY_AREA_ID, areaId)
          putString(KEY_AREA_NAME, areaName)
          putIntArray(KEY_SKILL_IDS, skillIds)
          putInt(KEY_SKILL_COUNT, skillCount)
          putSerializable(KEY_TYPE_SKILL_FLOW, typeFlow)
          putSerializable(KEY_IA_BABY_MODEL, iaBabyModel)
        }
      }
    }
  }
}
