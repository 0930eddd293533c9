package com.cyvafen.navigation.model.catalog

/**
 * The catalog screens a deep link's view parameter can open.
 */
enum class CatalogSections(private val route: String) {
    OnDemandClassesDetail("on_demand_classes_detail"),
    BrowseByCategories("browse_by_categories"),
    InterestCategories("interest_categories");

    companion object {
        /**
         * An unknown route opens the category browser.
         */
        fun fromRoute(route: String): CatalogSections =
            entries.firstOrNull { it.route == route } ?: BrowseByCategories
    }
}
