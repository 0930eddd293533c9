/*
 * Private no-op callback object; invoking it does nothing and returns Unit.
 */
package com.cyvafen.menu.myFamily

private object MyFamilyScreen1 : () -> Unit {
    override fun invoke() = Unit
}
