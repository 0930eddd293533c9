/*
 * Pairs two mutable integer ages and is Serializable so the whole object can be written out.
 */
package com.cyvafen.model.babies

import java.io.Serializable

data class BabyAgeBody(
    var pastAge: Int,
    var actualAge: Int
): Serializable
