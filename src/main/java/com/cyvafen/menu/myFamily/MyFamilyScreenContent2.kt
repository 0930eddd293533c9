/*
 * Internal no-op callback object; calling it has no effect and returns Unit.
 */
package com.cyvafen.menu.myFamily

internal object MyFamilyScreenContent2 : () -> Unit {
    override fun invoke() = Unit
}
