/*
 * Fills one list row with a horizontal, scrollable strip of cards taken from the section's
 * skillInterestModel list. Each element becomes a Groupie item, CardResultItem or CardHealthItem
 * depending on its subtype. Every card gets the same relay, so card clicks reach the same action
 * stream as the rest of the screen.
 */
package com.cyvafen.initialassessment.skillhome

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.initialassessment.databinding.SectionCardSkillResultBinding
import com.cyvafen.initialassessment.skillhome.holder.CardHealthItem
import com.cyvafen.initialassessment.skillhome.holder.CardResultItem
import com.xwray.groupie.GroupieAdapter

class HealthCardResultHolder(
    private val binding: SectionCardSkillResultBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(
        healthSkill: SkillHomeModel.HealthInterestSection,
        skillHomeAction: PublishRelay<SkillIaAction>
    ) {

        binding.apply {
            // The arguments mean horizontal scrolling and no reversed layout, so the first model
            // appears at the start of the row.
            val layoutManager = LinearLayoutManager(
                root.context,
                RecyclerView.HORIZONTAL,
                false
            )

            rvSkillResult.layoutManager = layoutManager

            // A new adapter and layout manager are made on every bind, so a recycled holder drops
            // the previous section's cards.
            val adapter = GroupieAdapter()
            adapter.addAll(
                healthSkill.skillInterestModel.map {
                    // The when must be exhaustive over the sealed CyvafenSkillModel, so a new
                    // subtype needs a card here to compile. An empty list gives an empty row.
                    when (it) {
                        is CyvafenSkillModel.SkillModelSection -> {
                            // Skill result sections become CardResultItem, which is handed the
                            // relay for its clicks.
                            CardResultItem(it, skillActionSubject = skillHomeAction)
                        }
                        is CyvafenSkillModel.HealthInterestSection -> {
                            // Health interest sections become CardHealthItem, which shares the
                            // same relay.
                            CardHealthItem(it, skillActionSubject = skillHomeAction)
                        }
                    }
                }
            )
            // The adapter is attached only after all items are added, so the row shows the full
            // list on its first layout.
            rvSkillResult.adapter = adapter
        }
    }
}
