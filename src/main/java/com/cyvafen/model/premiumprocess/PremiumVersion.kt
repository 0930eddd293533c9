/*
 * Lists three variants, each with a numeric id and an area name string, and resolves constants
 * from an id.
 */
package com.cyvafen.model.premiumprocess

enum class PremiumVersion(val id: Int, val areaName: String) {
    BULLETS_TEXT_V2_CONTAINER(1, "pp_v2_container"),
    CAROUSEL_V1_CONTAINER(2, "pp_v1_container"),
    CAROUSEL_MKT(3, "pp_v3_mkt_container");

    companion object {
        /**
         * Keyed by id, so a duplicate id would keep only the later constant.
         */
        private val map = entries.associateBy(PremiumVersion::id)

        // Unknown ids fall back to the v1 carousel
        fun fromId(id: Int) = map[id] ?: CAROUSEL_V1_CONTAINER
    }
}
