/*
 * Sets the layer's Z rotation to -90 degrees, a quarter turn counterclockwise about its pivot.
 */
package com.cyvafen.tapv2.dialogs

import androidx.compose.ui.graphics.GraphicsLayerScope

internal object BabyItemRotation : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.rotationZ = -90f
    }
}
