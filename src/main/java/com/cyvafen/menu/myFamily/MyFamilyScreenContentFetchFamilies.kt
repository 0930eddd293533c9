/*
 * No-argument callback that sends UiAction.FetchFamilies to onUiAction on each call.
 */
package com.cyvafen.menu.myFamily

internal class MyFamilyScreenContentFetchFamilies(
    private val onUiAction: (UiAction) -> Unit,
) : () -> Unit {
    override fun invoke() = onUiAction(UiAction.FetchFamilies)
}
