package com.cyvafen.mappers.babies

import com.cyvafen.dto.babies.PrenatalBaby
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.model.babies.babyresponse.BabyAvatar
import com.cyvafen.model.babies.prenatal.response.Pregnancy
import com.cyvafen.model.common.Gender
import com.cyvafen.model.families.Pregnancies

/**
 * A pregnancy shown as the selected baby: its id, name and expected birthday, the gender of its
 * first expected baby, and isPrenatal set. Ages, assessments and classrooms do not apply to a
 * pregnancy and stay empty.
 */
fun Pregnancies.toBaby(): Baby =
    Baby(
        id = id,
        name = name.orEmpty(),
        lastname = "",
        ageGroup = "",
        weeksBeforeBirth = 0,
        gender = expectedBabies?.firstOrNull()?.gender.orEmpty(),
        avatar = avatar?.let { BabyAvatar(size1 = it.size1, size2 = it.size2) },
        birthday = expectedBirthday.orEmpty(),
        isPremature = false,
        ageInMonths = 0,
        ageDays = 0,
        developmentalAgeInMonths = 0,
        developmentalAgeDays = 0,
        createdAt = createdAt.toLong(),
        familyId = 0,
        initialAssessmentId = null,
        pendingInitialAssessment = false,
        pendingIaReminder = null,
        pendingNewSkills = false,
        changeWeeksBirth = false,
        changeAge = false,
        pendingPrematureNotification = false,
        classroomsBaby = null,
        isPrenatal = true
    )

/**
 * The created pregnancy as a prenatal baby; the gender is its first expected baby's.
 */
fun Pregnancy.toPrenatalBaby(): PrenatalBaby =
    PrenatalBaby(
        id = id,
        name = name,
        birthday = expectedBirthday,
        avatar = avatar.size1,
        gender = Gender.fromValue(expectedBabies.firstOrNull()?.gender)
    )
