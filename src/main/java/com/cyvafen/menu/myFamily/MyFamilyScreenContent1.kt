package com.cyvafen.menu.myFamily

/**
 * No-op callback with an empty body; invoking it changes nothing.
 */
private object MyFamilyScreenContent1 : () -> Unit {
    override fun invoke() {
    }
}
