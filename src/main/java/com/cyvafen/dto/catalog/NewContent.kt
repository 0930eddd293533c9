/*
 * Holds one catalog entry with equality by value over all six properties, a matching hash and a
 * readable toString. The properties are vals set to defaults, with no constructor parameters.
 * Kotlin code therefore cannot give an instance other values; only code that writes the fields by
 * reflection can. @Keep stops code shrinking from removing or renaming the class.
 */
package com.cyvafen.dto.catalog

import androidx.annotation.Keep

@Keep
class NewContent {

    val activityType = ""
    val areaId = 0
    val id = 0
    val locked = false
    val thumbnail: String? = null
    val name = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewContent) return false
        if (activityType != other.activityType) return false
        if (areaId != other.areaId) return false
        if (id != other.id) return false
        if (locked != other.locked) return false
        if (thumbnail != other.thumbnail) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order that equals checks them, using the multiplier 31, so
        // equal objects get equal hashes. id is added as its raw Int value.
        var result = activityType.hashCode()
        result = 31 * result + areaId.hashCode()
        result = 31 * result + id
        result = 31 * result + locked.hashCode()
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewContent(" +
                "activityType=$activityType, " +
                "areaId=$areaId, " +
                "id=$id, " +
                "locked=$locked, " +
                "thumbnail=$thumbnail, " +
                "name=$name" +
                ")"
    }
}
