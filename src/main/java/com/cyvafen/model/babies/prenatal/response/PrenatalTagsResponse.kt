/*
 * Wraps the list of prenatal tags carried by one response.
 */
package com.cyvafen.model.babies.prenatal.response

data class PrenatalTagsResponse(
    val prenatalTags:List<PrenatalTag>
)
