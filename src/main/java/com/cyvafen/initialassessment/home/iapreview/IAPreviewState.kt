/*
 * Screen states for the preview: a loading flag, an error flag, or one skill to render.
 */
package com.cyvafen.initialassessment.home.iapreview

import com.cyvafen.model.initialassessment.IASkill

internal sealed class IAPreviewState {
  data class Loading(val show: Boolean) : IAPreviewState()
  data class Failure(val showError: Boolean) : IAPreviewState()
  data class RenderSkill(val skill: IASkill) : IAPreviewState()
}
