/*
 * No-argument callback that delegates each call directly to onSettingsClicked.
 */
package com.cyvafen.menu.myFamily

internal class MyFamilyScreenContentSettings(
    private val onSettingsClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() =
        onSettingsClicked()
}
