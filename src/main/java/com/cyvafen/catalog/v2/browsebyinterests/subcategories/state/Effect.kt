/*
 * Sealed set of effect types; each variant carries a Source alongside the ids it needs, and
 * sealing lets a when over Effect stay exhaustive without an else branch.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories.state

import com.cyvafen.model.events.eventvalues.Source

sealed interface Effect {
    data class OnLoadPP(val source: Source) : Effect
    /**
     * Unlike the master class variants, this one also keeps the subcategory id next to the class
     * id.
     */
    data class OnOpenClass(val classId: Int, val subCategoryId: Int, val source: Source) :
        Effect

    data class OnOpenMasterClassLesson(val classId: Int, val source: Source) : Effect
    data class OnOpenMasterClassLessonPrenatal(val classId: Int, val source: Source) : Effect
    data class OpenArticle(
        val id: Int,
        val isOnDemand: Boolean,
        val source: Source
    ) : Effect

    data class OpenSlideshow(val id: Int, val source: Source) : Effect
}
