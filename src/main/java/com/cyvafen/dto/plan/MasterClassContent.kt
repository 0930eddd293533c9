/*
 * Holds one master-class content item as plain data with value semantics. equals, hashCode and
 * toString all use the same seven constructor fields, including the private masterClassModuleId,
 * so instances with matching fields are interchangeable in sets and map keys.
 */
package com.cyvafen.dto.plan

class MasterClassContent(val id: Int, val title: String, val masterClassId: Int?, private val masterClassModuleId: Int?, val videoLength: String?, val image: String, val locked: Boolean?) : BaseContent {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is MasterClassContent) {
            return false
        }
        // The is-check above already guarantees a non-null MasterClassContent, so this cast and
        // the !! cannot fail.
        val thisObj = obj as MasterClassContent?
        return this.id == thisObj!!.id && this.title == thisObj.title && this.masterClassId == thisObj.masterClassId && this.masterClassModuleId == thisObj.masterClassModuleId && this.videoLength == thisObj.videoLength && this.image == thisObj.image && this.locked == thisObj.locked
    }

    override fun hashCode(): Int {
        // Fields are folded in the same order equals compares them, with multiplier 31 and null
        // counting as 0. For id 2, the next step gives 62 plus the title hash.
        var result = this.id
        result = 31 * result + this.title.hashCode()
        result = 31 * result + (this.masterClassId?.hashCode() ?: 0)
        result = 31 * result + (this.masterClassModuleId?.hashCode() ?: 0)
        result = 31 * result + (this.videoLength?.hashCode() ?: 0)
        result = 31 * result + this.image.hashCode()
        result = 31 * result + (this.locked?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MasterClassContent(id=$id, title=$title, masterClassId=$masterClassId, masterClassModuleId=$masterClassModuleId, videoLength=$videoLength, image=$image, locked=$locked)"
    }
}
