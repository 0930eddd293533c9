/*
 * Two payload-free singletons, EducatorCollections and CatalogHome, so receivers can branch
 * exhaustively.
 */
package com.cyvafen.classrooms.events

sealed class OpenCatalogCollections {
    object EducatorCollections: OpenCatalogCollections()
    object CatalogHome: OpenCatalogCollections()
}
