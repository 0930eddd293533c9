/*
 * Lays out one button per category in a single row, which scrolls sideways when it is wider than
 * its space. Selection is passed in, not held, so the filled chip moves only when the caller
 * changes selectedCategory after onCategorySelected. The selected chip has a shade background with
 * white text; the others are white with shade text.
 */
package com.cyvafen.menu.savedcontent.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvafen.menu.savedcontent.ContentCategory
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * One chip per category in a horizontally scrolling row; the selected one is filled. Tapping a
 * chip reports its category.
 */
@Composable
fun CategorySelector(
    categories: List<ContentCategory>,
    selectedCategory: ContentCategory,
    onCategorySelected: (ContentCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered, so the offset survives recomposition. The caller's modifier
    // comes first in the chain, ahead of the scrolling.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Chips follow the list order. Selection is tested with equals, so if the list has
        // duplicates, every entry equal to selectedCategory is filled.
        categories.forEach { category ->
            val selected = category == selectedCategory
            // The 4dp side padding adds to the 8dp spacing. Adjacent chips therefore sit 4 + 8 + 4
            // = 16dp apart.
            Button(
                modifier = Modifier.padding(horizontal = 4.dp),
                onClick = { onCategorySelected(category) },
                shape = RoundedCornerShape(20.dp),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (selected) colorResource(R.color.cyvafenMainShade5) else Color.White,
                    contentColor = if (selected) Color.White else colorResource(R.color.cyvafenMainShade5),
                )
            ) {
                // The label comes from the category's string resource, set at 14 in bold.
                Text(
                    text = stringResource(category.displayNameRes),
                    style = Typography.proximaNovaBold(14)
                )
            }
        }
    }
}
