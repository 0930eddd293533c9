/*
 * Shows skill items in a RecyclerView, choosing one of two holders by the item's subtype, though
 * both holders inflate the same graphic layout. The view-type numbers 1 and 2 tie together
 * getItemViewType, onCreateViewHolder and the casts in onBindViewHolder, so the three must stay in
 * step. setItems replaces the whole list, and updateCurrentSkills swaps single entries in place
 * when a skill status arrives. Holders push their click models into two relays during binding, and
 * subscribers read them through the two getters.
 */
package com.cyvafen.progress.overview.currentskills

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.progress.databinding.ItemProgressOverviewGraphicBinding
import com.cyvafen.progress.overview.CurrentSkillsUiModel
import com.cyvafen.progress.overview.CurrentSkillsUiModel.ComparedSkillsModel
import com.cyvafen.progress.overview.CurrentSkillsUiModel.OverTimeSkillsModel
import com.cyvafen.progress.overview.holder.CurrentSkillsHolder
import com.cyvafen.progress.overview.holder.CurrentSkillsOverTimeHolder
import com.cyvafen.utilities.safe
import com.cyvafen.utilitiesandroid.eventbus.SkillStatus

import io.reactivex.rxjava3.core.Observable

class CurrentSkillsAdapter(
    private val areaId: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each relay is handed to every holder of its type in bindData, so one subscriber receives
     * clicks from all rows of that kind.
     */
    private val actionProgress = PublishRelay.create<ComparedSkillsModel>()
    private val actionOverTime = PublishRelay.create<OverTimeSkillsModel>()

    private val listSkills = mutableListOf<CurrentSkillsUiModel>()

    /**
     * The relay is exposed only as an Observable, so callers can subscribe but cannot emit.
     */
    fun getGraphActionClicks(): Observable<ComparedSkillsModel> = actionProgress

    fun getOverTimeGraphActionClicks(): Observable<OverTimeSkillsModel> = actionOverTime

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            1 -> {
                val binding =
                    ItemProgressOverviewGraphicBinding.inflate(inflater, parent, false)
                CurrentSkillsHolder(binding)
            }
            2 -> {
                val binding =
                    ItemProgressOverviewGraphicBinding.inflate(inflater, parent, false)
                CurrentSkillsOverTimeHolder(binding)
            }
            else -> {
                // getItemViewType only ever returns 1 or 2, so this branch is reached only if
                // those numbers change without this switch changing with them.
                throw IllegalArgumentException("The holder does not match any type, it must be 1 or 2")
            }
        }
        return holder
    }

    override fun getItemCount(): Int = listSkills.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CurrentSkillsHolder -> {
                // The cast holds because this holder was created for view type 1, which
                // getItemViewType gives only to compared skills at this position.
                val skill = listSkills[position] as ComparedSkillsModel
                holder.bindData(skill, areaId, actionProgress)
            }
            is CurrentSkillsOverTimeHolder -> {
                val skill = listSkills[position] as OverTimeSkillsModel
                holder.bindData(skill, areaId, actionOverTime)
            }
            else -> {
                throw IllegalArgumentException("Holder is not of the correct type, CurrentSkillsHolder is needed. $holder")
            }
        }.safe
    }

    // View type 1 is a compared skill, view type 2 a skill over time.
    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so these two cases must cover every CurrentSkillsUiModel
        // subtype for it to compile as an expression.
        return when (listSkills[position]) {
            is ComparedSkillsModel -> 1
            is OverTimeSkillsModel -> 2
        }.safe
    }

    /**
     * The caller's items are copied into the adapter's own list, then every row is rebound.
     */
    fun setItems(items: List<CurrentSkillsUiModel>) {
        listSkills.clear()
        listSkills.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * A non-meta skill updates over-time items and a meta skill updates compared items, matched by
     * skill id. If the skill is mastered, currentProgress takes the old item's activeMilestones;
     * for example, old activeMilestones 5 gives currentProgress 5. Otherwise it takes
     * completedMilestones, which must be non-null or the !! throws.
     */
    fun updateCurrentSkills(skillStatus: SkillStatus, isMetaSkill: Boolean) {
        if (!isMetaSkill) {
            // toList collects the matches first, so listSkills is not changed while the sequence
            // still reads it.
            listSkills.asSequence()
                .filterIsInstance<OverTimeSkillsModel>()
                .filter { it.id == skillStatus.skillId }
                .toList()
                .filter { it.id == skillStatus.skillId }
                .forEach { skillToUpdate ->
                    val cloneSkillToUpdate = skillToUpdate.copy(
                        id = skillStatus.skillId,
                        currentProgress = if (skillStatus.isMastered) skillToUpdate.activeMilestones else skillStatus.completedMilestones!!,
                        activeMilestones = skillStatus.activeMilestones,
                    )
                    // Removing and re-adding at the same index keeps the row's position, and
                    // notifyItemChanged rebinds only that row.
                    val index = listSkills.indexOf(skillToUpdate)
                    listSkills.removeAt(index)
                    listSkills.add(index, cloneSkillToUpdate)
                    notifyItemChanged(index)
                }
        } else {
            // Same replacement as above, applied to compared skills.
            listSkills.asSequence()
                .filterIsInstance<ComparedSkillsModel>()
                .filter { it.id == skillStatus.skillId }
                .toList()
                .filter { it.id == skillStatus.skillId }
                .forEach { skillToUpdate ->
                    val cloneSkillToUpdate = skillToUpdate.copy(
                        id = skillStatus.skillId,
                        currentProgress = if (skillStatus.isMastered) skillToUpdate.activeMilestones else skillStatus.completedMilestones!!,
                        activeMilestones = skillStatus.activeMilestones,
                    )
                    val index = listSkills.indexOf(skillToUpdate)
                    listSkills.removeAt(index)
                    listSkills.add(index, cloneSkillToUpdate)
                    notifyItemChanged(index)
                }
        }
    }

    companion object
}
