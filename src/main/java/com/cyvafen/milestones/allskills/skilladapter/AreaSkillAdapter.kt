/*
 * Shows a baby's skills as a sectioned list. setSkills flattens the past, current and future lists
 * into Items, putting a Header before each non-empty group, and stores the name and gender used
 * for the header text. getItemViewType maps each Item to a layout id. onCreateViewHolder inflates
 * the holder for that id, and onBindViewHolder casts the Item at the same position. Skill holders
 * push taps into one shared relay, which callers read through skillClicks.
 */
package com.cyvafen.milestones.allskills.skilladapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.milestones.R
import com.cyvafen.milestones.databinding.ItemAreaSkillsHeaderBinding
import com.cyvafen.milestones.databinding.ItemAreaSkillsSkillBinding
import com.cyvafen.model.common.Gender
import com.cyvafen.model.skill.Skill
import io.reactivex.rxjava3.core.Observable

class AreaSkillAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These fields are read only when a header is bound, and headers exist only after setSkills
     * has assigned them. The isEmpty branch in setSkills keeps them from being read before the
     * first assignment.
     */
    private lateinit var babyName: String
    private lateinit var babyGender: Gender

    private val itemList = mutableListOf<Item>()

    private val skillClickRelay = PublishRelay.create<Skill>()

    /**
     * Exposed as an Observable, so subscribers can listen but cannot push skills.
     */
    val skillClicks: Observable<Skill>
        get() = skillClickRelay

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The layout id is also the view type, so this branch must match what getItemViewType
            // returns for headers.
            R.layout.item_area_skills_header -> {
                val binding = ItemAreaSkillsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderSectionViewHolder(binding)
            }
            R.layout.item_area_skills_skill -> {
                val binding = ItemAreaSkillsSkillBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AreaSkillViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderSectionViewHolder -> {
                // This cast is safe only because getItemViewType picked the header layout for this
                // same position in this same list.
                val header = itemList[position] as Item.Header
                holder.bindData(header.type, babyName, babyGender)
            }
            is AreaSkillViewHolder -> {
                val skill = itemList[position] as Item.SkillItem
                holder.bindData(skill.skill, skillClickRelay)
            }
            else -> throw IllegalStateException("Invalid holder type: $holder at position: $position")
        }
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        return when (val item = itemList[position]) {
            is Item.Header -> R.layout.item_area_skills_header
            is Item.SkillItem -> R.layout.item_area_skills_skill
        }
    }

    /**
     * Returns true only when it replaced the list and refreshed the adapter. False means nothing
     * changed.
     */
    fun setSkills(
        babyName: String,
        babyGender: Gender,
        pastSkills: List<Skill>,
        currentSkills: List<Skill>,
        futureSkills: List<Skill>
    ): Boolean {
        val items = generateItemList(pastSkills, currentSkills, futureSkills)
        // Item subclasses are data classes, so this compares content. An identical list with the
        // same name and gender returns false and skips the rebind.
        if (itemList == items &&
            (itemList.isEmpty() || (this.babyName == babyName && this.babyGender == babyGender))
        ) return false
        this.babyName = babyName
        this.babyGender = babyGender
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
        return true
    }

    /**
     * Groups keep their input order, and empty groups get no header. Two past skills, no current
     * and one future give Header(PAST), skill, skill, Header(FUTURE), skill: five items, with the
     * future header at position 3.
     */
    private fun generateItemList(
        pastSkills: List<Skill>,
        currentSkills: List<Skill>,
        futureSkills: List<Skill>
    ): MutableList<Item> {
        val result = mutableListOf<Item>()
        if (pastSkills.isNotEmpty()) {
            result.add(Item.Header(HeaderType.PAST))
            for (skill in pastSkills) {
                result.add(Item.SkillItem(skill))
            }
        }
        if (currentSkills.isNotEmpty()) {
            result.add(Item.Header(HeaderType.CURRENT))
            for (skill in currentSkills) {
                result.add(Item.SkillItem(skill))
            }
        }
        if (futureSkills.isNotEmpty()) {
            result.add(Item.Header(HeaderType.FUTURE))
            for (skill in futureSkills) {
                result.add(Item.SkillItem(skill))
            }
        }
        return result
    }

    /**
     * Item is sealed, so the when in getItemViewType needs no else branch.
     */
    sealed class Item {
        data class Header(val type: HeaderType) : Item()
        data class SkillItem(val skill: Skill) : Item()
    }

    enum class HeaderType {
        PAST,
        CURRENT,
        FUTURE
    }
}
