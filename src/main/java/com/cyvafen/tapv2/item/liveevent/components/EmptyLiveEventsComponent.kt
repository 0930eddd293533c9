/*
 * Shows the empty state for live events: a decorative calendar image fixed at 85 dp, an 8 dp gap,
 * then a centered message taken from string resources. Only a modifier is taken, so callers
 * control outer size and padding.
 */
package com.cyvafen.tapv2.item.liveevent.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
private fun EmptyLiveEventsComponentPreview() {
  EmptyLiveEventsComponent(
    modifier = Modifier.padding(16.dp),
  )
}

@Composable
fun EmptyLiveEventsComponent(
  modifier: Modifier = Modifier,
) {
  // Arrangement.Center matters only when the modifier makes the Row wider than its content. With
  // wrap-content width there is no spare space to center within.
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A null contentDescription makes accessibility services skip the image, leaving the text as
    // the only spoken content.
    Image(
      painter = painterResource(id = R.drawable.ic_live_calendar),
      contentDescription = null,
      modifier = Modifier.size(85.dp),
    )

    Spacer(modifier = Modifier.width(8.dp))

    // textAlign centers each line within the Text's own bounds, which shows once the message wraps
    // onto several lines.
    Text(
      text = stringResource(id = R.string.live_event_upcoming_events),
      style = Typography.proximaNovaWithWeight(12, FontWeight.W400).copy(
        color = colorResource(id = UtilitiesR.color.charleston_green),
        textAlign = TextAlign.Center,
      ),
    )
  }
}
