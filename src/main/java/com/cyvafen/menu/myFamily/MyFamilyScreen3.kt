/*
 * Private no-op callback object; calling it has no effect and returns Unit.
 */
package com.cyvafen.menu.myFamily

private object MyFamilyScreen3 : () -> Unit {
    override fun invoke() = Unit
}
