/*
 * Renders the catalog home from view-model state, showing a loading shimmer or prenatal or
 * born-baby content. The public composable collects state with lifecycle awareness and passes it
 * to a stateless content function, which the preview also drives with sample data.
 */
package com.cyvafen.catalog.v2.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.catalog.v2.home.components.CatalogHomeShimmer
import com.cyvafen.catalog.v2.preview.previewData

@Composable
fun CatalogHomeScreen(
    viewModel: CatalogHomeViewModel,
    onUiEvent: (UiEvent) -> Unit,
) {
  // Collection pauses while the lifecycle is below started, so the screen reads the latest state
  // on resume.
  val uiState = viewModel.state.collectAsStateWithLifecycle().value

  CatalogHomeScreenContent(
      state = uiState,
      onNavigateUiEvent = onUiEvent,
      onUiAction = viewModel::dispatchUiAction,
  )
}

@Composable
private fun CatalogHomeScreenContent(
    state: UiState,
    onNavigateUiEvent: (UiEvent) -> Unit,
    onUiAction: (UiAction) -> Unit,
) {
  if (state.isLoading) {
    CatalogHomeShimmer()
  } else {
    // The prenatal branch gets only the navigation callback, and the born-baby branch gets only
    // the action dispatcher.
    if (state.isPrenatal) {
      PrenatalContentScreen(state, onNavigateUiEvent)
    } else if (!state.isPrenatal) {
      BornBabyContentScreen(state, onUiAction)
    }
  }
}

@Preview
@Composable
private fun CatalogHomeScreenPreview() {
  CatalogHomeScreenContent(
      state = previewData,
      onNavigateUiEvent = {},
      onUiAction = {},
  )
}
