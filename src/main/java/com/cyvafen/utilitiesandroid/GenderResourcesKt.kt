/*
 * Maps each model Gender to its resource set. UNDEFINED shares UNKNOWN's set, and the `when` has
 * no `else`, so a new Gender constant stops compilation here.
 */
@file:JvmName("GenderResourcesKt")

package com.cyvafen.utilitiesandroid

import com.cyvafen.model.common.Gender

fun Gender.resources(): GenderResources = when (this) {
    Gender.MALE -> GenderResources.MALE
    Gender.FEMALE -> GenderResources.FEMALE
    Gender.UNKNOWN -> GenderResources.UNKNOWN
    Gender.UNDEFINED -> GenderResources.UNKNOWN
}
