package com.cyvafen.utilities

/**
 * Kind of content an activity detail shows: the app's own activity, a class, a classroom's
 * (educator-made) class or on-demand content. The id travels in navigation arguments; an id that
 * was never passed (0) or is unknown reads as [Cyvafen].
 */
sealed class ActivityType(val id: Int) {
    data object Cyvafen : ActivityType(1)
    data object Class : ActivityType(2)
    data object ClassroomClass : ActivityType(3)
    data object OnDemand : ActivityType(4)

    companion object {
        fun fromId(id: Int): ActivityType = when (id) {
            Class.id -> Class
            ClassroomClass.id -> ClassroomClass
            OnDemand.id -> OnDemand
            else -> Cyvafen
        }
    }
}
