package com.cyvafen.model.families

import java.io.File

/**
 * Información requerida para la creación de una nueva familia
 */
data class CreateFamilyBody(
    //parentesco
    val relationship: Int,
    //nombre
    val name: String,
    //avatar (opcional)
    val avatar: File? = null
)
