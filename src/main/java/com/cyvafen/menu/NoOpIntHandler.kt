/*
 * Single-int callback that ignores its argument and does nothing.
 */
package com.cyvafen.menu

private object NoOpIntHandler : (Int) -> Unit {
    override fun invoke(familyId: Int) = Unit
}
