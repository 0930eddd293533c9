package com.cyvafen.utilities.thumbnail

/**
 *  Defines available thumbnail edition flows.
 *  @param flowId Identifier of this flow.
 **/
enum class ThumbnailFlow(val flowId: Int) {
    /**
     * flowId is a fixed number, not the ordinal: TAP has ordinal 0 but id 1.
     */
    TAP(1),
    CATALOG(2)
}
