/*
 * Closed set of item kinds, so a `when` over ItemType can cover every case without an else branch;
 * data variants wrap one classroom or banner model each.
 */
package com.cyvafen.model.tap

import com.cyvafen.model.classrooms.response.Article
import com.cyvafen.model.classrooms.response.ClassroomActivity
import com.cyvafen.model.classrooms.response.ClassroomCustomActivity
import com.cyvafen.model.dap.indaps.InTapInDapBannerResponse

sealed class ItemType {
    data class Activity(
        val instanceId: Int,
        val data: ClassroomActivity,
        val number: Int
    ) : ItemType()

    data class ClassroomArticle(
        val id: Int,
        val data: Article,
        val completed: Boolean
    ) : ItemType()

    /**
     * Unlike Activity, it also carries completed and viewed state, and isFavorite is a var, so it
     * can change after construction.
     */
    data class CustomActivity(
        val instanceId: Int,
        val data: ClassroomCustomActivity,
        val number: Int,
        val completed: Boolean,
        val viewed: Boolean,
        var isFavorite: Boolean = false,
    ) : ItemType()

    data class InDAP(
        val id: Int,
        val data: InTapInDapBannerResponse,
    ) : ItemType()

    /**
     * Empty and Unknown have no fields, and each is a single shared instance.
     */
    object Empty : ItemType()
    object Unknown : ItemType()
}
