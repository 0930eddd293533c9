package com.cyvafen.data

import com.cyvafen.model.common.Gender

/**
 * Stored state for the current baby; the set* methods have no getter through this interface.
 */
interface IBabyPrefs : BasePrefs {
    var babyId: Int
    var obEntryPoint: Int
    var babyName: String
    var babyGender: Gender
    var babyBirthday: String
    var babyDevAgeInMonths: Int
    var babyTempData: String
    var isClassroomsBaby: Boolean
    var classroomBabyId: Int
    var isPendingClassroomsRequest: Boolean
    var isPrenatal: Boolean

    fun setShowHardPaywall(showHardPaywall: Boolean)
    fun clearShowHardPaywall()
    fun setDevelopmentalAge(developmentalAge: Boolean)
    fun setBabyAvatar(babyAvatar: String)
}
