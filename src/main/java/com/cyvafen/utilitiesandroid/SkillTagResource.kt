/*
 * Bundles a skill tag's icon, label and background colour resource ids. Equality compares all
 * three.
 */
package com.cyvafen.utilitiesandroid

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SkillTagResource(
    @DrawableRes val icon: Int,
    @StringRes val label: Int,
    @ColorRes val backgroundColor: Int,
)
