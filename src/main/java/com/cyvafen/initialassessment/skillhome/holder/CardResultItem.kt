/*
 * Binds one skill-area card: it colours and titles the header from the area's resources and fills
 * a nested vertical list with one row per entry of cyvafenModel. When a second baby exists, it
 * also narrows the card and adds a caption naming whose results these are. One
 * SkillIaAction.OpenSkillAnswer is built per bind and handed to the card's own click and to the
 * row items that can emit, so all of them push the same object into skillActionSubject. Rows
 * reorder that object's list in place, so a later card click sends whatever order the last row tap
 * left.
 */
package com.cyvafen.initialassessment.skillhome.holder

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.CardSkillContainerBinding
import com.cyvafen.initialassessment.skillhome.CyvafenSkillModel
import com.cyvafen.initialassessment.skillhome.SkillIaAction
import com.cyvafen.initialassessment.skillhome.SkillModel
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.extensions.android.view.setBackgroundColor
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.R as UtilsR
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

/**
 * One skill-area card. It holds a header, an optional two-baby caption and a nested list of skill
 * rows built from cyvafenModel.
 */
class CardResultItem(
    private val cyvafenSkill: CyvafenSkillModel.SkillModelSection,
    private val skillActionSubject: PublishRelay<SkillIaAction>
) : BindableItem<CardSkillContainerBinding>() {

    override fun bind(viewBinding: CardSkillContainerBinding, position: Int) {
        val manager = LinearLayoutManager(viewBinding.root.context)

        /** Validation for two babies **/
        cyvafenSkill.babies.baby2?.let {
            // With a second baby present, the card width becomes the screen width in pixels minus
            // 70; on a 1080-pixel-wide screen that is 1010, so the card no longer fills the row.
            val displayMetrics = viewBinding.root.context.resources.displayMetrics
            val  width = displayMetrics.widthPixels
            viewBinding.contentCardSkillResult.layoutParams.width = width - 70

            if(!cyvafenSkill.newSkill) {
                viewBinding.root.context.let { context ->
                    viewBinding.tvBabyTitle.visibility = View.VISIBLE
                    viewBinding.tvBabyBrotherName.visibility = View.VISIBLE
                    // When baby1 is the baby this section belongs to, the title names baby1 and
                    // the hint uses the swipe-left string with baby2's name. Otherwise the title
                    // names baby2 and the hint uses the swipe-right string with baby1's name. Each
                    // string goes through TextFormatter with the gender of the baby it names.
                    if (cyvafenSkill.babies.baby1.babyId == cyvafenSkill.babyId) {
                        viewBinding.tvBabyTitle.text = TextFormatter
                            .from(
                                context,
                                context.getString(
                                    R.string.baby_s_results,
                                    cyvafenSkill.babies.baby1.babyName.capitalize()
                                )
                            )
                            .setGender(cyvafenSkill.babies.baby1.gender)
                            .format()

                        viewBinding.tvBabyBrotherName.text = TextFormatter
                            .from(
                                context,
                                context.getString(
                                    R.string.swipe_left_to_see_baby_s_results,
                                    cyvafenSkill.babies.baby2!!.babyName.capitalize()
                                )
                            )
                            .setGender(cyvafenSkill.babies.baby2!!.gender)
                            .format()
                    } else {
                        viewBinding.tvBabyTitle.text = TextFormatter
                            .from(
                                context,
                                context.getString(
                                    R.string.baby_s_results,
                                    cyvafenSkill.babies.baby2!!.babyName.capitalize()
                                )
                            )
                            .setGender(cyvafenSkill.babies.baby2!!.gender)
                            .format()

                        viewBinding.tvBabyBrotherName.text = TextFormatter
                            .from(
                                context,
                                context.getString(
                                    R.string.swipe_right_to_see_baby_s_results,
                                    cyvafenSkill.babies.baby1.babyName.capitalize()
                                )
                            )
                            .setGender(cyvafenSkill.babies.baby1.gender)
                            .format()
                    }
                }
            }
        }

        viewBinding.root.context.let { context ->
            viewBinding.cardTitle.llHeaderCard.setBackgroundColor(context, cyvafenSkill.area.resources().color)
            // The area's own string is resolved first and then inserted into the nameArea_area
            // template.
            viewBinding.cardTitle.tvTitleCard.text = context.getString(
                R.string.nameArea_area,
                context.getString(cyvafenSkill.area.resources().string)
            )

            // A single action instance is shared by every row and by the card click. skillIds is
            // copied into a new mutable list, so rows can reorder it without changing
            // cyvafenSkill.skillsIds.
            val skillAction =  SkillIaAction.OpenSkillAnswer(
                area = cyvafenSkill.area,
                skillIds = cyvafenSkill.skillsIds.toMutableList(),
                assessId = cyvafenSkill.assessId,
                newSkillFlow = cyvafenSkill.isNewSkillFlow
            )

            with(viewBinding.rvItemResult) {
                layoutManager = manager
                val color = cyvafenSkill.area.resources().color

                // A fresh adapter is made on each bind, so rows from a card previously bound to
                // this recycled view are dropped rather than merged.
                val rvAdapter: GroupAdapter<GroupieViewHolder> = GroupieAdapter()
                adapter = rvAdapter
                // Each model entry maps to one row type. ResultItem gets only the area colour and
                // cannot emit actions, while bullet and new-skill-flow rows also get the shared
                // action and the relay.
                rvAdapter.addAll(
                     cyvafenSkill.cyvafenModel.map { skill ->
                        when (skill) {
                            is SkillModel.ItemSkillSection -> ResultItem(skill, color)
                            is SkillModel.ItemBulletSection -> BulletsItem(skill, color, skillAction, skillActionSubject)
                            is SkillModel.NewSkillFlowSection -> NewSkillsFlowItem(skill, color, skillAction, skillActionSubject)
                        }
                    }
                )
            }

            // Foreground, click listener and header alphas are reset before the branches below
            // because the view may be recycled from a card that set them. Without the reset, a
            // card that should not be clickable could keep an old listener or stay dimmed.
            viewBinding.cvResult.foreground = null
            viewBinding.cvResult.setOnClickListener(null)
            viewBinding.cardTitle.run {
                tvAreaResult.alpha = 1f
                tvTitleCard.alpha = 1f
                headerIcon.alpha = 1f
            }
            // There are three outcomes. newSkill cards hide the area result, use the white icon
            // and become clickable, emitting the shared action. Cards that are neither newSkill
            // nor isNewSkillFlow are dimmed to 62 percent. New-skill-flow cards that are not
            // newSkill keep full opacity and have no click.
            if(cyvafenSkill.newSkill) {
                viewBinding.cardTitle.tvAreaResult.visibility = View.GONE
                viewBinding.cardTitle.headerIcon.setImageResource(cyvafenSkill.area.resources().icoWhite)

                viewBinding.cvResult.foreground = context.getDrawable(UtilsR.drawable.ripple_action_foreground)
                viewBinding.cvResult.setOnClickListener {
                    skillActionSubject.accept(skillAction)
                }
            } else if (!cyvafenSkill.isNewSkillFlow) {
                viewBinding.cardTitle.run {
                    tvAreaResult.alpha = 0.62f
                    tvTitleCard.alpha = 0.62f
                    headerIcon.alpha = 0.62f
                }
            }
        }
    }

    override fun getLayout(): Int = R.layout.card_skill_container

    override fun initializeViewBinding(view: View): CardSkillContainerBinding {
        return CardSkillContainerBinding.bind(view)
    }
}
