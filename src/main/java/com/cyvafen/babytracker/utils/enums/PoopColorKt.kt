/*
 * Gives each PoopColor a color resource from the utilitiesandroid module, so the stored color can
 * be shown as a swatch.
 */
@file:JvmName("PoopColorKt")

package com.cyvafen.babytracker.utils.enums

import androidx.annotation.ColorRes
import com.cyvafen.utilitiesandroid.R as UtilitiesR

@ColorRes
fun PoopColor.getColor(): Int {
    // The when has no else branch, so a new PoopColor entry will not compile until it is given a
    // color here.
    return when (this) {
        PoopColor.YELLOW -> UtilitiesR.color.gold_metallic
        PoopColor.GRASS -> UtilitiesR.color.dartmouth_green
        PoopColor.BROWN -> UtilitiesR.color.kobicha
        PoopColor.BLACK -> UtilitiesR.color.bistre
        PoopColor.LIME -> UtilitiesR.color.dark_pastel_green
        PoopColor.RED -> UtilitiesR.color.cornell_red
        PoopColor.GRAY -> UtilitiesR.color.unicornSilver
    }
}
