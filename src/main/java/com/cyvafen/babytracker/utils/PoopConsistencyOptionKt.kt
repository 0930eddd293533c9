/*
 * Maps each stored Consistency value to the PoopConsistencyOption that holds its label and icons.
 */
@file:JvmName("PoopConsistencyOptionKt")

package com.cyvafen.babytracker.utils

import com.cyvafen.babytracker.utils.enums.Consistency

fun Consistency.resources() : PoopConsistencyOption{
    // The when has no else branch, so a new Consistency entry will not compile until it is mapped
    // here.
    return when(this){
        Consistency.MUSTARD_SEEDS -> PoopConsistencyOption.MustardSeeds
        Consistency.PEANUT_BUTTER -> PoopConsistencyOption.PeanutButter
        Consistency.MUCOUS -> PoopConsistencyOption.Mucous
        Consistency.FROTHY -> PoopConsistencyOption.Frothy
        Consistency.SOLID -> PoopConsistencyOption.Solid
    }
}
