/*
 * Holds two optional avatar strings; Serializable so a Pregnancies holding it can itself be
 * serialized.
 */
package com.cyvafen.model.families

import java.io.Serializable

data class PregnanciesAvatar(
    var size1: String? = null,
    var size2: String? = null
) : Serializable
