/*
 * Gives, for each gender, the string resource ids of the gendered words used in translated text.
 * UNKNOWN carries exactly the MALE ids.
 */
package com.cyvafen.utilitiesandroid

import androidx.annotation.StringRes

enum class GenderResources(
    @param:StringRes val pronoun_possessive: Int,
    @param:StringRes val pronoun_possessive_plural: Int,
    @param:StringRes val do_da: Int,
    @param:StringRes val o_a: Int,
    @param:StringRes val ele_ela: Int,
    @param:StringRes val dele_dela: Int,
    @param:StringRes val hijo_hija: Int,
) {
    MALE(R.string.male_possessive, R.string.male_possessive_plural, R.string.male_do, R.string.male_o, R.string.ele, R.string.dele, R.string.hijo),
    FEMALE(R.string.female_possessive, R.string.female_possessive_plural, R.string.female_da, R.string.female_a, R.string.ela, R.string.dela, R.string.hija),
    /**
     * An unknown gender therefore reads with the masculine forms.
     */
    UNKNOWN(R.string.male_possessive, R.string.male_possessive_plural, R.string.male_do, R.string.male_o, R.string.ele, R.string.dele, R.string.hijo),
}
