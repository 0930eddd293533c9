package com.cyvafen.catalog.v2.searchandfilter.searchresult.query

import com.cyvafen.catalog.R

/**
 * resourceId is a view id for a button, not a string resource.
 */
enum class CatalogContentType(val resourceId: Int) {
    Activities(R.id.btnActivities), Classes(R.id.btnClasses), MasterClasses(R.id.btnMasterClass);

    companion object {
        /**
         * The content type whose tab button has the given view id.
         */
        fun fromId(id: Int): CatalogContentType = entries.first { it.resourceId == id }
    }
}
