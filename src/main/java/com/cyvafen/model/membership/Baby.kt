/*
 * A baby's id, names, birthday, gender and age, Serializable for Java serialization.
 */
package com.cyvafen.model.membership

import java.io.Serializable

data class Baby(
    val id: Int,
    val name: String,
    val lastname: String,
    val birthday: String,
    val gender: String,
    val age: Int,
): Serializable
