package com.cyvafen.model.track.v2

/**
 *
 * Solids entry data model:
 *
 * @property healthCheckId identifies the entry created.
 * @property eatenAt date the food was eaten.
 * @property itemsCount quantity of items.
 *
 *
 */

data class SolidsEntryResponse(

        val healthCheckId: Int?,

        val eatenAt: String?,

        val itemsCount: String?

)
