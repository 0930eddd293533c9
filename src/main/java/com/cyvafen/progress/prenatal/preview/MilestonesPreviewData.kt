package com.cyvafen.progress.prenatal.preview

import com.cyvafen.dto.babies.PendingMilestone
import com.cyvafen.progress.prenatal.State

/**
 * Sample state with four unanswered pending milestones, each title longer than the one before.
 * The trailing true fills the second positional parameter of State.
 */
val previewData: State = State(
    milestones = listOf(
        PendingMilestone(id = 1, weekRange = "1-2", minWeek = 1, maxWeek = 2, nameLocale = "Felt baby’s first kick", description = "Child is mobile and actively engages in exploring the world through a  of touching, grasping, bringing to mouth, dropping, or shaking objects.\nChild is mobile and actively engages in exploring the world through a combination.", answer = false),
        PendingMilestone(id = 2, weekRange = "2-3", minWeek = 2, maxWeek = 3, nameLocale = "Felt baby’s first kick 2", description = "Child is mobile and actively engages in exploring the world through a combination of touching, grasping, bringing to mouth, dropping, or shaking objects.\nChild is mobile and actively engages in exploring the world through a combination.", answer = false),
        PendingMilestone(id = 3, weekRange = "3-4", minWeek = 3, maxWeek = 4, nameLocale = "Felt baby’s first kick 333", description = "Child is mobile and actively engages in exploring the world through a combination of touching, grasping, bringing to mouth, dropping, or shaking objects.\nChild is mobile and actively engages in exploring the world through a combination.", answer = false),
        PendingMilestone(id = 4, weekRange = "4-5", minWeek = 4, maxWeek = 5, nameLocale = "Felt baby’s first kick 44444444", description = "Child is mobile and actively engages in exploring the world through a combination of touching, grasping, bringing to mouth, dropping, or shaking objects.\nChild is mobile and actively engages in exploring the world through a combination.", answer = false)
    ),
    true
)
