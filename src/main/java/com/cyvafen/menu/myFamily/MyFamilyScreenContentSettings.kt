package com.cyvafen.menu.myFamily

private class MyFamilyScreenContentSettings(
    private val onSettingsClicked: () -> Unit,
) : () -> Unit {
    /**
     * Forwards directly to the settings callback and adds no arguments.
     */
    override fun invoke() =
        onSettingsClicked()
}
