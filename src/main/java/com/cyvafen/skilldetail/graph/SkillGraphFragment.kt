/*
 * Shows a skill's progress graph as a bitmap in an image view, built from a Skill, a baby age in
 * months and a percentile passed through the argument bundle that newInstance fills. onCreate
 * reads those arguments back into fields, and onCreateView inflates the binding. onViewCreated
 * posts drawing to the image view, so it runs later from the view's message queue rather than
 * during view creation. Drawing pulls ages, completed milestone counts and the 90/75/25/10
 * percentile series from the skill's progress list, then hands them to GraphicProgress to render.
 */
package com.cyvafen.skilldetail.graph

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.cyvafen.model.skill.Progress
import com.cyvafen.model.skill.Skill
import com.cyvafen.skilldetail.databinding.SkillDetailFragmentSkillDetailGraphBinding

class SkillGraphFragment : Fragment() {
  companion object {
    private val TAG = SkillGraphFragment::class.java.simpleName

    /**
     * The keys written here must match the ones read in onCreate, since the fragment gets its data
     * only from this bundle.
     */
    fun newInstance(
      skill: Skill,
      babyAgeMonths: Int,
      percentile: Int
    ): SkillGraphFragment {

      val args = Bundle()
      args.putSerializable("SKILL", skill)
      args.putInt("BABY_AGE_MONTHS", babyAgeMonths)
      args.putInt("SKILL_PERCENTILE", percentile)

      val fragment = SkillGraphFragment()
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * The binding is non-null only between onCreateView and onDestroyView, so reading it outside
   * that window throws.
   */
  private var _binding: SkillDetailFragmentSkillDetailGraphBinding? = null
  private val binding get() = _binding!!

  private lateinit var skill: Skill
  /**
   * Both stay -1 until onCreate runs; Bundle.getInt returns 0 for a missing key, not -1.
   */
  private var babyAgeMonths = -1
  private var percentile = -1

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val args = requireArguments()
    skill = args.getSerializable("SKILL") as Skill
    babyAgeMonths = args.getInt("BABY_AGE_MONTHS")
    percentile = args.getInt("SKILL_PERCENTILE")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = SkillDetailFragmentSkillDetailGraphBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.ivSkillProgressGraph.post {
      drawSkillGraph(view, skill)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding means the fragment holds no views after its view is destroyed.
    _binding = null
  }

  private fun drawSkillGraph(
    view: View,
    skill: Skill
  ) {
    // Expects a non-empty list, because the total milestones come from entry 0 alone.
    val skillProgress = skill.progress as ArrayList<Progress>

    val totalMilestones = skillProgress[0].activeMilestones
    // Each mapped list stays index-aligned with the ages, one value per progress entry.
    val skillProgressAges = skillProgress.map { r: Progress ->
      r.age
    }.toList()
    val completedMilestones = skillProgress.map { r: Progress ->
      r.completedMilestones
    }.toList()
    val skillProgressPercentile90 = skillProgress.map { r: Progress ->
      r.averageMilestonePercentile90
    }.toList()
    val skillProgressPercentile75 = skillProgress.map { r: Progress ->
      r.averageMilestonePercentile75
    }.toList()
    val skillProgressPercentile25 = skillProgress.map { r: Progress ->
      r.averageMilestonePercentile25
    }.toList()
    val skillProgressPercentile10 = skillProgress.map { r: Progress ->
      r.averageMilestonePercentile10
    }.toList()

    val screenWidth: Int = requireContext().resources.displayMetrics.widthPixels
    val imageView = binding.ivSkillProgressGraph
    // The graph keeps a fixed aspect ratio relative to the screen width
    val graphHeight = (screenWidth * 0.64).toInt()

    // On a 1080 px wide screen, the layout becomes 1080 x 691 (0.64 × 1080 = 691.2, truncated).
    val frameLayout = FrameLayout.LayoutParams(
      screenWidth,
      graphHeight
    )

    // This resizes the fragment's root view, not the image view, and requestLayout only schedules
    // a new measure pass.
    view.layoutParams = frameLayout
    view.requestLayout()

    // width and height come from the last completed layout, not the params just set. The check
    // therefore asks only whether the view has been laid out, and nothing is drawn while either is
    // zero.
    val layoutWidth = view.width
    val layoutHeight = view.height

    if (layoutWidth > 0 && layoutHeight > 0) {
      // The bitmap is sized from screenWidth and graphHeight, not from the measured layout.
      val progressGraphic = GraphicProgress.imageOfProgressGraphic(
        requireContext(),
        screenWidth,
        graphHeight,
        totalMilestones,
        babyAgeMonths,
        ArrayList(skillProgressAges),
        ArrayList(completedMilestones),
        ArrayList(skillProgressPercentile90),
        ArrayList(skillProgressPercentile75),
        ArrayList(skillProgressPercentile25),
        ArrayList(skillProgressPercentile10)
      )
      imageView.setImageBitmap(progressGraphic)
    }
  }

}
