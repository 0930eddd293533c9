/*
 * Stores the classrooms account state in one private SharedPreferences file, one key per value,
 * with a getter and setter pair for each value. Every setter writes through edit(commit = true),
 * so the value reaches disk before the setter returns, while deletePrefs clears everything with
 * apply. Ids that may be absent are kept as nullable Ints whose keys are removed on null, and the
 * membership is kept by its id. The chat timestamp, unlike the other strings, reads as null when
 * unset.
 */
package com.cyvafen.localstorage

import android.content.Context
import androidx.core.content.edit
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IClassroomsPrefs.ClassroomsMembership

/**
 * The classrooms (school) account: organization, center, membership, calendar and chat access.
 * Strings read as "" and flags as false until stored; deletePrefs wipes the whole file.
 */
class ClassroomsPrefs(context: Context) : IClassroomsPrefs {

    /**
     * The application context is taken, so this object never holds on to the context passed in,
     * which may be shorter-lived.
     */
    private val prefs = context.applicationContext.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE
    )

    /**
     * The !! holds because a non-null default is given: a missing key returns "", and putting a
     * null string removes the key, so no stored null ever comes back.
     */
    override fun getCalendarAccessToken(): String = prefs.getString(KEY_CALENDAR_ACCESS_TOKEN, "")!!

    override fun setCalendarAccessToken(calendarAccessToken: String) {
        // commit writes the file on the calling thread before it returns, so each setter blocks
        // its caller for the disk write.
        prefs.edit(commit = true) {
            putString(KEY_CALENDAR_ACCESS_TOKEN, calendarAccessToken)
        }
    }

    override fun getOrganizationName(): String = prefs.getString(KEY_ORGANIZATION_NAME, "")!!

    /**
     * Each setter is a separate commit, so saving an account field by field makes one write per
     * field, and a read between two of those calls sees a mix of old and new values.
     */
    override fun setOrganizationName(organizationName: String) {
        prefs.edit(commit = true) {
            putString(KEY_ORGANIZATION_NAME, organizationName)
        }
    }

    override fun getCenterName(): String = prefs.getString(KEY_CENTER_NAME, "")!!

    override fun setCenterName(centerName: String) {
        prefs.edit(commit = true) {
            putString(KEY_CENTER_NAME, centerName)
        }
    }

    override fun getStatus(): String = prefs.getString(KEY_STATUS, "")!!

    /**
     * Passing null removes the key, as SharedPreferences does for a null string, so getStatus
     * reads "" again rather than null.
     */
    override fun setStatus(status: String?) {
        prefs.edit(commit = true) {
            putString(KEY_STATUS, status)
        }
    }

    override fun getGroupName(): String = prefs.getString(KEY_GROUP_NAME, "")!!

    override fun setGroupName(groupName: String) {
        prefs.edit(commit = true) {
            putString(KEY_GROUP_NAME, groupName)
        }
    }

    override fun getCalendarGroupId(): String = prefs.getString(KEY_CALENDAR_GROUP_ID, "")!!

    override fun setCalendarGroupId(calendarGroupId: String) {
        prefs.edit(commit = true) {
            putString(KEY_CALENDAR_GROUP_ID, calendarGroupId)
        }
    }

    override fun getCenterAvatar(): String = prefs.getString(KEY_CENTER_AVATAR, "")!!

    override fun setCenterAvatar(centerAvatar: String) {
        prefs.edit(commit = true) {
            putString(KEY_CENTER_AVATAR, centerAvatar)
        }
    }

    override fun getEvidenceBucketPath(): String = prefs.getString(KEY_EVIDENCE_BUCKET_PATH, "")!!

    override fun setEvidenceBucketPath(evidenceBucketPath: String) {
        prefs.edit(commit = true) {
            putString(KEY_EVIDENCE_BUCKET_PATH, evidenceBucketPath)
        }
    }

    override fun getChatAccessToken(): String = prefs.getString(KEY_CHAT_ACCESS_TOKEN, "")!!

    override fun setChatAccessToken(chatAccessToken: String) {
        prefs.edit(commit = true) {
            putString(KEY_CHAT_ACCESS_TOKEN, chatAccessToken)
        }
    }

    override fun getChatId(): String = prefs.getString(KEY_CHAT_ID, "")!!

    override fun setChatId(chatId: String) {
        prefs.edit(commit = true) {
            putString(KEY_CHAT_ID, chatId)
        }
    }

    override fun getChatPersonId(): String = prefs.getString(KEY_CHAT_PERSON_ID, "")!!

    override fun setChatPersonId(chatPersonId: String) {
        prefs.edit(commit = true) {
            putString(KEY_CHAT_PERSON_ID, chatPersonId)
        }
    }

    override fun getChatGroupId(): String = prefs.getString(KEY_CHAT_GROUP_ID, "")!!

    override fun setChatGroupId(chatGroupId: String) {
        prefs.edit(commit = true) {
            putString(KEY_CHAT_GROUP_ID, chatGroupId)
        }
    }

    override fun getChatBucketName(): String = prefs.getString(KEY_CHAT_BUCKET_NAME, "")!!

    override fun setChatBucketName(chatBucketName: String) {
        prefs.edit(commit = true) {
            putString(KEY_CHAT_BUCKET_NAME, chatBucketName)
        }
    }

    override fun getChatBucketPath(): String = prefs.getString(KEY_CHAT_BUCKET_PATH, "")!!

    override fun setChatBucketPath(chatBucketPath: String) {
        prefs.edit(commit = true) {
            putString(KEY_CHAT_BUCKET_PATH, chatBucketPath)
        }
    }

    override fun getChatBucketRegion(): String = prefs.getString(KEY_CHAT_BUCKET_REGION, "")!!

    override fun setChatBucketRegion(chatBucketRegion: String) {
        prefs.edit(commit = true) {
            putString(KEY_CHAT_BUCKET_REGION, chatBucketRegion)
        }
    }

    override fun getChatChannelId(): String = prefs.getString(KEY_CHAT_CHANNEL_ID, "")!!

    override fun setChatChannelId(chatChannelId: String) {
        prefs.edit(commit = true) {
            putString(KEY_CHAT_CHANNEL_ID, chatChannelId)
        }
    }

    /**
     * The default here is null, so an unset timestamp reads as null, and setting null removes the
     * key and returns it to that state.
     */
    override fun getLastMessageTimestamp(): String? = prefs.getString(KEY_CHAT_LAST_MESSAGE_TIMESTAMP, null)

    override fun setLastMessageTimestamp(lastMessageTimestamp: String?) {
        prefs.edit(commit = true) {
            putString(KEY_CHAT_LAST_MESSAGE_TIMESTAMP, lastMessageTimestamp)
        }
    }

    /**
     * Reads false until set to true, and then stays true across restarts until
     * setNewMessage(false) or deletePrefs.
     */
    override fun getNewMessage(): Boolean = prefs.getBoolean(KEY_CHAT_NEW_MESSAGE, false)

    override fun setNewMessage(newMessage: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(KEY_CHAT_NEW_MESSAGE, newMessage)
        }
    }

    /**
     * Null when no id is stored.
     */
    override fun getOrganizationId(): Int? =
        if (prefs.contains(KEY_ORGANIZATION_ID)) prefs.getInt(KEY_ORGANIZATION_ID, 0) else null

    /**
     * A null id removes the key.
     */
    override fun setOrganizationId(organizationId: Int?) {
        // Example: storing 0 keeps the key, so getOrganizationId returns 0, not null; only passing
        // null makes the getter answer null again.
        prefs.edit(commit = true) {
            if (organizationId == null) remove(KEY_ORGANIZATION_ID) else putInt(KEY_ORGANIZATION_ID, organizationId)
        }
    }

    /**
     * Null when no id is stored.
     */
    override fun getCenterId(): Int? =
        if (prefs.contains(KEY_CENTER_ID)) prefs.getInt(KEY_CENTER_ID, 0) else null

    /**
     * A null id removes the key.
     */
    override fun setCenterId(centerId: Int?) {
        // The center id works like the organization id: the 0 default in getCenterId is never
        // returned for a missing key, because contains is checked first.
        prefs.edit(commit = true) {
            if (centerId == null) remove(KEY_CENTER_ID) else putInt(KEY_CENTER_ID, centerId)
        }
    }

    /**
     * Stored by id; NONE when nothing is stored.
     */
    override fun getClassroomsMembership(): ClassroomsMembership =
        ClassroomsMembership.fromId(prefs.getInt(KEY_CLASSROOMS_MEMBERSHIP, ClassroomsMembership.NONE.id))

    /**
     * Only the id is written, and reading it back goes through ClassroomsMembership.fromId, so
     * changing a constant's id changes what an already stored value reads as.
     */
    override fun setClassroomsMembership(classroomsMembership: ClassroomsMembership) {
        prefs.edit(commit = true) {
            putInt(KEY_CLASSROOMS_MEMBERSHIP, classroomsMembership.id)
        }
    }

    /**
     * This flag is stored apart from the membership value, and neither setter updates the other.
     */
    override fun isClassroomsMember(): Boolean = prefs.getBoolean(KEY_CLASSROOMS_MEMBER, false)

    override fun setClassroomsMember(classroomsMember: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(KEY_CLASSROOMS_MEMBER, classroomsMember)
        }
    }

    /**
     * The false default means that a fresh install or a cleared file is never seen as being in the
     * middle of onboarding by code.
     */
    override fun getInOnboardingByCodeProcess(): Boolean = prefs.getBoolean(KEY_IN_ONBOARDING_BY_CODE_PROCESS, false)

    override fun setInOnboardingByCodeProcess(inOnboardingByCodeProcess: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(KEY_IN_ONBOARDING_BY_CODE_PROCESS, inOnboardingByCodeProcess)
        }
    }

    override fun getDropLocalEvents(): Boolean = prefs.getBoolean(KEY_DROP_LOCAL_EVENTS, false)

    override fun setDropLocalEvents(dropLocalEvents: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(KEY_DROP_LOCAL_EVENTS, dropLocalEvents)
        }
    }

    override fun deletePrefs() {
        // apply clears the in-memory values at once and writes the file in the background, unlike
        // the setters' commit, so a getter called right after already sees the cleared state.
        prefs.edit().clear().apply()
    }

    companion object {
        /**
         * The file name and every key are public constants; renaming one leaves the values stored
         * under the old name unread.
         */
        const val PREFS_NAME = "classrooms.preferences.cyvafen"
        const val KEY_CALENDAR_ACCESS_TOKEN = "classrooms.calendar.access.token"
        const val KEY_ORGANIZATION_NAME = "classrooms.organization.name"
        const val KEY_CENTER_NAME = "classrooms.center.name"
        const val KEY_STATUS = "classrooms.status"
        const val KEY_GROUP_NAME = "classrooms.group.name"
        const val KEY_CALENDAR_GROUP_ID = "classrooms.calendar.group.id"
        const val KEY_CENTER_AVATAR = "classrooms.center.avatar"
        const val KEY_EVIDENCE_BUCKET_PATH = "classrooms.evidence.bucket.path"
        const val KEY_CHAT_ACCESS_TOKEN = "classrooms.chat.access.token"
        const val KEY_CHAT_ID = "classrooms.chat.id"
        const val KEY_CHAT_PERSON_ID = "classrooms.chat.person.id"
        const val KEY_CHAT_GROUP_ID = "classrooms.chat.group.id"
        const val KEY_CHAT_BUCKET_NAME = "classrooms.chat.bucket.name"
        const val KEY_CHAT_BUCKET_PATH = "classrooms.chat.bucket.path"
        const val KEY_CHAT_BUCKET_REGION = "classrooms.chat.bucket.region"
        const val KEY_CHAT_CHANNEL_ID = "classrooms.chat.channel.id"
        const val KEY_CHAT_LAST_MESSAGE_TIMESTAMP = "classrooms.chat.last.message.timestamp"
        const val KEY_CHAT_NEW_MESSAGE = "classrooms.chat.new.message"
        const val KEY_ORGANIZATION_ID = "classrooms.organization.id"
        const val KEY_CENTER_ID = "classrooms.center.id"
        const val KEY_CLASSROOMS_MEMBERSHIP = "classrooms.membership"
        const val KEY_CLASSROOMS_MEMBER = "classrooms.classrooms.member"
        const val KEY_IN_ONBOARDING_BY_CODE_PROCESS = "classrooms.in.onboarding.by.code.process"
        const val KEY_DROP_LOCAL_EVENTS = "classrooms.drop.local.events"
    }
}
