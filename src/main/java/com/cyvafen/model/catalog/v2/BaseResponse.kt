/*
 * Pairs an ItemType with its item kept as a raw JsonObject, not a typed model.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.JsonObject

data class BaseResponse(val type: ItemType,
                        val item: JsonObject)
