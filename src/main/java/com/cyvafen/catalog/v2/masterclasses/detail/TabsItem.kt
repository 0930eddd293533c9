/*
 * Renders the detail screen's tab row from two Compose state holders owned by the caller: a list
 * of MasterClassTab values and the selected index. Because both values are read during
 * composition, a change to either one recomposes the row. A tap writes the tab's index back into
 * selectedIndex, which moves the indicator and restyles the labels on the next frame. The
 * indicator looks up tabPositions by the selected index, so that index has to stay within the
 * current list's bounds.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.R as CatalogR
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import java.util.Locale

/**
 * Lazy item content for [MasterClassDetailContent] rendering the tab row of
 * [MasterClassTab] entries.
 */
internal class TabsItem(
    private val selectedIndex: MutableState<Int>,
    private val list: State<List<MasterClassTab>>,
) {
    /**
     * Invoked as lazy item content, in the same way as the other detail-screen items.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // The custom indicator is a 2dp bar placed under the selected tab and inset 40dp on each
        // side, so it is narrower than the tab; the divider is replaced by
        // masterClassDetailScreenLambda4.
        TabRow(
            selectedTabIndex = selectedIndex.value,
            modifier = Modifier
                .background(Color.White)
                .padding(24.dp, 16.dp, 24.dp, 24.dp),
            indicator = { tabPositions: List<TabPosition> ->
                Box(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[selectedIndex.value])
                        .height(2.dp)
                        .padding(horizontal = 40.dp)
                        .background(colorResource(id = R.color.outer_space)),
                )
            },
            divider = masterClassDetailScreenLambda4,
            tabs = {
                list.value.forEachIndexed { itemIndex, tab ->
                    val selected = selectedIndex.value == itemIndex
                    // Only the selected tab is drawn bold; every other tab uses normal weight.
                    val textWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                    // This holds a colour resource id, which is resolved through colorResource
                    // inside Text; for example, with index 1 selected in a two-tab list, tab 1
                    // gets outer_space and tab 0 gets gull_gray.
                    val textColor =
                        if (selected) R.color.outer_space else R.color.gull_gray
                    // Only Modules maps to the modules label; every other MasterClassTab value
                    // falls through to the overview label.
                    val textTab = if (tab == MasterClassTab.Modules) {
                        stringResource(id = CatalogR.string.catalog_modules)
                    } else {
                        stringResource(id = CatalogR.string.catalog_overview)
                    }
                    // Tapping a tab stores its index, and the row updates through state rather
                    // than a callback; the height is held between 20dp and 25dp, and labels are
                    // uppercased with Locale.ROOT so the result does not depend on the device
                    // locale.
                    Tab(
                        selected = selected,
                        onClick = {
                            selectedIndex.value = itemIndex
                        },
                        modifier = Modifier
                            .background(Color.White)
                            .padding(8.dp, 0.dp)
                            .wrapContentHeight(Alignment.CenterVertically, false)
                            .heightIn(20.dp, 25.dp),
                        text = {
                            Text(
                                text = textTab.uppercase(Locale.ROOT),
                                color = colorResource(id = textColor),
                                textAlign = TextAlign.Center,
                                style = Typography.proximaNovaWithWeight(14, textWeight),
                            )
                        },
                    )
                }
            },
        )
    }
}
