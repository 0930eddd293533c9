/*
 * Holds one pregnancy's state as a mutable, Serializable record; every field has a default, so it
 * can be built empty and filled in afterwards.
 */
package com.cyvafen.model.families

import java.io.Serializable

data class Pregnancies(
    var twins: Boolean = false,
    var ageInWeeks: Int = 0,
    var month: Int = 0,
    var expectedBabies: List<ExpectedBabies?>? = null,
    var born: Boolean = false,
    var name: String? = null,
    var createdAt: Int = 0,
    var id: Int = 0,
    var avatar: PregnanciesAvatar? = null,
    var trimester: Int = 0,
    var expectedBirthday: String? = null
) : Serializable
