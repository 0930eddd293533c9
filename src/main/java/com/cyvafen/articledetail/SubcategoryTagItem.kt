/*
 * Shows the article's subcategory as a blue tag, followed by a 20dp gap and a faint divider, all
 * emitted within one lazy-list item.
 */
package com.cyvafen.articledetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cyvafen.articledetail.state.UiState
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.common.TagComposable

internal class SubcategoryTagItem(private val state: UiState) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A null subcategory name becomes an empty string, so TagComposable is still called, with
        // empty text.
        val subcategoryName = state.article!!.subcategoryName.orEmpty()
        // The text color comes from a color resource, while the tag background comes from a Colors
        // constant.
        TagComposable(
            text = subcategoryName,
            textColor = colorResource(id = R.color.air_force_blue),
            tagColor = Colors.blueTag,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp)
        )
        // The fixed 20dp spacer separates the tag from the divider below it.
        Spacer(modifier = Modifier.height(20.dp))
        // The 20dp horizontal padding matches the tag's inset so both line up. Half-alpha light
        // gray keeps the 1dp line faint.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp),
            thickness = 1.dp,
            color = Color.LightGray.copy(alpha = 0.5f)
        )
    }
}
