/*
 * Wraps one IAData in a data field, which is the root of the area, skill and milestone tree.
 */
package com.cyvafen.model.initialassessment

data class IAResponse(
    val data: IAData
)
