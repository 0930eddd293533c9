/*
 * Models one activity entry in a plan as a BaseContent. equals compares all nine properties by
 * value, hashCode is consistent with it, and toString lists every field. Several flags are
 * nullable, and equals treats null as different from false.
 */
package com.cyvafen.dto.plan

/**
 * equals, hashCode and toString are written by hand. A property added here must be added to all
 * three, or equal instances could hash differently.
 */
class ActivityContent(
    val id: Int,
    val title: String,
    val areaId: Int?,
    val videoLength: String?,
    val image: String,
    val isDone: Boolean?,
    val viewed: Boolean?,
    val isFavorite: Boolean?,
    val locked: Boolean?,
) : BaseContent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityContent) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (areaId != other.areaId) return false
        if (videoLength != other.videoLength) return false
        if (image != other.image) return false
        if (isDone != other.isDone) return false
        if (viewed != other.viewed) return false
        if (isFavorite != other.isFavorite) return false
        if (locked != other.locked) return false
        return true
    }

    /**
     * Starts from id and folds each field in as 31 * result + hash, using 0 for null. For example,
     * id 2 and a title hash of 5 give 31 * 2 + 5 = 67 before areaId is added.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        // areaId is an Int, so its own value serves as its hash, and null adds 0.
        result = 31 * result + (areaId ?: 0)
        result = 31 * result + (videoLength?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + (isDone?.hashCode() ?: 0)
        result = 31 * result + (viewed?.hashCode() ?: 0)
        result = 31 * result + (isFavorite?.hashCode() ?: 0)
        result = 31 * result + (locked?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActivityContent(" +
                "id=$id, " +
                "title=$title, " +
                "areaId=$areaId, " +
                "videoLength=$videoLength, " +
                "image=$image, " +
                "isDone=$isDone, " +
                "viewed=$viewed, " +
                "isFavorite=$isFavorite, " +
                "locked=$locked" +
                ")"
    }


}
