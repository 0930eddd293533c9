/*
 * Mutable Serializable record defaulting to null gender, null name and id 0.
 */
package com.cyvafen.model.families

import java.io.Serializable

data class ExpectedBabies(
    var gender: String? = null,
    var name: String? = null,
    var id: Int = 0
) : Serializable
