/*
 * Holds one online program record read from JSON by Gson, plus one derived flag. The four numbered
 * benefit and four numbered feature subtitle/description pairs are matched through their explicit
 * snake_case keys, while every other property relies on the Gson instance's field naming.
 */
package com.cyvafen.model.onlineprograms

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection, not through this constructor, so a key absent from
 * the JSON leaves its property null even when its Kotlin type is non-null.
 */
data class OnlineProgramResponse(
    val ageRange: String,
    val name: String,
    val creatorLogo: String,
    val creatorName: String,
    val id: Int,
    val programHex: String?,
    val programName: String,
    val programImage: String,
    val programDescription: String,
    val programBenefitTitle: String,
    @SerializedName("program_benefit_subtitle_1") val programBenefitSubtitle1: String?,
    @SerializedName("program_benefit_description_1") val programBenefitDescription1: String?,
    @SerializedName("program_benefit_subtitle_2") val programBenefitSubtitle2: String?,
    @SerializedName("program_benefit_description_2") val programBenefitDescription2: String?,
    @SerializedName("program_benefit_subtitle_3") val programBenefitSubtitle3: String?,
    @SerializedName("program_benefit_description_3") val programBenefitDescription3: String?,
    @SerializedName("program_benefit_subtitle_4") val programBenefitSubtitle4: String?,
    @SerializedName("program_benefit_description_4") val programBenefitDescription4: String?,
    val programSecondaryImage: String,
    val programFeatureTitle: String,
    @SerializedName("program_feature_subtitle_1") val programFeatureSubtitle1: String?,
    @SerializedName("program_feature_description_1") val programFeatureDescription1: String?,
    @SerializedName("program_feature_subtitle_2") val programFeatureSubtitle2: String?,
    @SerializedName("program_feature_description_2") val programFeatureDescription2: String?,
    @SerializedName("program_feature_subtitle_3") val programFeatureSubtitle3: String?,
    @SerializedName("program_feature_description_3") val programFeatureDescription3: String?,
    @SerializedName("program_feature_subtitle_4") val programFeatureSubtitle4: String?,
    @SerializedName("program_feature_description_4") val programFeatureDescription4: String?,
    val programSubscriptionTitle: String,
    val programSubscriptionDescription: String,
    val programBtnApplyText: String,
    val programBtnApplyLink: String?,
    val activePodiaLink: Int,
    val play: String?,
    val learn: String?,
    val newProgramImage: String
) {

    // This getter has no backing field, so the flag is recomputed on each read and never
    // serialized. Only exactly 1 yields true: an activePodiaLink of 0, 2 or -1 all give false.
    val isPodia: Boolean
        get() = activePodiaLink == 1
}
