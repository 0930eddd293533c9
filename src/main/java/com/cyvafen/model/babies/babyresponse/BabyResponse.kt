package com.cyvafen.model.babies.babyresponse

/**
 * A baby's detail, or the baby as saved, under data.
 */
data class BabyResponse(
    val data: Data
)
