/*
 * Holds paging details for a list response, with totalPages read from the total_pages key.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

data class MetaData(val number: Int, val size: Int, val total: Int, @SerializedName("total_pages") val totalPages: Int)
