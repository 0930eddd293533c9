/*
 * Common id, name and optional description shared by the favorite activity and article responses.
 */
package com.cyvafen.model.catalog.v2.favorites

abstract class BaseFavoriteResponse {
    abstract val id: Int
    abstract val name: String
    abstract val description: String?
}
