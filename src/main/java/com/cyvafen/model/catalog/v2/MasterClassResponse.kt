/*
 * Wraps one master class under the masterClass field of a response.
 */
package com.cyvafen.model.catalog.v2

data class MasterClassResponse(
    val masterClass: MasterClass
)
