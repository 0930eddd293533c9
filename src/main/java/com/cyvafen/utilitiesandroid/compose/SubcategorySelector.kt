/*
 * Shows a horizontally scrolling row of chips, one for each subcategory, and reports taps back to
 * the caller. The caller owns the selection: it passes selectedId and must update it in response
 * to onSubcategorySelected, because the row keeps no selection state of its own. Each chip
 * animates its background, text color, border and scale toward the selected or unselected look
 * whenever its selected flag changes.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.model.tap.Subcategory
import com.cyvafen.utilitiesandroid.R

/** Horizontal scrolling subcategory selector */
@Composable
fun SubcategorySelector(
  subcategories: List<Subcategory>,
  selectedId: Int,
  onSubcategorySelected: (Subcategory) -> Unit,
  modifier: Modifier = Modifier,
) {
  LazyRow(
    modifier = modifier,
    contentPadding = PaddingValues(horizontal = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    // No key is passed, so chips are tracked by list position. Each chip's selected flag comes
    // from comparing its id with selectedId, so duplicate ids would all appear selected, and an id
    // not in the list selects none.
    items(items = subcategories) { subcategory ->
      SubcategoryChip(
        text = subcategory.name,
        selected = subcategory.id == selectedId,
        onClick = { onSubcategorySelected(subcategory) },
      )
    }
  }
}

@Composable
private fun SubcategoryChip(text: String, selected: Boolean, onClick: () -> Unit) {
  // All four animations share this 220 ms tween, so the colors and the scale change in step.
  val animDuration = 220

  val bg by
    animateColorAsState(
      targetValue =
        if (selected) colorResource(R.color.newCyvafenBlue) else Color.Transparent,
      animationSpec = tween(animDuration),
    )
  val textColor by
    animateColorAsState(
      targetValue = if (selected) Color.White else colorResource(R.color.gull_gray),
      animationSpec = tween(animDuration),
    )
  val borderColor by
    animateColorAsState(
      targetValue =
        if (selected) colorResource(R.color.newCyvafenBlue)
        else colorResource(R.color.iron),
      animationSpec = tween(animDuration),
    )

  // A selected chip grows by 3%. Because graphicsLayer scales only the drawing, neighbouring chips
  // do not shift in the layout.
  val scale by
    animateFloatAsState(
      targetValue = if (selected) 1.03f else 1f,
      animationSpec = tween(animDuration),
    )

  // Modifier order matters here: clip comes before background and clickable so the fill and the
  // ripple stay inside the rounded corners, and padding comes last so it sits inside both the
  // border and the touch area.
  Box(
    modifier =
      Modifier.graphicsLayer(scaleX = scale, scaleY = scale)
        .clip(RoundedCornerShape(8.dp))
        .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(8.dp))
        .background(bg)
        .clickable(onClick = onClick)
        .padding(horizontal = 16.dp, vertical = 8.dp),
    contentAlignment = Alignment.TopStart,
  ) {
    // The font weight switches between semibold and normal at size 12 with no animation, unlike
    // the colors.
    Text(
      text = text,
      color = textColor,
      style =
        if (selected) Typography.proximaNovaSemiBold(12)
        else Typography.proximaNovaNormal(12),
    )
  }
}

/** Previews */
@Preview
@Composable
private fun SubcategorySelectorPreview() {
  val items =
    listOf(
      Subcategory(id = 1, name = "Subcategory 1"),
      Subcategory(id = 2, name = "Subcategory 2"),
      Subcategory(id = 3, name = "Subcategory 3"),
      Subcategory(id = 4, name = "Subcategory 4"),
    )
  SubcategorySelector(
    subcategories = items,
    selectedId = items[1].id,
    onSubcategorySelected = {},
    modifier = Modifier.background(Color.White),
  )
}
