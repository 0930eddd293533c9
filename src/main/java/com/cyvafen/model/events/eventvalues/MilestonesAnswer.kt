package com.cyvafen.model.events.eventvalues

/**
 * Sealed set of three milestone answers, no, skip all and yes, each with its string.
 */
sealed class MilestonesAnswer(val value: String) {
    object AnswerNo: MilestonesAnswer("no")
    object AnswerSkipAll: MilestonesAnswer("skipAll")
    object AnswerYes: MilestonesAnswer("yes")
}
