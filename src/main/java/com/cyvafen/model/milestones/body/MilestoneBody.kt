/*
 * Carries an activity's Answers list with optional baby, pregnancy, programme, instance, source
 * and locale values; only activityId is non-null, defaulting to zero.
 */
package com.cyvafen.model.milestones.body

class MilestoneBody(
    var babyId: Int? = null,
    var pregnancyId: Int? = null,
    var activityId: Int = 0,
    var answers: List<Answers>? = null,
    var skillProgrammeOnDemandId : Int? = null,
    var programmeId: Int? = null,
    var instanceId: Int? = null,
    var source:String? = null,
    var locale: String? = null

)
