/*
 * Keeps the current baby's settings in two places. Name, id, age in months, gender and avatar are
 * read and written straight through to the injected IUserPrefs. The other flags and values live in
 * this class's own SharedPreferences file. Each setter on that file writes one key and commits it
 * to disk before returning, and each getter falls back to false, 0 or an empty string when its key
 * was never written. deletePrefs empties only this class's own file, so the values held in
 * IUserPrefs keep whatever they had.
 */
package com.cyvafen.localstorage

import android.content.Context
import androidx.core.content.edit
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.model.common.Gender

/**
 * userPrefsV1 backs the identity getters and setters, and no copy is kept here, so each get reads
 * IUserPrefs again.
 */
class BabyPrefs(context: Context, private val userPrefsV1: IUserPrefs) : IBabyPrefs {

    /**
     * Opened through the application context, so keeping this object does not hold on to the
     * Context that was passed in.
     */
    private val prefs = context.applicationContext.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE
    )

    override fun getBabyId(): Int = userPrefsV1.currentBabyId

    override fun getBabyName(): String = userPrefsV1.currentBabyName

    /**
     * Development age and babyAgeMonths are one field, so setBabyDevAgeInMonths overwrites
     * babyAgeMonths in IUserPrefs.
     */
    override fun getBabyDevAgeInMonths(): Int = userPrefsV1.babyAgeMonths

    override fun getBabyGender(): Gender = userPrefsV1.currentBabyGender

    override fun setBabyId(babyId: Int) {
        userPrefsV1.currentBabyId = babyId
    }

    override fun setBabyName(name: String) {
        userPrefsV1.currentBabyName = name
    }

    override fun setBabyDevAgeInMonths(devAgeInMonths: Int) {
        userPrefsV1.babyAgeMonths = devAgeInMonths
    }

    override fun setBabyGender(gender: Gender) {
        userPrefsV1.currentBabyGender = gender
    }

    override fun getBabyAvatar(): String = userPrefsV1.currentBabyAvatar

    override fun setBabyAvatar(avatar: String) {
        userPrefsV1.setCurrentBabyAvatar(avatar)
    }

    /**
     * Only the on or off flag is kept here; the month value itself goes through
     * setBabyDevAgeInMonths.
     */
    override fun setDevelopmentalAge(developmentalAge: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(CURRENT_BABY_DEVELOPMENTAL_AGE, developmentalAge)
        }
    }

    /**
     * Writes false instead of removing the key; getShowHardPaywall reads the same false as when
     * the key was never set.
     */
    override fun clearShowHardPaywall() {
        prefs.edit(commit = true) {
            putBoolean(BABY_SHOW_HARD_PAYWALL, false)
        }
    }

    override fun setBabyBirthday(value: String) {
        prefs.edit(commit = true) {
            putString(KEY_BIRTHDAY, value)
        }
    }

    /**
     * Stored under FORCE_SELECTED_BABY_NAME, the same key that getBabyTempData reads back.
     */
    override fun setBabyTempData(value: String) {
        prefs.edit(commit = true) {
            putString(FORCE_SELECTED_BABY_NAME, value)
        }
    }

    override fun setClassroomBabyId(babyId: Int) {
        prefs.edit(commit = true) {
            putInt(KEY_CLASSROOM_ID, babyId)
        }
    }

    override fun setClassroomsBaby(isClassroomBaby: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(KEY_IS_CLASSROOM_BABY, isClassroomBaby)
        }
    }

    override fun setObEntryPoint(obEntryPoint: Int) {
        prefs.edit(commit = true) {
            putInt(KEY_OB_ENTRY_POINT, obEntryPoint)
        }
    }

    override fun setPendingClassroomsRequest(pendingClassroomsRequest: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(KEY_PENDING_CLASSROOMS_REQUEST, pendingClassroomsRequest)
        }
    }

    override fun setPrenatal(prenatal: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(KEY_PRENATAL, prenatal)
        }
    }

    override fun setShowHardPaywall(showHardPayWall: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(BABY_SHOW_HARD_PAYWALL, showHardPayWall)
        }
    }

    override fun isDevelopmentalAge(): Boolean = prefs.getBoolean(CURRENT_BABY_DEVELOPMENTAL_AGE, false)

    override fun getShowHardPaywall(): Boolean = prefs.getBoolean(BABY_SHOW_HARD_PAYWALL, false)

    /**
     * Kept as a count, but the only reader, getPendingInitialAssessment, reduces it to a yes or
     * no.
     */
    override fun setPendingObInitialAssessments(pendingObInitialAssessments: Int) {
        prefs.edit(commit = true) {
            putInt(KEY_PENDING_OB_INITIAL_ASSESSMENTS, pendingObInitialAssessments)
        }
    }

    /**
     * True only for a positive count: 2 gives true, while 0, a negative value or an unset key
     * gives false.
     */
    override fun getPendingInitialAssessment(): Boolean =
        prefs.getInt(KEY_PENDING_OB_INITIAL_ASSESSMENTS, 0) > 0

    override fun isClassroomsBaby(): Boolean = prefs.getBoolean(KEY_IS_CLASSROOM_BABY, false)

    override fun getClassroomBabyId(): Int = prefs.getInt(KEY_CLASSROOM_ID, 0)

    /**
     * Gives an empty string when nothing was stored.
     */
    override fun getBabyTempData(): String = prefs.getString(FORCE_SELECTED_BABY_NAME,"").toString()

    override fun isPendingClassroomsRequest(): Boolean = prefs.getBoolean(KEY_PENDING_CLASSROOMS_REQUEST, false)

    /**
     * Gives an empty string when no birthday was stored.
     */
    override fun getBabyBirthday(): String = prefs.getString(KEY_BIRTHDAY, "")!!

    override fun isPrenatal(): Boolean = prefs.getBoolean(KEY_PRENATAL, false)

    override fun getObEntryPoint(): Int =  prefs.getInt(KEY_OB_ENTRY_POINT, 0)


    /**
     * clear with apply empties the in-memory values at once and writes to disk in the background,
     * unlike the committing setters.
     */
    override fun deletePrefs() {
        prefs.edit().clear().apply()
    }

    /**
     * Renaming a key constant leaves any value already stored under the old name unread.
     */
    companion object {
        const val PREFS_NAME = "baby.preferences.cyvafen"
        const val KEY_BIRTHDAY = "baby.birthday"
        const val KEY_OB_ENTRY_POINT = "baby.ob.entry.point"
        const val KEY_PRENATAL = "baby.is.prenatal"
        const val FORCE_SELECTED_BABY_NAME = "force.selected.baby.name"
        const val CURRENT_BABY_DEVELOPMENTAL_AGE = "baby.current_baby_developmental_age"
        const val KEY_CLASSROOM_ID = "baby.classroom_id"
        const val KEY_IS_CLASSROOM_BABY = "baby.is_classrooms_baby"
        const val BABY_SHOW_HARD_PAYWALL = "baby.show.hard.paywall"
        const val KEY_PENDING_CLASSROOMS_REQUEST = "baby.pending.classrooms.request"
        const val KEY_PENDING_OB_INITIAL_ASSESSMENTS = "baby.pending.ob.initial.assessments"
    }
}
