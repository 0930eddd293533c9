/*
 * Two-int callback that ignores both ids and does nothing.
 */
package com.cyvafen.menu

private object NoOpIntPairHandler : (Int, Int) -> Unit {
    override fun invoke(familyId: Int, membershipId: Int) = Unit
}
