package com.cyvafen.data

interface IClassroomsPrefs : BasePrefs {
    var calendarAccessToken: String
    /**
     * Null means no organization or center is set; the names stay non-null strings.
     */
    var organizationId: Int?
    var organizationName: String
    var centerId: Int?
    var centerName: String
    var classroomsMembership: ClassroomsMembership
    var isClassroomsMember: Boolean
    var inOnboardingByCodeProcess: Boolean

    fun setStatus(status: String)
    fun setGroupName(groupName: String)
    fun setCalendarGroupId(calendarGroupId: String)
    fun setDropLocalEvents(dropLocalEvents: Boolean)
    fun setCenterAvatar(centerAvatar: String)
    fun setEvidenceBucketPath(evidenceBucketPath: String)
    fun setChatAccessToken(chatAccessToken: String)
    fun setChatId(chatId: String)
    fun setChatPersonId(chatPersonId: String)
    fun setChatGroupId(chatGroupId: String)
    fun setChatBucketName(chatBucketName: String)
    fun setChatBucketPath(chatBucketPath: String)
    fun setChatBucketRegion(chatBucketRegion: String)
    fun setChatChannelId(chatChannelId: String)

    /**
     * Ids run from 0 to 2; NONE covers both absence and unknown keys.
     */
    enum class ClassroomsMembership(val id: Int) {
        NONE(0),
        BASIC(1),
        PLUS(2);

        companion object {
            private val map = values().associateBy(ClassroomsMembership::id)
            /**
             * Strict: any id outside 0 to 2 throws IllegalArgumentException.
             */
            fun fromId(id: Int) = map[id] ?: throw IllegalArgumentException("Invalid id $id")
            /**
             * Lenient and case-sensitive: only "Plus" or "Basic" match exactly, so "plus" gives
             * NONE.
             */
            fun fromKey(key: String): ClassroomsMembership {
                return when (key) {
                    "Plus" -> PLUS
                    "Basic" -> BASIC
                    else -> NONE
                }
            }
        }
    }
}
