package com.cyvafen.model.events.eventvalues

/**
 * String values for eight feed entry kinds; ACTIVITY and ASSIGNED_ACTIVITY carry completion
 * values, activityCompleted and assignedCompleted, rather than their own names.
 */
enum class FeedEntryType(val typeValue: String) {
    ACTIVITY("activityCompleted"),
    ASSIGNED_ACTIVITY("assignedCompleted"),
    CUSTOM_ASSIGNED_ACTIVITY("customAssignedActivity"),
    MILESTONE_ACHIEVED("milestoneAchieved"),
    TEACHER_MESSAGE("teacherMessage"),
    SHARED_PLAN("sharedPlan"),
    CLASSROOMS_RESOURCE("classroomsResource"),
    PLAN_ARTICLE("planArticle")
}
