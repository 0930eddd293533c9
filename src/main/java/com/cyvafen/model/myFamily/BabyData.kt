/*
 * Describes one child or expected baby as a serializable record; most fields default to null, so
 * partial data still constructs.
 */
package com.cyvafen.model.myFamily

import java.io.Serializable

/**
 * Serializing this class also requires Avatar to stay Serializable; isPremature defaults to false,
 * while isPregnancy defaults to null.
 */
data class BabyData(
    val id : Int = 0,

    val name : String? = null,

    val birthday : String? = null,

    val gender : String? = null,

    val avatar : Avatar? = null,

    val weeksBeforeBirth : Int? = null,

    val isPremature : Boolean? = false,

    //months
    val ageMonths : Int? = null,

    //weeks
    val ageWeeks : Int? = null,

    //days
    val ageDays : Int? = null,

    val age : Int? = null,

    val developmentalAgeInMonths: Int? = null,

    val developmentalAgeDays: Int? = null,

    //PREGNANCY

    val expectedBabyId: Int? = null,

    val expectedBirthday : String? = null,

    val isPregnancy : Boolean? = null
) : Serializable
