/*
 * Collects MyFamilyEffect values from a flow and maps two of them to navigation callbacks. Emit
 * runs once for each effect, in arrival order.
 */
package com.cyvafen.menu.myFamily

import kotlinx.coroutines.flow.FlowCollector

private class MyFamilyScreenEffectCollector<T>(
    private val onOpenCreateFamily: () -> Unit,
    private val onOpenPP: () -> Unit,
) : FlowCollector<MyFamilyEffect> {

    override suspend fun emit(value: MyFamilyEffect) {
        // OpenCreateFamilyFlow and OpenPP each trigger their callback; any other effect is
        // ignored.
        when (value) {
            MyFamilyEffect.OpenCreateFamilyFlow -> onOpenCreateFamily()
            MyFamilyEffect.OpenPP -> onOpenPP()
            else -> {}
        }
    }

}
