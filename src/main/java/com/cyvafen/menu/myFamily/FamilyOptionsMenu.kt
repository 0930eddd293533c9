/*
 * Draws a fixed-width white card holding a vertical list of tappable text rows, each built by a
 * private helper that fills the card's width and passes taps through clickableOnce. The two flags
 * choose which rows appear and how the last row reads, and the three callbacks go straight to the
 * rows, so the card keeps no state of its own.
 */
package com.cyvafen.menu.myFamily

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.menu.R.string
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Renders with every default: a default family, so only the edit and leave rows show, and all taps
 * do nothing.
 */
@Preview
@Composable
private fun FamilyOptionsMenuPreview() {
    FamilyOptionsMenu()
}

@Composable
fun FamilyOptionsMenu(
    modifier: Modifier = Modifier,
    canDelete: Boolean = false,
    isDefaultFamily: Boolean = true,
    onMakeDefault: () -> Unit = {},
    onEditName: () -> Unit = {},
    onDelete: () -> Unit = {},
) {
    Card(
        modifier = modifier.width(140.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        border = null
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A family already marked as default hides this row, so the menu shows two rows
            // instead of three.
            if (!isDefaultFamily) {
                AlignedTextButton(
                    stringResource(string.make_default),
                    textColor = colorResource(color.tundora),
                    onClick = onMakeDefault
                )
            }
            AlignedTextButton(
                stringResource(string.edit_name),
                textColor = colorResource(color.tundora),
                onEditName
            )
            // Both labels trigger the same onDelete callback and only the text changes; for
            // example, canDelete set to false shows the leave string.
            val deleteText =
                if (canDelete) stringResource(string.delete) else stringResource(string.leave)
            AlignedTextButton(
                deleteText,
                textColor = colorResource(color.lust),
                onClick = onDelete
            )
        }
    }
}

@Composable
private fun AlignedTextButton(
    text: String,
    textColor: Color,
    onClick: () -> Unit
) {
    // Filling the width makes the whole row the tap target, not just the text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickableOnce(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding sits inside the clickable box, so it enlarges the touch area as well as
        // spacing the rows.
        Text(
            text = text,
            modifier = Modifier.padding(12.dp),
            style = Typography.proximaNovaWithWeight(16, FontWeight.W400).copy(color = textColor)
        )
    }
}
