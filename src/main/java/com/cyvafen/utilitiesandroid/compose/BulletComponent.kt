/*
 * Draws one bullet-list row: a small filled circle tinted from a colour resource, then a line of
 * text. The dot is pushed 4 dp down from the row's top and sits 6 dp before the text, and the row
 * aligns its children to the top. The preview renders one sample row.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

@Composable
@Preview(showBackground = true)
private fun BulletComponentPreview() {
    BulletComponent(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        description = "Bullet content",
        bulletColor = R.color.newCyvafenBlue,
    )
}

/**
 * bulletColor must be a colour resource id, not an ARGB colour value, because it is resolved
 * through colorResource.
 */
@Composable
fun BulletComponent(
    modifier: Modifier = Modifier,
    description: String,
    bulletColor: Int,
) {
    // Top alignment keeps the dot beside the first line when the description wraps onto several
    // lines.
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        Box(
            modifier = Modifier
                .padding(top = 4.dp, end = 6.dp)
                .size(6.dp)
                .clip(CircleShape)
                .background(colorResource(id = bulletColor))
        )
        Text(
            text = description,
            style = Typography.proximaNovaWithWeight(14, FontWeight.W400)
                .copy(color = colorResource(id = R.color.tundora)),
        )
    }
}
