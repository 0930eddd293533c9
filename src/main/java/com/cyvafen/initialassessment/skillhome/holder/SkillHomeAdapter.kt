/*
 * Backs a RecyclerView with a mutable list of sealed SkillHomeModel sections, choosing one of five
 * view types and holders per item and binding each holder with one shared action relay.
 * setDataItems replaces the list, can move a chosen area's section to index 1 and the first action
 * card to index 2, and reports through the callback whether any skill section is done. setInterest
 * fills interests into the health sections, moves the health section up in the same way and marks
 * the title and action cards done when every skill section is done. setInterest throws on an empty
 * list, so setDataItems must have filled it first.
 */
package com.cyvafen.initialassessment.skillhome.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.initialassessment.databinding.CardSkillHomeActionFirstBinding
import com.cyvafen.initialassessment.databinding.CardSkillHomeActionLastBinding
import com.cyvafen.initialassessment.databinding.CardSkillHomeTitleBinding
import com.cyvafen.initialassessment.databinding.SectionCardSkillResultBinding
import com.cyvafen.initialassessment.skillhome.ActionFirstHolder
import com.cyvafen.initialassessment.skillhome.ActionLastHolder
import com.cyvafen.initialassessment.skillhome.HealthCardResultHolder
import com.cyvafen.initialassessment.skillhome.CyvafenSkillModel
import com.cyvafen.initialassessment.skillhome.SkillCardResultHolder
import com.cyvafen.initialassessment.skillhome.SkillHomeModel
import com.cyvafen.initialassessment.skillhome.SkillIaAction
import com.cyvafen.initialassessment.skillhome.SkillTitleHolder
import com.cyvafen.model.healthinterests.Interest
import com.cyvafen.utilitiesandroid.CyvafenAreaResources

import io.reactivex.rxjava3.core.Observable

/**
 * The constructor list is changed in place by both setters, so any other holder of that list
 * reference sees the same changes.
 */
