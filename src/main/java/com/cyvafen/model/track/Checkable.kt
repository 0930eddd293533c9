/*
 * Holds one tracked record as a single Serializable data class whose nullable fields cover feeding
 * times, body measurements in paired units with their original measurement records, and
 * recommended program or content details.
 */
package com.cyvafen.model.track

import java.io.Serializable

/**
 * Every property defaults to null, so callers set only the fields that matter through named
 * arguments. The class never converts units or checks that paired fields agree, so inHeight and
 * cmHeight can differ. Times stay as unparsed strings, and the generated equals and copy compare
 * or duplicate all properties.
 */
data class Checkable(

    val feedable: Feedable? = null,
    val startedAt: String? = null,
    val endedAt: String? = null,

    val inHeight: Double? = null,
    val cmHeight: Double? = null,

    val lbWeight: Double? = null,
    val kgWeight: Double? = null,

    val inHeadCircumference: Double? = null,
    val cmHeadCircumference: Double? = null,

    val originalHeightMeasurement: OriginalMeasurement? = null,
    val originalWeightMeasurement: OriginalMeasurement? = null,
    val originalHeadCircumferenceMeasurement: OriginalMeasurement? = null,

    val measuredAt: String? = null,

    val ageRange:     String? = null,
    val title:        String? = null,
    val duration:     Int? = null,
    val name:         String? = null,
    val creatorLogo:  String? = null,
    val creatorImage: String? = null,
    val creatorName: String? = null,
    val categoryType: RecommendedCategoryType? = null,
    val programBtnApplyText: String? = null,
    val programBtnApplyLink: String? = null,
    val playUrl: String? = null,
    val learnUrl: String? = null,
    val activePodiaLink: Boolean? = null,
    val programId: Int? = null

) : Serializable
