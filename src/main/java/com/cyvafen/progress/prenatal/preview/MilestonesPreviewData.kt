package com.cyvafen.progress.prenatal.preview

import com.cyvafen.dto.babies.PendingMilestone
import com.cyvafen.progress.prenatal.State

/**
 * Sample state with four pending milestones. Only the first has mainMilestone = true, and each
 * title is longer than the one before. Every entry shares the same activities and weeksOld values.
 * The trailing true fills the second positional parameter of State.
 */
val previewData: State = State(
    milestones = listOf(
        PendingMilestone(id = 1, age = "1-2", activities = 1, weeksOld = 2, title = "Felt baby’s first kick", desc = "Child is mobile and actively engages in exploring the world through a  of touching, grasping, bringing to mouth, dropping, or shaking objects.\nChild is mobile and actively engages in exploring the world through a combination.", mainMilestone = true),
        PendingMilestone(id = 2, age = "2-3", activities = 1, weeksOld = 2, title = "Felt baby’s first kick 2", desc = "Child is mobile and actively engages in exploring the world through a combination of touching, grasping, bringing to mouth, dropping, or shaking objects.\nChild is mobile and actively engages in exploring the world through a combination.", mainMilestone = false),
        PendingMilestone(id = 3, age = "3-4", activities = 1, weeksOld = 2, title = "Felt baby’s first kick 333", desc = "Child is mobile and actively engages in exploring the world through a combination of touching, grasping, bringing to mouth, dropping, or shaking objects.\nChild is mobile and actively engages in exploring the world through a combination.", mainMilestone = false),
        PendingMilestone(id = 4, age = "4-5", activities = 1, weeksOld = 2, title = "Felt baby’s first kick 44444444", desc = "Child is mobile and actively engages in exploring the world through a combination of touching, grasping, bringing to mouth, dropping, or shaking objects.\nChild is mobile and actively engages in exploring the world through a combination.", mainMilestone = false)
    ),
    true
)
