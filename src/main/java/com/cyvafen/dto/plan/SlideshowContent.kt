/*
 * Holds one slideshow content item as plain data with value semantics. Equality, hashing and the
 * string form all use the same eight constructor fields, the private areaId included, so equal
 * instances also hash alike.
 */
package com.cyvafen.dto.plan

class SlideshowContent(val id: Int, val title: String, private val areaId: Int?, val image: String, val isDone: Boolean?, val viewed: Boolean?, val isFavorite: Boolean?, val locked: Boolean?) : BaseContent {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is SlideshowContent) {
            return false
        }
        // The is-check has already proven obj is a non-null SlideshowContent, so this cannot fail.
        val thisObj = obj as SlideshowContent?
        return this.id == thisObj!!.id && this.title == thisObj.title && this.areaId == thisObj.areaId && this.image == thisObj.image && this.isDone == thisObj.isDone && this.viewed == thisObj.viewed && this.isFavorite == thisObj.isFavorite && this.locked == thisObj.locked
    }

    override fun hashCode(): Int {
        // This uses the same 31-multiplier fold in equals' field order, where a null flag adds 0.
        // A null isDone and a false isDone usually hash differently, which matches equals telling
        // them apart.
        var result = this.id
        result = 31 * result + this.title.hashCode()
        result = 31 * result + (this.areaId?.hashCode() ?: 0)
        result = 31 * result + this.image.hashCode()
        result = 31 * result + (this.isDone?.hashCode() ?: 0)
        result = 31 * result + (this.viewed?.hashCode() ?: 0)
        result = 31 * result + (this.isFavorite?.hashCode() ?: 0)
        result = 31 * result + (this.locked?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SlideshowContent(id=$id, title=$title, areaId=$areaId, image=$image, isDone=$isDone, viewed=$viewed, isFavorite=$isFavorite, locked=$locked)"
    }
}
