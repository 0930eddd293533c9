/*
 * Shows a due-date string as a full-width rounded badge whose colour comes from one hex string:
 * the text uses the colour at full strength over a background of the same colour at 20% alpha.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.compose.StyledText
import com.cyvafen.utilitiesandroid.extensions.android.view.parseHexColor

@Composable
fun BabyDueDateComponent(
    dueDate: String,
    dueDateBackgroundColor: String,
) {
    // Modifier order matters here: the outer 12dp horizontal padding stays transparent, clip
    // rounds only the tinted area, and the inner padding insets the text from the tint.
    StyledText(
        text = dueDate,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(color = dueDateBackgroundColor.parseHexColor().copy(alpha = 0.2f))
            .padding(horizontal = 12.dp, vertical = 16.dp),
        textColor = dueDateBackgroundColor.parseHexColor(),
    )
}
