/*
 * A further single-int callback that discards its family id argument.
 */
package com.cyvafen.menu

private object NoOpIntHandlerTwo : (Int) -> Unit {
    override fun invoke(familyId: Int) = Unit
}
