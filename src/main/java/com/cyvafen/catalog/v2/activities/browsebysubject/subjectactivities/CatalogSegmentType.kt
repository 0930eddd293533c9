/*
 * Maps each catalog segment to the view id of its toggle button.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities

import androidx.annotation.IdRes

import com.cyvafen.catalog.R

enum class CatalogSegmentType(@IdRes val resourceId: Int) {
    Activities(R.id.btnActivities),
    Toys(R.id.btnToys);

    companion object
}
