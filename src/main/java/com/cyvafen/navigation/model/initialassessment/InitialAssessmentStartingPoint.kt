package com.cyvafen.navigation.model.initialassessment

/**
 * Where the initial assessment screen opens: the assessment itself or the summary report of a
 * finished one.
 */
enum class InitialAssessmentStartingPoint {
    InitialAssessment,
    SummaryReport,
}
