/*
 * Maps a CyvafenArea to the UI resources that stand for it: a full resource set, a past-plan
 * background drawable, or a dopamine-shot dialog set. resolveAreaResources builds a set from a raw
 * area id and a resource type string. Each function is a pure `when` over the area, and any value
 * without its own branch gets a default.
 */
@file:JvmName("CyvafenAreaResourcesKt")

package com.cyvafen.utilitiesandroid

import com.cyvafen.model.common.CyvafenArea

/**
 * Each named area maps to the resource entry of the same name. The `else` branch sends any other
 * value to UNKNOWN.
 */
fun CyvafenArea.resources(): CyvafenAreaResources = when (this) {
    CyvafenArea.PHYSICAL -> CyvafenAreaResources.PHYSICAL
    CyvafenArea.COGNITIVE -> CyvafenAreaResources.COGNITIVE
    CyvafenArea.LINGUISTIC -> CyvafenAreaResources.LINGUISTIC
    CyvafenArea.SOCIAL_EMOTIONAL -> CyvafenAreaResources.SOCIAL_EMOTIONAL
    CyvafenArea.HEALTH -> CyvafenAreaResources.HEALTH
    CyvafenArea.PARENTING -> CyvafenAreaResources.PARENTING
    CyvafenArea.UNKNOWN -> CyvafenAreaResources.UNKNOWN
    else -> CyvafenAreaResources.UNKNOWN
}

fun CyvafenArea.pastPlanActivityBackground(): Int = when (this) {
    CyvafenArea.PHYSICAL -> R.drawable.bg_area_physical
    CyvafenArea.COGNITIVE -> R.drawable.bg_area_cognitive
    CyvafenArea.LINGUISTIC -> R.drawable.bg_area_linguistic
    CyvafenArea.SOCIAL_EMOTIONAL -> R.drawable.bg_area_social
    CyvafenArea.HEALTH -> R.drawable.bg_area_health
    // PARENTING has no drawable of its own and shares the physical background. So does every other
    // area, UNKNOWN included.
    CyvafenArea.PARENTING -> R.drawable.bg_area_physical
    else -> R.drawable.bg_area_physical
}

/**
 * The type "MasterClassLesson" wins over the area, so area 2 with that type still gives
 * MASTERCLASSES. Otherwise a non-null id is looked up through CyvafenAreaResources.fromId, and a
 * null id gives UNKNOWN.
 */
fun resolveAreaResources(area: Int?, resourceType: String?): CyvafenAreaResources = if (resourceType == "MasterClassLesson") {
    CyvafenAreaResources.MASTERCLASSES
} else if (area != null) {
    CyvafenAreaResources.fromId(area)
} else {
    CyvafenAreaResources.UNKNOWN
}

/**
 * The dopamine shot dialog covers the four assessed areas; any other area shows the physical one.
 */
fun CyvafenArea.dopamineResources(): DopamineShotResources = when (this) {
    CyvafenArea.COGNITIVE -> DopamineShotResources.COGNITIVE
    CyvafenArea.LINGUISTIC -> DopamineShotResources.LINGUISTIC
    CyvafenArea.SOCIAL_EMOTIONAL -> DopamineShotResources.SOCIAL
    else -> DopamineShotResources.PHYSICAL
}
