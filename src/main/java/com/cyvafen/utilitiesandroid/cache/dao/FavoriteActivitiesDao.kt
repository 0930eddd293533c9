/*
 * Declares a DAO interface for favorite activities; it has no members.
 */
package com.cyvafen.utilitiesandroid.cache.dao

interface FavoriteActivitiesDao {
}
