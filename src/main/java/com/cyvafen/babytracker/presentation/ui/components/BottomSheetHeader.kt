/*
 * Draws the header strip of a modal bottom sheet: a bold title in the given color over a faint
 * tint of that same color, with a close icon at the right edge. Tapping the icon starts the
 * sheet's hide animation in the caller's coroutine scope. The close callback runs only once that
 * animation job has ended with the sheet no longer visible. A preview renders the header with a
 * sheet state that has no half-expanded stop.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Preview leaves onClosePress at its empty default, so tapping close only hides the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
private fun AddReminderHeaderPreview() {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    BottomSheetHeader(
        text = "Add new entry",
        color = Color(Colors.casaBlanca),
        sheetState = sheetState,
        scope = rememberCoroutineScope(),
    )
}

/**
 * The caller passes the same sheetState that drives its sheet, because the close icon hides that
 * sheet directly, and a scope that can run the hide animation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetHeader(
    text: String,
    color: Color,
    onClosePress: () -> Unit = { },
    scope: CoroutineScope,
    sheetState: SheetState,
) {
    // The tint is the title color at 10% alpha. Vertical spacing combines this box's 16 dp top and
    // 8 dp bottom with the row's own 8 dp above and below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color.copy(alpha = 0.1f))
            .padding(top = 16.dp, bottom = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Weight 1f gives the title all width the icon leaves free, so the icon stays at the
            // end and long titles wrap instead of pushing it out.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(weight = 1f)
                    .align(Alignment.CenterVertically),
                text = text,
                color = color,
                lineHeight = 24.sp,
                textAlign = TextAlign.Start,
                style = Typography.proximaNovaWithWeight(size = 16, fontWeight = FontWeight.Bold),
            )
            Image(
                painter = painterResource(id = R.drawable.close_circle),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .align(Alignment.CenterVertically)
                    .clickableOnce {
                        // Hide the sheet first, then notify once it is no longer visible
                        scope.launch { sheetState.hide() }
                            .invokeOnCompletion {
                                // invokeOnCompletion also fires when the hide job is cancelled or
                                // fails, so this check keeps onClosePress from running while the
                                // sheet is still showing.
                                if (!sheetState.isVisible) {
                                    onClosePress()
                                }
                            }
                    }
            )
        }
    }
}
