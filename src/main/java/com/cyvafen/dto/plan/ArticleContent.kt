/*
 * Models one article entry in a plan as a BaseContent that compares, hashes and prints all seven
 * properties by value. @Keep stops code shrinking from removing or renaming it.
 */
package com.cyvafen.dto.plan

import androidx.annotation.Keep

@Keep
class ArticleContent(
    val id: Int,
    val title: String,
    val image: String,
    val viewed: Boolean?,
    val isFavorite: Boolean?,
    val read: Boolean?,
    val locked: Boolean?,
) : BaseContent {

    /**
     * A null flag is not equal to false. An entry whose read is null does not equal one whose read
     * is false, even if every other field matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleContent) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (image != other.image) return false
        if (viewed != other.viewed) return false
        if (isFavorite != other.isFavorite) return false
        if (read != other.read) return false
        if (locked != other.locked) return false
        return true
    }

    /**
     * Uses the same 31-multiplier fold, in the order equals compares the fields. A null flag adds
     * 0, while false adds Boolean's hash of 1237, so null and false hash apart.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + (viewed?.hashCode() ?: 0)
        result = 31 * result + (isFavorite?.hashCode() ?: 0)
        result = 31 * result + (read?.hashCode() ?: 0)
        result = 31 * result + (locked?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArticleContent(" +
                "id=$id, " +
                "title=$title, " +
                "image=$image, " +
                "viewed=$viewed, " +
                "isFavorite=$isFavorite, " +
                "read=$read, " +
                "locked=$locked" +
                ")"
    }


}
