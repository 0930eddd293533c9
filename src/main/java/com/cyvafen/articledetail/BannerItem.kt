/*
 * Draws the skill banner: a background tinted with the area color at 10% alpha, the skill's icon
 * and title, and a tap that opens the milestone sheet.
 */
package com.cyvafen.articledetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cyvafen.articledetail.state.UiState
import com.cyvafen.utilitiesandroid.compose.BannerComponent

internal class BannerItem(
    private val state: UiState,
    private val onShowMilestoneSheet: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // derivedStateOf runs AreaColorProvider and caches the result, recomputing only when
        // snapshot state it reads changes. remember has no keys, so the provider keeps the UiState
        // captured at first composition.
        val color = remember { derivedStateOf(AreaColorProvider(state)) }
        BannerComponent(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(colorOf(color)).copy(alpha = 0.1f))
                .padding(horizontal = 16.dp, vertical = 4.dp),
            image = state.article!!.skill?.skillIcons?.regular?.size2.orEmpty(),
            title = state.article!!.skill?.skillTitle.orEmpty(),
            color = colorOf(color),
            action = remember(onShowMilestoneSheet) { MilestoneClickAction(onShowMilestoneSheet) }
        )
    }

    private fun colorOf(state: State<Int>): Int {
        return state.value
    }
}
