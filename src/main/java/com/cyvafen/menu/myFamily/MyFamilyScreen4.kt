/*
 * Private no-op callback object whose invoke body is empty and returns Unit.
 */
package com.cyvafen.menu.myFamily

private object MyFamilyScreen4 : () -> Unit {
    override fun invoke() {
    }
}
