/*
 * Input for a family update: the id and name are required, while the avatar File defaults to null.
 */
package com.cyvafen.model.families

import java.io.File

data class UpdateFamilyBody(
    val familyOwnId: Int,
    val name: String,
    val avatar: File? = null
)
