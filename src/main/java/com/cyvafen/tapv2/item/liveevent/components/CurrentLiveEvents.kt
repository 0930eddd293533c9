/*
 * Renders a vertical stack holding one full-width CurrentLiveEventComponent per event, in list
 * order. Every component gets the same caller-supplied onUiAction, so all their actions reach one
 * handler.
 */
package com.cyvafen.tapv2.item.liveevent.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.fakepreviewdata.fakeTapStatePreviewData
import com.cyvafen.model.classrooms.Event
import com.cyvafen.tapv2.item.liveevent.CurrentLiveEventComponent
import com.cyvafen.tapv2.state.UiAction

@Composable
@Preview(showBackground = true)
private fun CurrentLiveEventsPreview() {
  CurrentLiveEvents(
    modifier = Modifier.padding(16.dp),
    currentLiveEvents = fakeTapStatePreviewData.todayLiveClasses,
    onUiAction = {},
  )
}

/**
 * An empty list still emits the Column, but with no children. Showing an empty state instead is
 * left to the caller.
 */
@Composable
fun CurrentLiveEvents(
  modifier: Modifier = Modifier,
  currentLiveEvents: List<Event>,
  onUiAction: (UiAction) -> Unit,
) {
  // spacedBy puts space only between children. For example, three events get two 8 dp gaps, with
  // none above the first or below the last.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    // Keying by event.id ties each component's composition state to its event rather than to its
    // position, so it survives reordering or removal of other events.
    currentLiveEvents.forEach { event ->
      key(event.id) {
        CurrentLiveEventComponent(
          modifier = Modifier.fillMaxWidth(),
          event = event,
          onUiAction = onUiAction,
        )
      }
    }
  }
}
