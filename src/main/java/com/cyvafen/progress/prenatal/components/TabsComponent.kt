/*
 * Lays out one TabButton per entry of tabs in a row, each with equal weight and a 42dp height so
 * the tabs split the row width evenly. Every button shares the same selectedTab state and
 * onUiAction callback, so tapping one tab restyles all the others.
 */
package com.cyvafen.progress.prenatal.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.progress.prenatal.TabType
import com.cyvafen.progress.prenatal.UiAction

@Composable
fun TabsComponent(
    modifier: Modifier = Modifier,
    selectedTab: MutableState<TabType>,
    tabs: List<TabType>,
    onUiAction: (UiAction) -> Unit = { },
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The list index sets the corner rounding in TabButton, so only the first entry gets
        // rounded left corners; an empty list draws an empty row.
        tabs.forEachIndexed { index, tab ->
            TabButton(
                index, tab,
                selectedTab,
                Modifier
                    .weight(1f)
                    .height(42.dp), onUiAction
            )
        }
    }

}

@Preview
@Composable
private fun TabsComponentPreview() {
    TabsComponent(
        selectedTab = remember {
            mutableStateOf(
                TabType.Pending,
            )
        },
        tabs = listOf(TabType.Pending, TabType.Completed)
    )
}
