/*
 * Click handler that reports the first lesson's id and locked flag to the callback.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

internal class LessonClick(
    private val state: DetailState,
    private val onLessonClick: (Int, Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Throws if masterClassDetail is null or either list is empty.
        val firstLesson = state.masterClassDetail!!.modules.first().lessons.first()
        onLessonClick(
            firstLesson.id,
            firstLesson.locked
        )
    }
}
