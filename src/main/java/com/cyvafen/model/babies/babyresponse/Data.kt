/*
 * Pairs a Baby with a message, without the lives count CreateBabyResponse carries.
 */
package com.cyvafen.model.babies.babyresponse

data class Data(
    val baby: Baby,
    val message: String
)
