/*
 * Page list and error flag that MomsView.displayUi renders.
 */
package com.cyvafen.onboarding.moms

data class MomsUiModel(
    val pages: List<ScreenPages>,
    val error: Boolean
)
