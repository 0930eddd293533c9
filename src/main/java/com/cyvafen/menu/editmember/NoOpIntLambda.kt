/*
 * Shared, stateless callback for places that need an (Int) -> Unit but should do nothing with the
 * value.
 */
package com.cyvafen.menu.editmember

internal object NoOpIntLambda : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
