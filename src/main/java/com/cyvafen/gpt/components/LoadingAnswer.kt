/*
 * Renders a looping Lottie animation, loaded from a raw resource, inside a white shadowed
 * bubble-shaped Surface. A private preview function shows it in the IDE.
 */
package com.cyvafen.gpt.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.cyvafen.todayplan.R

@Preview(showBackground = true)
@Composable
private fun AnswerLoaderPreview() {
    LoadingAnswer()
}

@Composable
fun LoadingAnswer() {
    val assistantBubbleColor = Color.White
    // The composition loads asynchronously and stays null until ready, so LottieAnimation draws
    // nothing at first.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_message))
    Surface(
        modifier = Modifier.padding(horizontal = 0.dp),
        shape = RoundedCornerShape(topStart = 16.dp,
            topEnd = 16.dp,
            bottomStart = 0.dp,
            bottomEnd = 16.dp),
        color = assistantBubbleColor,
        shadowElevation = 6.dp
    ) {
        // The animation is fixed to an 80 by 48 dp box and loops until this composable leaves
        // composition.
        LottieAnimation(
            composition,
            modifier = Modifier
                .height(48.dp)
                .width(80.dp),
            iterations = LottieConstants.IterateForever
        )
    }
}
