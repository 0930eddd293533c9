/*
 * Renders a label as a bordered button chip whose selection state picks its container, content and
 * border colors and its font weight. Its click is forwarded only while it is not selected. A
 * disabled chip keeps its selected or unselected look at lower opacity. The preview lays out three
 * unselected chips in a fixed three-column grid.
 */
package com.cyvafen.menu.invitemember.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun AddMemberChipPreview() {
    val member = listOf(
        "Chip1",
        "Chip2",
        "Chip3",
    )

    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxWidth()
    ) {
        // items receives only the count, so each cell gets its index and looks up its label in the
        // list by that index.
        items(member.size) {
            AddMemberChip(
                modifier = Modifier
                    .padding(4.dp)
                    .fillMaxHeight(),
                label = member[it],
                isSelected = false,
                onRoleClick = {}
            )
        }
    }
}

/**
 * isSelected defaults to false and enabled to true; when enabled is false, the Button ignores
 * clicks and draws the disabled colors below.
 */
@Composable
fun AddMemberChip(
    modifier: Modifier = Modifier,
    label: String,
    isSelected: Boolean = false,
    enabled: Boolean = true,
    onRoleClick: () -> Unit = {}
) {
    val shape = ShapeDefaults.ExtraSmall

    val contentPadding = PaddingValues(6.dp, 6.dp)
    // The disabled colors halve the enabled alpha: a selected chip goes from 0.2 to 0.1 on the
    // container and from 1 to 0.5 on the content, and an unselected one goes from 0.5 to 0.25 on
    // the content.
    val colors = ButtonDefaults.buttonColors(
        containerColor = if (isSelected) colorResource(R.color.newCyvafenBlue).copy(alpha = 0.2f) else Color.Transparent,
        contentColor = if (isSelected) colorResource(R.color.newCyvafenBlue) else colorResource(R.color.tundora).copy(
            alpha = 0.5f
        ),
        disabledContainerColor = if (isSelected) colorResource(R.color.newCyvafenBlue).copy(
            alpha = 0.1f
        ) else Color.Transparent,
        disabledContentColor = if (isSelected) colorResource(R.color.newCyvafenBlue).copy(alpha = 0.5f) else colorResource(
            R.color.tundora
        ).copy(alpha = 0.25f),
    )
    // The 1dp border stays at full opacity in both states, even when the chip is disabled.
    val borderColor =
        if (isSelected) colorResource(R.color.newCyvafenBlue) else colorResource(R.color.iron)
    val stroke = BorderStroke(1.dp, borderColor)

    Button(
        onClick = {
            // Clicking an already selected chip does nothing
            if (!isSelected) {
                onRoleClick()
            }
        },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = stroke,
        contentPadding = contentPadding,
    ) {
        // Selected labels use weight W600 and others W400, both at size 14, so a chip's text
        // weight changes with its selection.
        Text(
            text = label,
            style = Typography.proximaNovaWithWeight(
                size = 14,
                fontWeight = if (isSelected) FontWeight.W600 else FontWeight.W400
            ),
            textAlign = TextAlign.Center
        )
    }
}
