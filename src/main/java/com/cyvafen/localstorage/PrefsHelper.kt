/*
 * Clears seven prefs stores in one call, in a fixed order. Between the clears it resets the family
 * id to 0.
 */
package com.cyvafen.localstorage

import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.ICyvafenPrefs
import com.cyvafen.data.IMktPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.IVidasNewExperiencePrefs
import com.cyvafen.data.util.IPrefsHelper

class PrefsHelper(
    private val userPrefsV2: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val babyPrefs: IBabyPrefs,
    private val cyvafenPrefs: ICyvafenPrefs,
    private val vidasPrefs: IVidasNewExperiencePrefs,
    private val classroomsPrefs: IClassroomsPrefs,
    private val mtkPrefs: IMktPrefs
) : IPrefsHelper {

    override fun deletePrefs() {
        userPrefsV2.deletePrefs()
        familyPrefs.deletePrefs()
        // Runs after the family clear, so the id written here is the last write to that store and
        // is not wiped by the clear.
        familyPrefs.setFamilyId(0)
        babyPrefs.deletePrefs()
        cyvafenPrefs.deletePrefs()
        vidasPrefs.deletePrefs()
        classroomsPrefs.deletePrefs()
        mtkPrefs.deletePrefs()
    }
}
