/*
 * Fills one list row with a horizontal strip of cards built from the section's cyvafenModel list.
 * Each element becomes a Groupie item by its sealed subtype: CardResultItem for skill results and
 * CardHealthItem for health interests. Every card receives the relay passed to bindData, so card
 * clicks reach the screen's shared action stream.
 */
package com.cyvafen.initialassessment.skillhome

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.initialassessment.databinding.SectionCardSkillResultBinding
import com.cyvafen.initialassessment.skillhome.holder.CardHealthItem
import com.cyvafen.initialassessment.skillhome.holder.CardResultItem
import com.xwray.groupie.GroupieAdapter

class SkillCardResultHolder(
    private val binding: SectionCardSkillResultBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Same row setup as HealthCardResultHolder, but the cards come from cyvafenSkill.cyvafenModel.
     */
    fun bindData(
        cyvafenSkill: SkillHomeModel.CyvafenSkillSection,
        skillActionSubject: PublishRelay<SkillIaAction>
    ) {

        binding.apply {
            // The strip scrolls horizontally and is not reversed, so the list order is shown from
            // the start.
            val layoutManager = LinearLayoutManager(
                root.context,
                RecyclerView.HORIZONTAL,
                false
            )

            rvSkillResult.layoutManager = layoutManager

            // A new adapter is built on each bind, so content from the section this holder showed
            // before is not kept.
            val adapter = GroupieAdapter()
            adapter.addAll(
                cyvafenSkill.cyvafenModel.map {
                    // The when must cover every subtype of the sealed CyvafenSkillModel, so a new
                    // subtype will not compile until a card is mapped here. An empty cyvafenModel
                    // gives an empty strip.
                    when (it) {
                        is CyvafenSkillModel.SkillModelSection -> {
                            // Skill result sections become CardResultItem cards wired to the
                            // shared relay.
                            CardResultItem(
                                it,
                                skillActionSubject = skillActionSubject
                            )
                        }
                        is CyvafenSkillModel.HealthInterestSection -> {
                            // Health interest sections become CardHealthItem cards, which use the
                            // same relay.
                            CardHealthItem(
                                it,
                                skillActionSubject = skillActionSubject
                            )
                        }
                    }
                }
            )
            // The adapter is set after addAll, so the row is filled before it is first drawn.
            rvSkillResult.adapter = adapter
        }

    }
}
