/*
 * Mutable, Serializable score holder in which the baby and pregnancy ids may each be null.
 */
package com.cyvafen.model.nps.payload

import java.io.Serializable

class NpsScorePayload(
        var nps: Int,
        var babyId: Int?,
        var pregnancyId: Int?

) : Serializable
