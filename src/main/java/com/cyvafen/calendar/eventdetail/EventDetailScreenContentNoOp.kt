/*
 * Callback with no parameters that does nothing when invoked.
 */
package com.cyvafen.calendar.eventdetail

private object EventDetailScreenContentNoOp : () -> Unit {
    override fun invoke() {}
}
