/*
 * Stacks optional header, body and footer slots top to bottom and start-aligned in one column,
 * with the modifier on the outer column only; a null slot adds nothing. The header is wrapped in
 * its own inner Column, so its children form one group placed ahead of the body.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun HorizontalCarouselComponent(
  modifier: Modifier = Modifier,
  header: @Composable (() -> Unit)? = null,
  body: @Composable (() -> Unit)? = null,
  footer: @Composable (() -> Unit)? = null
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) { header?.invoke() }
    body?.invoke()
    footer?.invoke()
  }
}
