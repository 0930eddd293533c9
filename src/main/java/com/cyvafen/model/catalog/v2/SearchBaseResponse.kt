/*
 * Pairs a ClassSearchType value with the BaseActivity item it belongs to.
 */
package com.cyvafen.model.catalog.v2

import com.cyvafen.model.catalog.v2.enums.ClassSearchType

data class SearchBaseResponse(val type: ClassSearchType, val item: BaseActivity)
