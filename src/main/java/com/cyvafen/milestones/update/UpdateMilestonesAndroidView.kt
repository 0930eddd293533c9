/*
 * Builds the dialog view that lists each skill's pending milestones as checkable rows and collects
 * the user's choices. drawPendingMilestonesList rebuilds a Groupie adapter with a header, one
 * section per skill and a footer, and checking a row updates milestonesMap by skill id. The
 * header's close action and retrieveMilestonesCount report the total number of checked milestones,
 * while the footer hands the whole map to the save listener. setBabyName and setBabyGender must be
 * called before drawing, because the header reads those lateinit fields.
 */
package com.cyvafen.milestones.update

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvafen.milestones.databinding.DialogFragmentUpdateMilestonesBinding
import com.cyvafen.milestones.update.holder.ActivityItem
import com.cyvafen.milestones.update.holder.AreaHeaderItem
import com.cyvafen.milestones.update.holder.DividerItem
import com.cyvafen.milestones.update.holder.FooterItem
import com.cyvafen.milestones.update.holder.HeaderItem
import com.cyvafen.model.common.Gender
import com.cyvafen.model.milestones.response.Skill
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

internal class UpdateMilestonesAndroidView(
    inflater: LayoutInflater,
    container: ViewGroup?
) : UpdateMilestonesView {

    private val viewBindings =
        DialogFragmentUpdateMilestonesBinding.inflate(inflater, container, false)

    override fun getViewRoot(): View = viewBindings.root

    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Maps a skill id to the milestone ids currently checked. The map survives redraws, because
     * clearing the adapter does not clear it. A skill whose rows were all unchecked keeps an empty
     * list.
     */
    private val milestonesMap: MutableMap<Int, MutableList<Int>> = mutableMapOf()
    /**
     * Read only when the header is built, so drawing before this is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var babyName: String
    private lateinit var babyGender: Gender
    /**
     * The listeners default to no-ops, so events raised before a setter is called are dropped.
     */
    private var onCloseClickListener: (Int) -> Unit = {}
    private var onBackClickListener: (Int) -> Unit = {}
    private var onSaveClickListener: (Map<Int, List<Int>>) -> Unit = {}

    fun setBabyName(name: String) {
        this.babyName = name
    }

    fun setBabyGender(gender: Gender) {
        this.babyGender = gender
    }

    fun setLoading(loading: Boolean) {
        viewBindings.progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * This runs after the initializers above, so the binding and adapter already exist, and the
     * spinner stays visible until the first list is drawn.
     */
    init {
        viewBindings.skillsList.adapter = adapter
        setLoading(true)
    }

    override fun drawPendingMilestonesList(skillsList: List<Skill>) {
        // Clearing first means repeated calls replace the list instead of appending to it.
        if (adapter.itemCount > 0) {
            adapter.clear()
        }

        // An empty list reports a close with count 0, but drawing continues, so the header and
        // footer are still added.
        if (skillsList.isEmpty()) {
            onCloseClickListener(0)
        }

        // Header
        val header = HeaderItem(babyName, babyGender,
            {
            // Sums the list sizes at click time; for example, {3: [10, 11], 5: [12]} gives 3.
            val milestonesCountToAdd: Int =
                milestonesMap.map { entry -> entry.value.size }.sum()
            onCloseClickListener(milestonesCountToAdd)
        })
        adapter.add(header)

        // Skills
        skillsList.forEach { skill ->
            val section: Section = Section().apply {

                setHeader(
                    AreaHeaderItem(
                        skill.title,
                        skill.areaId
                    )
                )

                // Each row's callback ties its milestone id and new checked state to this skill's
                // id. Every row, including the last one in a section, gets its own divider.
                skill.pendingMilestones.forEach { milestone ->
                    add(ActivityItem(milestone, { saved, isChecked ->
                        addRemoveActivityFromSkillList(skill.id, saved, isChecked)
                    }))
                    add(DividerItem())
                }
            }
            adapter.add(section)
        }

        // Footer
        adapter.add(FooterItem({ onSaveClickListener(milestonesMap) }))

        // The spinner hides only after the whole list, footer included, has been added.
        setLoading(false)
    }

    override fun showError() {
        viewBindings.errorMessage.visibility = View.VISIBLE
    }

    /**
     * Reports the same total as the header's close action, but to the back listener.
     */
    override fun retrieveMilestonesCount() {
        val milestonesCountToAdd: Int = milestonesMap.map { entry -> entry.value.size }.sum()
        onBackClickListener(milestonesCountToAdd)
    }

    fun setOnBackClickListener(listener: (Int) -> Unit) {
        this.onBackClickListener = listener
    }

    fun setOnCloseClickListener(listener: (Int) -> Unit) {
        this.onCloseClickListener = listener
    }

    fun setOnSaveClickListener(listener: (Map<Int, List<Int>>) -> Unit) {
        this.onSaveClickListener = listener
    }

    private fun addRemoveActivityFromSkillList(
        skillId: Int,
        milestoneId: Int,
        isChecked: Boolean
    ) {
        // Group milestones by skill using a map, holds skill id and milestones
        if (!milestonesMap.containsKey(skillId)) {
            // The list is created on the skill's first toggle, so the !! below cannot fail.
            milestonesMap[skillId] = mutableListOf()
        }
        milestonesMap[skillId]!!.apply {
            if (isChecked) {
                this.add(milestoneId)
            } else {
                // Unchecking removes one occurrence of the id, and an id not in the list is
                // ignored.
                this.remove(milestoneId)
            }
        }
    }

    companion object
}
