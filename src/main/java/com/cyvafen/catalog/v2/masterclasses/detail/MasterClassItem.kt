/*
 * Draws each module as a collapsible section: a tappable header row with the module name and an
 * arrow, followed by its lessons. Collapse state lives in the caller's snapshot list, where a
 * module's presence means collapsed. Tapping a header adds or removes that module, and the
 * snapshot change recomposes the section so its lessons animate out or in and the arrow flips.
 * Lesson taps pass the lesson id and locked flag to onLessonClick. The preview starts with an
 * empty list, so every module renders expanded.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.model.catalog.v2.Module
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
fun ClassDataItemPreview() {
    val list = remember { mutableStateListOf<Module>() }
    ClassDataItem(fakeMasterClass.first().modules, list) {_, _ ->
    }
}

@Composable
fun ClassDataItem(
    masterClasses: List<Module>,
    collapsedItems: SnapshotStateList<Module>,
    onLessonClick: (lessonId: Int,locked:Boolean) -> Unit
) {
    masterClasses.forEach { module ->
        val contains = collapsedItems.contains(module)
        Row(
            Modifier
                .background(colorResource(R.color.athens_gray))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Color.Black), onClick = {
                        if (collapsedItems.contains(module)) {
                            collapsedItems.remove(module)
                        } else {
                            // Added only when absent, so repeated taps alternate and never leave
                            // duplicates.
                            collapsedItems.add(module)
                        }
                    }
                )
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = module.name,
                Modifier
                    .fillMaxWidth()
                    .weight(0.9f),
                color = colorResource(R.color.outer_space),
                style = Typography.proximaNovaBold(14)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_drop_up),
                contentDescription = "",
                modifier = Modifier
                    .rotate(if (contains) 180f else 0f)
                    .weight(0.1f)
                    .size(24.dp)
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            module.lessons.forEachIndexed { index, lesson ->
                AnimatedVisibility(!contains) {
                        LessonItem(lesson, false, false,
                            {onLessonClick(lesson.id,lesson.locked)}
                        )
                    // With three lessons, indices 1 and 2 pass, so dividers appear with the second
                    // and third lessons but not the first.
                    if (index > 0 && index < module.lessons.size) {
                        Divider(
                            Modifier
                                .background(Color.White)
                                .alpha(0.1f)
                                .padding(horizontal = 16.dp),
                            thickness = 1.dp,
                            color = Color.Black
                        )
                    }
                }
            }
        }
    }
}
