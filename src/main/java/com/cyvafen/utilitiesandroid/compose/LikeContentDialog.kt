/*
 * Plays a Lottie like animation inside a Compose dialog and calls onDismiss either when the user
 * dismisses the dialog or when playback reaches its end. A remembered flag drops the animation
 * from composition after one run, which also cancels the completion effect.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.cyvafen.utilitiesandroid.R

@Preview
@Composable
private fun LikeContentDialogPreview() {
    // An empty callback, so dismissing the dialog in the preview has no effect.
    LikeContentDialog { }
}

/**
 * Shows a dialog with the like animation. The dialog is dismissed once the animation completes.
 */
@Composable
fun LikeContentDialog(onDismiss: () -> Unit) {
    Dialog(
        onDismissRequest = { onDismiss() }
    ) {
        // Once true, the whole animation block leaves composition and the dialog shows no content.
        var animationFinished by remember { mutableStateOf(false) }

        if (!animationFinished) {
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.blue_like_animation))
            val progress by animateLottieCompositionAsState(
                composition,
                speed = 1f
            )

            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.size(200.dp)
            )

            // Keyed on progress, so the effect restarts on every new frame value; only the exact
            // end value 1f triggers dismissal.
            LaunchedEffect(progress) {
                if (progress == 1f) {
                    animationFinished = true
                    onDismiss()
                }
            }
        }
    }
}
