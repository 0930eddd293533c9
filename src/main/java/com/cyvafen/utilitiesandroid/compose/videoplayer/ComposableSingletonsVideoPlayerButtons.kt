/*
 * Holds three icon-only composable lambdas with a RowScope receiver, the same shape as a Material3
 * Button's content slot. Because they are vals of an object, each lambda is built once and shared
 * by every caller instead of being recreated on each composition.
 */
package com.cyvafen.utilitiesandroid.compose.videoplayer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

object ComposableSingletonsVideoPlayerButtons {
    /**
     * Tinted white with an empty contentDescription, and sized by Icon's default rather than an
     * explicit modifier.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val lambda1: @Composable RowScope.() -> Unit =
        { Icon(painterResource(id = R.drawable.ic_fullscreen_enter), contentDescription = "", tint = Color.White) }

    /**
     * ExoPlayer's play drawable at a fixed 24dp. A null contentDescription marks it as decorative
     * for accessibility.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val lambda2: @Composable RowScope.() -> Unit =
        { Icon(painterResource(id = com.google.android.exoplayer2.R.drawable.exo_icon_play), contentDescription = null, Modifier.size(24.dp)) }

    /**
     * Pause counterpart of lambda2, with the same size and accessibility handling.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val lambda3: @Composable RowScope.() -> Unit =
        { Icon(painterResource(id = com.google.android.exoplayer2.R.drawable.exo_icon_pause), contentDescription = null, Modifier.size(24.dp)) }
}
