/*
 * Provides two shared composable lambdas for video player controls. The first is a RowScope
 * content block that shows a skip-intro label followed by a next icon. The second draws a slider
 * track and takes the SliderState to render. Being object vals, each is created once and reused,
 * and the track reads its position only from the state passed in.
 */
package com.cyvafen.utilitiesandroid.compose.videoplayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

object ComposableSingletonsVideoPlayerComponent {
    /**
     * The inner Row adds 8dp of horizontal padding inside whatever row hosts this block, with its
     * children left-aligned and top-aligned.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Row(
            Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(text = stringResource(R.string.skip_intro))
            // ButtonDefaults spacing and icon size give the label and icon the standard Material
            // button icon metrics.
            Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
            Icon(
                painterResource(id = com.google.android.exoplayer2.R.drawable.exo_controls_next),
                modifier = Modifier.size(ButtonDefaults.IconSize),
                contentDescription = null,
            )
        }
    }

    /**
     * The opt-in is required because SliderState and this Track overload are experimental
     * Material3 API. The track is 2dp tall, cerulean for the active part and light gray for the
     * rest. A zero thumbTrackGapSize keeps the track unbroken around the thumb.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("ktlint:standard:function-naming")
    internal val lambda2: @Composable (SliderState) -> Unit = { sliderState ->
        SliderDefaults.Track(
            sliderState,
            modifier = Modifier.height(2.dp),
            colors =
            SliderDefaults.colors(
                activeTrackColor = colorResource(id = R.color.cerulean),
                inactiveTrackColor = Color.LightGray,
            ),
            thumbTrackGapSize = 0.dp,
        )
    }
}
