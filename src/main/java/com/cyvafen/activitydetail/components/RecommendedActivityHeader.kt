/*
 * Draws the header strip of a bottom sheet: a bold purple title that fills the free width and a
 * close icon at the right. Tapping the icon hides the sheet in a coroutine tied to this
 * composition, and only afterwards sends UiAction.OnCollapse through the caller's onUiAction
 * handler.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.recommendedActivity.UiAction
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.noClickEffect
import com.cyvafen.utilitiesandroid.compose.Typography

import kotlinx.coroutines.launch

@Composable
internal fun RecommendedActivityHeader(
    sheetState: SheetState,
    onUiAction: (action: UiAction) -> Unit,
){
    // The scope survives recomposition and is cancelled when the header leaves composition; it is
    // needed because sheetState.hide() suspends and cannot run directly inside the click lambda.
    val currentScope = rememberCoroutineScope()

    // The background uses the same purple as the title at 10% alpha, so the full-strength title
    // text stands out against a pale wash of its own colour.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(UtilR.color.cyvafenPurple).copy(alpha = 0.1f))
            .padding(top = 8.dp),
        contentAlignment = Alignment.TopStart,
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            // weight(1f) gives the title all width left after the 32dp icon and its 16dp end
            // padding, which keeps the icon pinned to the right; a long title wraps within that
            // space.
            Text(
                text = stringResource(R.string.change_activity_title),
                modifier = Modifier
                    .padding(start = 20.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = colorResource(UtilR.color.cyvafenPurple),
                lineHeight = 24.sp,
                textAlign = TextAlign.Start,
                style = Typography.proximaNovaWithWeight(
                    fontWeight = FontWeight.Bold,
                    size = 18
                ),
            )
            Image(
                painterResource(UtilR.drawable.close_circle),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .align(Alignment.CenterVertically)
                    .background(color = Color.Transparent)
                    .noClickEffect {
                        // Hide the sheet first, then report the collapse once hiding has finished
                        currentScope.launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            // invokeOnCompletion also fires if the hide job is cancelled, so
                            // OnCollapse is reported whether or not the hide animation ran to its
                            // end.
                            onUiAction(UiAction.OnCollapse)
                        }
                    },
            )
        }
    }
}
