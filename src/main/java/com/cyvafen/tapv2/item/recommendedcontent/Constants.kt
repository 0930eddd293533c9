/*
 * Holds the fallback area id for recommended content that has no area of its own.
 */
package com.cyvafen.tapv2.item.recommendedcontent

import com.cyvafen.model.common.CyvafenArea

internal object Constants {
    val UNKNOWN_AREA_ID = CyvafenArea.UNKNOWN.id
}
