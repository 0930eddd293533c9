/*
 * Defines the destinations of the initial-assessment flow, each tagged with a numeric id, and
 * fromId rebuilds a destination from that id.
 */
package com.cyvafen.initialassessment.home.eventbus

// The id matches the value that fromId maps back to each destination.
sealed class InitialAssessmentsNavigation(id: Int) {
    companion object {
        /**
         * The id carries no skill, so FlashCards and Feedback come back with skillId 0; any
         * unlisted id throws IllegalArgumentException.
         */
        fun fromId(id: Int): InitialAssessmentsNavigation {
            return when (id) {
                0 -> MainInterests
                1 -> InitialAssessments.Preview
                2 -> InitialAssessments.FlashCards(0)
                3 -> Feedback(0)
                5 -> IACreatingPlan
                else -> {
                    throw IllegalArgumentException("Invalid Initial Assessment Navigation ID $id")
                }
            }
        }
    }

    data object MainInterests: InitialAssessmentsNavigation(0)

    object InitialAssessments {
        data object Preview: InitialAssessmentsNavigation(1)
        data class FlashCards(val skillId: Int): InitialAssessmentsNavigation(2)
    }

    data class Feedback(val skillId: Int): InitialAssessmentsNavigation(3)
    data object IACreatingPlan: InitialAssessmentsNavigation(5)
}
