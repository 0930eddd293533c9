/*
 * Maps an API prenatal tag to the catalog PrenatalTag by id and name.
 */
package com.cyvafen.mappers.babies

import com.cyvafen.dto.catalog.PrenatalTag
import com.cyvafen.model.babies.prenatal.response.PrenatalTag as ApiPrenatalTag

fun ApiPrenatalTag.toPrenatalTag() = PrenatalTag(id, name)
