/*
 * Models one class entry in a plan as a BaseContent, with value equality, a matching hash and a
 * toString over all nine properties. interestId is private, but it still takes part in all three
 * methods. Two entries that differ only in interestId are therefore unequal and print differently.
 */
package com.cyvafen.dto.plan

class ClassesContent(
    val id: Int,
    val title: String,
    val videoLength: String?,
    val image: String,
    val isDone: Boolean?,
    val viewed: Boolean?,
    val isFavorite: Boolean?,
    val locked: Boolean?,
    private val interestId: Int?,
) : BaseContent {


    /**
     * Checks each field in declaration order and returns false at the first mismatch. A null flag
     * counts as different from false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassesContent) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (videoLength != other.videoLength) return false
        if (image != other.image) return false
        if (isDone != other.isDone) return false
        if (viewed != other.viewed) return false
        if (isFavorite != other.isFavorite) return false
        if (locked != other.locked) return false
        // Kotlin allows reading another instance's private property inside the same class, so
        // interestId can be compared here.
        if (interestId != other.interestId) return false
        return true
    }

    /**
     * Folds the fields in the order equals compares them. interestId adds its own value, or 0 when
     * null, so null and 0 give the same hash, while equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + (videoLength?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + (isDone?.hashCode() ?: 0)
        result = 31 * result + (viewed?.hashCode() ?: 0)
        result = 31 * result + (isFavorite?.hashCode() ?: 0)
        result = 31 * result + (locked?.hashCode() ?: 0)
        result = 31 * result + (interestId ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClassesContent(" +
                "id=$id, " +
                "title=$title, " +
                "videoLength=$videoLength, " +
                "image=$image, " +
                "isDone=$isDone, " +
                "viewed=$viewed, " +
                "isFavorite=$isFavorite, " +
                "locked=$locked, " +
                "interestId=$interestId" +
                ")"
    }
}
