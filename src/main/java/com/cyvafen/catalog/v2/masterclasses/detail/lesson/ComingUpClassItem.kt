package com.cyvafen.catalog.v2.masterclasses.detail.lesson

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyvafen.catalog.v2.masterclasses.detail.LessonItem
import com.cyvafen.model.catalog.v2.Lesson
import com.cyvafen.model.catalog.v2.Module

/**
 * The lessons still to come, module after module, each row followed by a faded divider. A tap
 * hands the lesson to onItemClick, which decides between playing it and the premium flow.
 */
@Composable
internal fun ComingUpClassItem(
    modules: List<Module>,
    currentLesson: Lesson,
    lockLessons: Boolean,
    onItemClick: (Lesson) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier) {
        modules.forEach { module ->
            items(module.lessons, key = { it.id }) { lesson ->
                LessonItem(
                    lesson = lesson,
                    lockLessons = lockLessons,
                    isPlayingLesson = lesson.id == currentLesson.id,
                    onLessonClick = { onItemClick(lesson) }
                )
                ComingUpClassItemDividerLambda()
            }
        }
    }
}
