/*
 * Builds a Milestone that takes the given index as its first argument, fixed literals for the
 * rest, and null as the last.
 */
package com.cyvafen.model.initialassessment

import com.cyvafen.model.skill.Milestone

fun dummyMilestone(index: Int) = Milestone(
    index,
    3,
    4,
    false,
    3,
    "title",
    "description",
    "",
    "",
    1,
    "",
    "",
    null
)
