/*
 * Shows a centered empty-state block: a bold heading, a smaller italic line and a text button, all
 * from string resources. The caller decides what the button does through the lambda passed to
 * EmptyListText; the preview passes an empty lambda.
 */
package com.cyvafen.menu.savedcontent.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.menu.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Renders the block with a no-op click so it can be viewed in the IDE preview with a white
 * background.
 */
@Composable
@Preview(showBackground = true)
private fun EmptyListTextPreview() {
  EmptyListText {}
}

@Composable
fun EmptyListText(modifier: Modifier = Modifier, onTextButtonCLick: () -> Unit) {
  // The caller's modifier comes first, so fillMaxSize and the 16dp padding apply after whatever
  // size or offsets it sets. The Box then centers the column in the remaining space.
  Box(modifier = modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // fillMaxWidth gives the text the full row, so TextAlign.Center centers each wrapped line,
      // not just the text block.
      Text(
        text = stringResource(R.string.no_saved_content),
        modifier = Modifier.fillMaxWidth(),
        style =
          Typography.proximaNovaWithWeight(20, FontWeight.W700)
            .copy(
              color = colorResource(UtilitiesR.color.tundora),
              textAlign = TextAlign.Center,
            ),
      )
      Spacer(modifier = Modifier.height(16.dp))
      // Uses the same full-width centering as the heading, but at size 14, weight W400 and italic.
      Text(
        text = stringResource(R.string.let_s_discover_content_made_just_for_your_little_one_and_for_you_too),
        modifier = Modifier.fillMaxWidth(),
        style =
          Typography.proximaNovaWithWeight(14, FontWeight.W400)
            .copy(
              color = colorResource(UtilitiesR.color.gull_gray),
              fontStyle = FontStyle.Italic,
              textAlign = TextAlign.Center,
            ),
      )
      Spacer(modifier = Modifier.height(24.dp))
      // Only contentColor is overridden, so the button's other colors stay at the textButtonColors
      // defaults.
      TextButton(
        onClick = onTextButtonCLick,
        content = { Text(text = stringResource(R.string.explore_now)) },
        colors =
          ButtonDefaults.textButtonColors(
            contentColor = colorResource(UtilitiesR.color.newCyvafenBlue),
          ),
      )
    }
  }
}
