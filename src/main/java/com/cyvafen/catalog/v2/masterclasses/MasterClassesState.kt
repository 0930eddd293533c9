/*
 * Holds the master-class list screen state: a loading flag, loaded classes, an error flag and the
 * page number.
 */
package com.cyvafen.catalog.v2.masterclasses

import com.cyvafen.model.catalog.v2.MasterClass

data class MasterClassesState(
    val loading: Boolean = true,
    val masterClasses: List<MasterClass> = listOf(),
    private val error: Boolean = false,
    val currentPage: Int = 1,
)
