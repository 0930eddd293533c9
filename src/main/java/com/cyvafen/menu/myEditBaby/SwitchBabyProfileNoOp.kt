/*
 * A no-argument callback whose invocation does nothing and returns Unit.
 */
package com.cyvafen.menu.myEditBaby

object SwitchBabyProfileNoOp: ()-> Unit{
    override fun invoke() = Unit
}
