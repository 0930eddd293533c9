/*
 * Lists the given children in a bottom sheet so the user can pick one and, when enabled, delete
 * one. Each ChildLocalEntity becomes a ChildRow on a white Box, stacked inside a light gray
 * LazyColumn that is fixed at 420dp high. A tap on a row's content or its delete control calls the
 * matching callback with that row's own entity. Open and close changes of the sheet go unchanged
 * to onBottomSheetOpenChange. The R imported here is the utilities library's, so select_child, the
 * icon, the color and newLightGray all resolve from that library's resources.
 */
package com.cyvafen.tapv2.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

/**
 * showDeleteButton defaults to false, so callers get a pick-only list unless they pass true. The
 * value goes unchanged to every row, so either all rows show the delete control or none do.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun BabyListBottomSheet(
    onBottomSheetOpenChange: (Boolean) -> Unit,
    onChildSelected: (ChildLocalEntity) -> Unit,
    onDeleteContentClick: (ChildLocalEntity) -> Unit,
    babyPhaseChildrenList: List<ChildLocalEntity>,
    showDeleteButton: Boolean = false,
) {
    // The title is left-aligned because isTitleCentered is false. The add icon is only drawn in
    // the top-end slot, 30dp and tinted newCyvafenBlue.
    CustomBottomSheet(
        onBottomSheetOpenChange = onBottomSheetOpenChange,
        iconsTopEnd = {
            Icon(
                modifier = Modifier.size(30.dp),
                painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.icon_circle_add),
                contentDescription = null,
                tint = colorResource(id = com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue),
            )
        },
        isTitleCentered = false,
        title = stringResource(id = R.string.select_child),
        content = {
            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(420.dp)
                        .background(
                            color = colorResource(id = R.color.newLightGray),
                            shape = RectangleShape,
                        ),
            ) {
                // The whole list is one lazy item holding a plain Column, so every child row is
                // composed at once rather than on demand. Scrolling then moves this single tall
                // item inside the fixed 420dp height.
                item {
                    // The 16dp top padding leaves a band of the gray background above the first
                    // row.
                    Column(modifier = Modifier.padding(top = 16.dp)) {
                        // Rows keep the order of babyPhaseChildrenList. An empty list leaves only
                        // the padded empty Column on gray. Duplicate entries give duplicate rows,
                        // and each row still reports the entity it was built from.
                        babyPhaseChildrenList.forEach { baby ->
                            Box(
                                modifier =
                                    Modifier.background(
                                        color = Color.White,
                                        shape = RectangleShape,
                                    ),
                            ) {
                                // With firstContent null, showProgressBar false and a 0dp margin,
                                // the row shows only the child's own content. Each lambda captures
                                // the loop's baby, so the callbacks receive the tapped row's
                                // entity and not the last one in the list.
                                ChildRow(
                                    child = baby,
                                    firstContent = null,
                                    showProgressBar = false,
                                    modifier =
                                        Modifier
                                            .padding(top = 8.dp, bottom = 16.dp)
                                            .background(
                                                color = Color.White,
                                                shape = RectangleShape,
                                            ),
                                    marginBetweenContentAndProgressBar = 0.dp,
                                    showDeleteButton = showDeleteButton,
                                    onContentClick = {
                                        onChildSelected(baby)
                                    },
                                    onDeleteContentClick = {
                                        onDeleteContentClick(baby)
                                    },
                                )
                            }
                        }
                    }
                }
            }
        },
    )
}
