/*
 * Names the three favorites sections, each paired with an R.id view identifier.
 */
package com.cyvafen.catalog.v2.favorites

import com.cyvafen.catalog.R

enum class FavoritesSegmentType(val resourceId: Int) {
    Activities(R.id.btn_fav_activities),
    Classes(R.id.btn_fav_classes),
    Articles(R.id.btn_fav_articles);

    companion object
}
