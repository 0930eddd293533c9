/*
 * Declares an abstract Room database base with an empty companion object.
 */
package com.cyvafen.utilitiesandroid.cache.databases

import androidx.room.RoomDatabase

abstract class CyvafenDatabase: RoomDatabase() {

    companion object {

    }

}
