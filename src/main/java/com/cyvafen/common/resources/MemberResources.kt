/*
 * Describes each family member role by a numeric id, a display name string, an avatar drawable, a
 * possessive pronoun string and a gender label. The companion's fromId turns a stored numeric id
 * back into one of these entries.
 */
package com.cyvafen.common.resources

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyvafen.common.R

enum class MemberResources(
    val id: Int,
    @StringRes val string: Int,
    @DrawableRes val avatar: Int,
    @StringRes private val pronoun: Int,
    val gender: String
) {
    Mom(1, R.string.common_mom, R.drawable.family_member_woman, com.cyvafen.utilitiesandroid.R.string.female_possessive, "female"),
    Dad(2, R.string.common_dad, R.drawable.family_member_man, com.cyvafen.utilitiesandroid.R.string.male_possessive, "male"),
    Nanny(3, R.string.common_nanny, R.drawable.family_member_woman, com.cyvafen.utilitiesandroid.R.string.female_possessive, "female"),
    Grandma(4, R.string.common_grandma, R.drawable.family_member_woman, com.cyvafen.utilitiesandroid.R.string.female_possessive, "female"),
    Grandpa(5, R.string.common_grandpa, R.drawable.family_member_man, com.cyvafen.utilitiesandroid.R.string.male_possessive, "male"),
    Auntie(6, R.string.common_auntie, R.drawable.family_member_woman, com.cyvafen.utilitiesandroid.R.string.female_possessive, "female"),
    Uncle(7, R.string.common_uncle, R.drawable.family_member_man, com.cyvafen.utilitiesandroid.R.string.male_possessive, "male"),
    Other(8, R.string.common_other, R.drawable.family_member_unisex, com.cyvafen.utilitiesandroid.R.string.male_possessive, "male");

    companion object {
        /**
         * Built once from values(); ids must stay unique, because associateBy keeps only the last
         * entry for a repeated id.
         */
        private val map = values().associateBy(MemberResources::id)

        /**
         * Any id without an entry falls back to Other, so this never returns null; for example
         * fromId(9) gives Other.
         */
        fun fromId(id: Int) = map[id] ?: Other
    }
}
