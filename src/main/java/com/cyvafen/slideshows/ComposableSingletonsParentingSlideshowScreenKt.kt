/*
 * Holds a shared composable lambda for a lazy-list item: a full-width row with 20 dp vertical
 * padding and a 36 dp circular progress indicator centered in it.
 */
package com.cyvafen.slideshows

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

internal object ComposableSingletonsParentingSlideshowScreenKt {
  // List item showing a centered loading indicator
  @JvmField
  val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        contentAlignment = Alignment.Center
    ) {
      // Tinted with the newCyvafenBlue color resource, the same one SlideshowLoadingScreen uses
      // for its larger 48 dp indicator.
      CircularProgressIndicator(
          modifier = Modifier.size(36.dp),
          color = colorResource(R.color.newCyvafenBlue)
      )
    }
  }
}
