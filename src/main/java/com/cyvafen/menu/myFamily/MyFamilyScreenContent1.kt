/*
 * Internal no-op callback object whose invoke body is empty and returns Unit.
 */
package com.cyvafen.menu.myFamily

internal object MyFamilyScreenContent1 : () -> Unit {
    override fun invoke() {
    }
}
