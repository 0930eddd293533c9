/*
 * Draws a bottom-sheet header: a full-width box tinted with a faint copy of the given color,
 * holding a row with the title on the left and a close icon on the right. Tapping the icon runs
 * the onClosePress callback through clickableOnce, and the preview below supplies sample arguments
 * to render the layout.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.utilitiesandroid.R
import kotlinx.coroutines.CoroutineScope

@Composable
fun BottomSheetHeader(
    text: String,
    color: Color,
    onClosePress: () -> Unit = { },
    scope: CoroutineScope,
    sheetState: SheetState
) {
    // The background is the same color at 10% alpha, so the title, drawn in the full color, stands
    // out against its own pale tint; an opaque blue, for example, becomes a light blue wash.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color.copy(alpha = 0.1f))
            .padding(top = 16.dp, bottom = 8.dp),
        contentAlignment = Alignment.TopStart

    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the fixed 25dp icon leaves, so a long title
            // wraps rather than pushing the icon out of the row.
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = color,
                lineHeight = 24.sp,
                textAlign = TextAlign.Start,
                style = Typography.proximaNovaWithWeight(16, FontWeight.Bold)
            )
            // The 16dp end padding mirrors the title's 16dp start padding, so both edges of the
            // row share the same inset.
            Image(
                painter = painterResource(id = R.drawable.close_icon_android),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(25.dp)
                    .align(Alignment.CenterVertically)
                    .clickableOnce { onClosePress.invoke() }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BottomSheetHeaderPreview() {
    val color = colorResource(id = R.color.newCyvafenBlue)
    val scope = rememberCoroutineScope()
    // Passing true skips the partially expanded state, so the sheet is either hidden or fully
    // open.
    val modalBottomSheetState = rememberModalBottomSheetState(true)
    BottomSheetHeader("Header Title", color, {}, scope, modalBottomSheetState)
}
