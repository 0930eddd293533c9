/*
 * Renders a lazy-list item whose body depends on the selected tab index: either the module list
 * with collapse state and lesson clicks, or an overview with description, lock flag and ebook.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.cyvafen.model.catalog.v2.Module
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull

internal class MasterClassDetailItemContent(
    private val selectedIndex: MutableState<Int>,
    private val state: DetailState,
    private val onEbookClick: (String) -> Unit,
    private val collapsedItems: SnapshotStateList<Module>,
    private val onLessonClick: (Int, Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading selectedIndex.value here recomposes the item when the tab changes; an index
        // matching neither tab renders nothing.
        when (selectedIndex.value) {
            MasterClassTab.Modules.position -> {
                // A null detail gives an empty module list, so this branch renders even before
                // data loads.
                ClassDataItem(
                    masterClasses = state.masterClassDetail?.modules.orEmpty(),
                    collapsedItems = collapsedItems,
                    onLessonClick = onLessonClick
                )
            }

            MasterClassTab.OverView.position -> {
                // Guards the !! below; until detail is loaded, nothing renders.
                if (state.masterClassDetail.isNotNull()) {
                    with(state) {
                        OverviewItem(
                            contentIsLock = contentLock,
                            description = masterClassDetail!!.description,
                            ebook = ebook,
                            onEbookClick = { onEbookClick(it) }
                        )
                    }
                }
            }
        }
    }
}
