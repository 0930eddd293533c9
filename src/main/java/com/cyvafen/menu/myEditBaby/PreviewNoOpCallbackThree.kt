/*
 * A no-argument callback whose invocation does nothing and returns Unit.
 */
package com.cyvafen.menu.myEditBaby

object PreviewNoOpCallbackThree: ()-> Unit {
    override fun invoke() = Unit
}
