/*
 * Holds three fixed composable lambdas for media-style controls: a white back arrow, a white
 * fullscreen-enter icon, and a thin slider track drawn from a given SliderState. Because they are
 * object properties, each caller reuses the same lambda instance.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

/**
 * The opt-in is required because SliderState and the SliderState overload of SliderDefaults.Track
 * are experimental Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletonsExoPlayerItemKt {
  /**
   * Uses RowScope as its receiver, so it fits only a content slot that provides a row scope.
   */
  internal val lambda1: @Composable() (RowScope.() -> Unit) = { 
      Icon(
              imageVector = Icons.Default.ArrowBack,
              tint = Color.White,
              contentDescription = ""
          )
  }

  internal val lambda2: @Composable() (() -> Unit) = { 
      Icon(
              painter = painterResource(id = R.drawable.ic_fullscreen_enter),
              tint = Color.White,
              contentDescription = ""
          )
  }

  /**
   * A gap size of zero draws the active and inactive parts touching at the thumb. The height of
   * 2dp keeps the track thin.
   */
  internal val lambda3: @Composable() ((SliderState) -> Unit) = { sliderState ->
      SliderDefaults.Track(
              sliderState = sliderState,
              modifier = Modifier.height(2.dp),
              colors = SliderDefaults.colors(
                  activeTrackColor = colorResource(id = R.color.cerulean),
                  inactiveTrackColor = Color.LightGray
              ),
              thumbTrackGapSize = 0.dp
          )
  }

}