class SkillHomeAdapter(
    private val skillHomeModel: MutableList<SkillHomeModel>,
    private val onMilestoneUpdateClick: (hasCompletedSkill: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every holder pushes its actions into this one relay, and subscribers only receive actions
     * emitted after they subscribe.
     */
    private val actionSkillSubject: PublishRelay<SkillIaAction> = PublishRelay.create()

    /**
     * SKILL and INTEREST inflate the same section layout but wrap it in different holders, and any
     * view type not listed in the companion throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TITLE -> SkillTitleHolder(
                CardSkillHomeTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            SKILL -> SkillCardResultHolder(
                SectionCardSkillResultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            INTEREST -> HealthCardResultHolder(
                SectionCardSkillResultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ACTION_FIRST -> ActionFirstHolder(
                CardSkillHomeActionFirstBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ACTION_LAST -> ActionLastHolder(
                CardSkillHomeActionLastBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw IllegalStateException("Invalid card type: $viewType")
        }

    /**
     * Each cast depends on getItemViewType having picked this holder's type from the item now at
     * this position, so the list must not change without a notify call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SkillTitleHolder -> holder.bindData(
                skillHomeModel[position] as SkillHomeModel.FirstCardSection,
                actionSkillSubject
            )

            is ActionFirstHolder -> holder.bindData(
                skillHomeModel[position] as SkillHomeModel.FirstActionSection,
                actionSkillSubject,
                position
            )

            is ActionLastHolder -> holder.bindData(
                skillHomeModel[position] as SkillHomeModel.LastActionSection,
                actionSkillSubject
            )

            is SkillCardResultHolder -> holder.bindData(
                skillHomeModel[position] as SkillHomeModel.CyvafenSkillSection,
                actionSkillSubject
            )

            is HealthCardResultHolder -> holder.bindData(
                skillHomeModel[position] as SkillHomeModel.HealthInterestSection,
                actionSkillSubject
            )
        }
    }

    /**
     * The when has no else branch, so each section subtype maps to exactly one of the five ids.
     */
    override fun getItemViewType(position: Int): Int {
        return when (skillHomeModel[position]) {
            is SkillHomeModel.FirstCardSection -> TITLE
            is SkillHomeModel.FirstActionSection -> ACTION_FIRST
            is SkillHomeModel.CyvafenSkillSection -> SKILL
            is SkillHomeModel.HealthInterestSection -> INTEREST
            is SkillHomeModel.LastActionSection -> ACTION_LAST
        }
    }

    override fun getItemCount(): Int = skillHomeModel.size

    /**
     * For example, with [title, skillA, skillB, health, firstAction, last] and the health area id,
     * health moves to index 1 and firstAction to index 2, giving [title, health, firstAction,
     * skillA, skillB, last].
     */
    fun setDataItems(skills: List<SkillHomeModel>, integer: Int?) {
        skillHomeModel.clear()
        skillHomeModel.addAll(skills)

        // The list must hold a LastActionSection, because the cast of a null result from
        // firstOrNull throws.
        val lastActionSection =
            skills
                .firstOrNull { skillHomeModel -> skillHomeModel is SkillHomeModel.LastActionSection }
                    as SkillHomeModel.LastActionSection

        // Move the selected area's section to the top, followed by the first action card
        if (integer != null && !lastActionSection.isUpdatePlan) {
            // first throws if the health section, or a skill section with this areaId, is not in
            // the list.
            val model: SkillHomeModel = if (integer == CyvafenAreaResources.HEALTH.id) {
                skills.first { it is SkillHomeModel.HealthInterestSection }
            } else {
                skills.first { it is SkillHomeModel.CyvafenSkillSection && it.areaId == integer }
            }

            // remove takes out the first equal element, and the add at index 1 leaves index 0 in
            // place.
            skillHomeModel.remove(model)
            skillHomeModel.add(1, model)

            val firstActionModel =
                skillHomeModel.first { it is SkillHomeModel.FirstActionSection }
            skillHomeModel.remove(firstActionModel)
            skillHomeModel.add(2, firstActionModel)
        }

        // The result is true when at least one skill section is done, not all of them.
        val hasCompletedSkill =
            skillHomeModel
                .filterIsInstance<SkillHomeModel.CyvafenSkillSection>()
                .any { it.isAllDone }

        // The callback runs on every call, whether or not the list was reordered.
        onMilestoneUpdateClick.invoke(hasCompletedSkill)
        notifyDataSetChanged()
    }

    fun setInterest(interests: List<Interest>) {
        if (skillHomeModel.isEmpty()) {
            throw IllegalArgumentException("skillHomeModel doesn't contain items")
        }

        skillHomeModel
            .filterIsInstance<SkillHomeModel.HealthInterestSection>()
            .forEach { healthSection ->
                healthSection
                    .skillInterestModel
                    .filterIsInstance<CyvafenSkillModel.HealthInterestSection>()
                    .forEach {
                        // The nested interest list is cleared and refilled in place, so these
                        // items are changed directly rather than replaced.
                        it.skillInterest.interest.clear()
                        it.skillInterest.interest.addAll(interests)
                    }
            }

        // Any failure of first() is turned into an IllegalArgumentException with its own message.
        val model = try {
            skillHomeModel.filterIsInstance<SkillHomeModel.HealthInterestSection>().first()
        } catch (e: Exception) {
            throw IllegalArgumentException("skillHomeModel doesn't contain HealthInterestSection")
        }

        // This repeats the reordering in setDataItems, with no check of isUpdatePlan or of an area
        // id.
        skillHomeModel.remove(model)
        skillHomeModel.add(1, model)

        val firstActionModel =
            skillHomeModel.filterIsInstance<SkillHomeModel.FirstActionSection>().first()
        skillHomeModel.remove(firstActionModel)
        skillHomeModel.add(2, firstActionModel)

        // all returns true when the list has no skill sections, so that case also marks the cards
        // done.
        val isAllDone = skillHomeModel.filterIsInstance<SkillHomeModel.CyvafenSkillSection>()
            .all { it.isAllDone }

        // The flags are only ever set to true here and are never cleared again.
        if (isAllDone) {
            skillHomeModel.filterIsInstance<SkillHomeModel.FirstCardSection>().first().isAllDone =
                true
            skillHomeModel.filterIsInstance<SkillHomeModel.FirstActionSection>().first().isAllDone =
                true
            skillHomeModel.filterIsInstance<SkillHomeModel.LastActionSection>().first().isAllDone =
                true
        }

        notifyDataSetChanged()
    }

    /**
     * Callers get the relay through the Observable type, which exposes subscribing only.
     */
    fun getVoidCardClicks(): Observable<SkillIaAction> {
        return actionSkillSubject
    }

    /**
     * getItemViewType and onCreateViewHolder share these ids, which only need to be distinct from
     * each other.
     */
    companion object {
        private const val TITLE = 0
        private const val SKILL = 1
        private const val INTEREST = 2
        private const val ACTION_FIRST = 3
        private const val ACTION_LAST = 4
    }
}
