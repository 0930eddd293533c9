/*
 * Each category pairs a display-name string resource with a numeric value from 1 to 4.
 */
package com.cyvafen.menu.savedcontent

import com.cyvafen.menu.R

enum class ContentCategory(val displayNameRes: Int, val value: Int) {
    All(R.string.category_all, 1),
    Developmental(R.string.category_developmental, 2),
    Parenting(R.string.category_parenting, 3),
    Prenatal(R.string.category_prenatal, 4);

    companion object
}
