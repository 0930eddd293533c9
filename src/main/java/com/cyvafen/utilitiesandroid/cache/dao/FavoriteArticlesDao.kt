/*
 * Declares a DAO interface for favorite articles; it has no members.
 */
package com.cyvafen.utilitiesandroid.cache.dao

interface FavoriteArticlesDao {
}
