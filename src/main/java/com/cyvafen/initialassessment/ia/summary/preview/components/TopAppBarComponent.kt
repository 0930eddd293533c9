/*
 * Draws an elevated top bar with a back-arrow button at the start and a share button at the end.
 * Each tap is passed to the caller as a UiAction through onUiAction, and the bar holds no state of
 * its own.
 */
package com.cyvafen.initialassessment.ia.summary.preview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.initialassessment.ia.summary.preview.state.UiAction
import com.cyvafen.utilitiesandroid.R

/**
 * Uses the default no-op onUiAction, so taps in the preview do nothing.
 */
@Preview
@Composable
private fun TopAppBarComponentPreview() {
  TopAppBarComponent(
    modifier = Modifier
      .fillMaxWidth()
  )
}

/**
 * The caller's modifier goes only to the outer Surface. If onUiAction is left out, both buttons do
 * nothing.
 */
@Composable
fun TopAppBarComponent(
  modifier: Modifier,
  onUiAction: (UiAction) -> Unit = {}
) {

  // The 16.dp shadow sets the bar apart from the content below it.
  Surface(
    modifier = modifier,
    shadowElevation = 16.dp
  ) {
    // With two children, SpaceBetween pins the close button to the start and the share button to
    // the end. In right-to-left layouts the Row swaps their sides, and the auto-mirrored arrow
    // flips with it.
    Row(
      modifier = Modifier
        .padding(12.dp)
        .fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {

      /**
     * The close [IconButton].
     */
    IconButton(
      onClick = {
        onUiAction(UiAction.OnCloseClick)
      },
      content = {
        Icon(
          Icons.AutoMirrored.Filled.ArrowBack,
          contentDescription = null,
          tint = colorResource(R.color.cyvafenMainShade5)
        )
      }
    )

    /**
     * The share [IconButton].
     */
    IconButton(
      onClick = {
        onUiAction(UiAction.OnShareReportClick)
      },
      content = {
        Icon(
          painterResource(id = R.drawable.ic_round_share),
          contentDescription = null,
          modifier = Modifier.size(32.dp),
          tint = colorResource(R.color.cyvafenMainShade5)
        )
      }
    )
    }
  }

}
