/*
 * Another single-int callback that discards its membership id argument.
 */
package com.cyvafen.menu

private object NoOpIntHandlerThree : (Int) -> Unit {
    override fun invoke(membershipId: Int) = Unit
}
