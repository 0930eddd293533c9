/*
 * Int callback that discards its value and does nothing.
 */
package com.cyvafen.menu

internal object FamilyItemIntNoOp : Function1<Int, Unit> {
    override fun invoke(value: Int) = Unit
}
