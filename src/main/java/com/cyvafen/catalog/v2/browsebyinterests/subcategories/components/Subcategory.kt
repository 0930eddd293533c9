/*
 * Renders one interest subcategory as a white, raised card. Its header toggles the card open or
 * closed, and its body lists the subcategory's classes. The caller owns the expanded flag: a
 * header click reports the inverted value through onToggleClick, and the caller must pass the new
 * value back in. While details load, the body shows shimmer placeholders instead of classes.
 * Otherwise each class becomes a row that sends a UiAction.OnClassClick to onUiAction.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.catalog.v2.browsebyinterests.subcategories.previewdata.subcategoryPreviewData
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.state.UiAction
import com.cyvafen.model.catalog.Content
import com.cyvafen.model.catalog.v2.InterestSubcategories
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Preview
@Composable
private fun SubcategoryProgressComponentPreview() {
    // remember keeps the same sample object across recompositions of the preview.
    val previewData = remember { subcategoryPreviewData }
    val subcategory = previewData.subcategories[0]
    // Looks up the classes cached under the first subcategory's id; a missing entry becomes an
    // empty list in the call below.
    val classes = previewData.cachedSubcategoryClasses[previewData.subcategories[0].id]
    Subcategory(
        subcategory = subcategory,
        expanded = true,
        classes = classes ?: emptyList(),
        onToggleClick = { },
        areDetailsLoading = false,
        onUiAction = { }
    )
}

/**
 * Keeps no state of its own: expansion and loading come in as parameters, and user input leaves
 * only through the two callbacks.
 */
@Composable
fun Subcategory(
    modifier: Modifier = Modifier,
    subcategory: InterestSubcategories.Subcategory,
    expanded: Boolean,
    classes: List<Content>,
    onToggleClick: (Boolean) -> Unit,
    areDetailsLoading: Boolean,
    onUiAction: (action: UiAction) -> Unit
) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // The header's click lambda is remembered with onToggleClick and expanded as keys, so it
        // is rebuilt each time the flag flips and always sends the opposite of the current value.
        // For example, when expanded is true, a click sends false.
        CollapsableContainer(
            isExpanded = expanded,
            header = {
                val onClick = remember(onToggleClick, expanded) {
                    { onToggleClick(!expanded) }
                }

                SubcategoryHeader(
                    Modifier
                        .clickable(onClick = onClick)
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    name = subcategory.name,
                    classesFinished = subcategory.completedContent,
                    totalClasses = subcategory.totalContent,
                    hasNewContent = subcategory.new,
                    isExpanded = expanded
                )
            },
            content = {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Loading wins over any classes already passed in. The placeholder count comes
                    // from totalContent, so a total of 3 draws three shimmers, and a total of zero
                    // draws none and leaves the column empty.
                    if (areDetailsLoading) {
                        // One placeholder per expected class while the details load
                        repeat(times = subcategory.totalContent) {
                            ClassItemShimmer(
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    } else {
                        // key(content.id) ties each row's composition to its class id, so
                        // inserting or reordering classes keeps remembered state with the matching
                        // row.
                        classes.forEach { content ->
                            key(content.id) {
                                ClassComponent(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickableOnce {
                                            // Locked classes still send the action, flagged with
                                            // isLocked, so the receiver decides what happens. The
                                            // source depends on the lock: an unlocked class
                                            // reports CAT_COLLECTION_VIEW, and a locked one
                                            // reports ON_DEMAND. The subcategory id is included
                                            // alongside the class and master class ids.
                                            onUiAction(
                                                UiAction.OnClassClick(
                                                    classId = content.id,
                                                    masterClassId = content.masterClassId,
                                                    subCategoryId = subcategory.id,
                                                    isLocked = content.locked,
                                                    source = if (content.locked.not()) Source.CAT_COLLECTION_VIEW else Source.ON_DEMAND,
                                                    contentType = content.contentType
                                                )
                                            )
                                        },
                                    thumbnail = content.thumbnails,
                                    completed = content.completed,
                                    isLocked = content.locked,
                                    className = content.title,
                                    contentType = content.contentType
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}
