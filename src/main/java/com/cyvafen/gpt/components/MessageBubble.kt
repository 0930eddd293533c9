/*
 * Draws one chat message as a tinted, shadowed bubble inside a white column, with optional action
 * slots above the text, beside the bubble and below it. The message type chooses which side the
 * bubble is inset from and which bottom corner stays square, so user and assistant bubbles point
 * in opposite directions. Callers set the colours and the slots; the bubble itself keeps no state.
 */
package com.cyvafen.gpt.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * A null topActions or bottomActions adds nothing; endIcon defaults to an empty composable, so
 * nothing shows there unless a caller supplies one.
 */
@Composable
fun MessageBubble(
    type: MessageType = MessageType.User,
    endIcon: @Composable (() -> Unit)? = {},
    message: String = "",
    messageTextColor: Color = Color.White,
    bubbleColor: Color = colorResource(R.color.cyvafenMainShade5),
    topActions: (@Composable () -> Unit)? = null,
    bottomActions: (@Composable () -> Unit)? = null,
    isInitialMessage: Boolean = false
) {
    // Every layout choice below flips on this flag: User is inset 16dp from the start, Assistant
    // 16dp from the end.
    val isAssistant = type is MessageType.Assistant
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Bottom alignment keeps endIcon level with the bottom edge of the bubble rather than its
        // top.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement =
            Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // weight(1f) gives the bubble all the row width that endIcon leaves free.
            Surface(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start =
                        if (!isAssistant) {
                            16.dp
                        } else {
                            0.dp
                        },
                        end =
                        if (isAssistant) {
                            16.dp
                        } else {
                            0.dp
                        }
                    ),
                shape =
                if (isAssistant) {
                    // The corners run topStart, topEnd, bottomEnd, bottomStart, so the assistant
                    // bubble is square at bottom-start and the user bubble at bottom-end.
                    RoundedCornerShape(16.dp, 16.dp, 16.dp, 0.dp)
                } else {
                    RoundedCornerShape(16.dp, 16.dp, 0.dp, 16.dp)
                },
                color = bubbleColor,
                shadowElevation = 6.dp
            ) {
                Column {
                    topActions?.invoke()
                    Text(
                        message,
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top =
                                if (topActions != null && !isInitialMessage) {
                                    // With topActions present and isInitialMessage false the text
                                    // starts right under the actions; in every other case it gets
                                    // the usual 16dp top gap.
                                    0.dp
                                } else {
                                    16.dp
                                },
                                end = 16.dp,
                                bottom = 16.dp
                            ),
                        color = messageTextColor,
                        style = Typography.proximaNovaWithWeight(14, FontWeight.W400)
                    )
                }
            }
            endIcon?.invoke()
        }
        // This spacer is always added, so an 8dp gap follows the bubble even when bottomActions is
        // null.
        Spacer(Modifier.height(8.dp))
        bottomActions?.invoke()
    }
}
