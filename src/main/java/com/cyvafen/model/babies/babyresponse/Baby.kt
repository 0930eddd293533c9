/*
 * Holds one baby's profile as an immutable value: names, ages, premature status, family and
 * classroom links, and pending-notification flags. It is Serializable so a Baby can be written
 * whole with Java serialization.
 */
package com.cyvafen.model.babies.babyresponse

import com.cyvafen.model.classrooms.ClassroomsBaby
import java.io.Serializable

/**
 * isPrenatal is marked transient, so Java serialization skips it and a deserialized Baby reads
 * false there, whatever was set before.
 */
data class Baby(
    val id: Int,
    val name: String,
    val lastname: String,
    val ageGroup: String,
    val weeksBeforeBirth: Int,
    val gender: String,
    val avatar: BabyAvatar?,
    val birthday: String,
    val isPremature: Boolean,
    val ageInMonths: Int,
    val ageDays: Int,
    val developmentalAgeInMonths: Int,
    val developmentalAgeDays: Int,
    val createdAt: Long,
    val familyId: Int,
    val initialAssessmentId: Int?,
    val pendingInitialAssessment: Boolean,
    val pendingIaReminder: String?,
    val pendingNewSkills: Boolean,
    val changeWeeksBirth: Boolean,
    val changeAge: Boolean,
    val pendingPrematureNotification: Boolean,
    val classroomsBaby: ClassroomsBaby?,
    @Transient val isPrenatal: Boolean = false,
): Serializable
