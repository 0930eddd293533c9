/*
 * Maps each FeedSubtype to its display resources: a label string, a color and, for the two breast
 * sides only, a short label. The color resources come from the utilitiesandroid module, while the
 * strings come from this app's R. Left breast and formula share one color, and right breast and
 * other share another.
 */
@file:JvmName("FeedSubtypeResourcesKt")

package com.cyvafen.babytracker.utils.type

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.babytracker.FeedSubtype

/**
 * This is a `when` expression with no else branch, so adding a FeedSubtype constant will not
 * compile until it gets a branch here. Callers must handle the null shortLabel for BREAST_MILK,
 * FORMULA and OTHER.
 */
fun FeedSubtype.resources(): FeedSubtypeResources = when (this) {
    FeedSubtype.LEFT_BREAST -> FeedSubtypeResources(
            label = R.string.left_breast_abbreviation,
            color = com.cyvafen.utilitiesandroid.R.color.mirabelle_yellow,
            shortLabel = R.string.baby_tracker_left_breast_short
    )
    FeedSubtype.RIGHT_BREAST -> FeedSubtypeResources(
            label = R.string.right_breast_abbreviation,
            color = com.cyvafen.utilitiesandroid.R.color.snug_yellow,
            shortLabel = R.string.baby_tracker_right_breast_short
    )
    FeedSubtype.BREAST_MILK -> FeedSubtypeResources(
            label = R.string.baby_tracker_breast_milk,
            color = com.cyvafen.utilitiesandroid.R.color.dried_goldenrod,
            shortLabel = null
    )
    FeedSubtype.FORMULA -> FeedSubtypeResources(
            label = R.string.baby_tracker_formula,
            color = com.cyvafen.utilitiesandroid.R.color.mirabelle_yellow,
            shortLabel = null
    )
    FeedSubtype.OTHER -> FeedSubtypeResources(
            label = R.string.baby_tracker_other,
            color = com.cyvafen.utilitiesandroid.R.color.snug_yellow,
            shortLabel = null
    )
}
