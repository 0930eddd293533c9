/*
 * Draws a small rounded label chip: a Card filled with a resource color and holding a short
 * resource string. The text and backgroundColor arguments are resource ids, and they are resolved
 * while composing. contentColor is a ready Color that the Card hands down to the Text inside it.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.utils.type.resources
import com.cyvafen.utilitiesandroid.babytracker.FeedSubtype
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun TagPreview() {
    // resources() supplies a matching label id and color id for the formula subtype, giving the
    // preview a realistic chip.
    val resources = FeedSubtype.FORMULA.resources()
    Tag(
        modifier = Modifier.padding(8.dp),
        text = resources.label,
        backgroundColor = resources.color
    )
}

@Composable
fun Tag(modifier: Modifier = Modifier, text: Int, backgroundColor: Int, contentColor: Color = Color.White) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = backgroundColor),
            contentColor = contentColor
        )
    ) {
        // The Text sets no color of its own, so it takes the Card's contentColor.
        Text(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            text = stringResource(id = text),
            style = Typography.proximaNovaWithWeight(10, FontWeight.Medium)
        )
    }
}
