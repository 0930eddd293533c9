/*
 * Draws a full-width header strip for a bottom sheet, with a title tinted in the given color over
 * a 10% alpha wash of that same color and a close icon at the row's end. Tapping the icon starts a
 * hide of the sheet in the caller's scope. onClosePress runs only after that coroutine completes
 * and the sheet reports it is not visible. The caller passes in the scope and sheet state, so the
 * header controls the same sheet it sits in.
 */
package com.cyvafen.calendar.eventdetail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * onClosePress defaults to a no-op, so the icon still hides the sheet when no callback is given.
 */
@Composable
fun BottomSheetHeader(
    text: String,
    color: Color,
    onClosePress: () -> Unit = {},
    scope: CoroutineScope,
    sheetState: SheetState
){
    // The background comes before the padding, so the tint also covers the 16dp top and 8dp bottom
    // insets.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = color.copy(alpha = .1f)
            )
            .padding(
            top = 16.dp,
            bottom = 8.dp
        ),
        contentAlignment = Alignment.TopStart
    )
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 8.dp,
                    horizontal = 0.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the icon leaves free, so a long title wraps
            // instead of pushing the icon off the row.
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = color,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
                style = Typography.proximaNovaWithWeight(
                    size = 16,
                    fontWeight = FontWeight.Bold
                )
            )
            // The 16dp end padding mirrors the title's 16dp start padding, keeping both edges
            // inset equally.
            Image(
                painter = painterResource(id = R.drawable.close_icon_android),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(25.dp)
                    .align(Alignment.CenterVertically)
                    .clickableOnce {
                        // Hide the sheet first, then notify once it is no longer visible
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // invokeOnCompletion also fires when the hide coroutine is cancelled,
                            // so this check keeps the callback from running while the sheet is
                            // still showing.
                            if (!sheetState.isVisible) {
                                onClosePress()
                            }
                        }
                    }
            )
        }
    }
}
