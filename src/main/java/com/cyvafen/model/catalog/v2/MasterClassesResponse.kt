/*
 * Wraps a list of master classes under the masterClasses field.
 */
package com.cyvafen.model.catalog.v2

data class MasterClassesResponse(
    val masterClasses: List<MasterClass>
)
