package com.cyvafen.model.prices

/**
 * @data ActiveTestModel, class model
 * @prop code, type of ActiveTestType
 * @prop variation, type of ActiveTestType
 */
data class ActiveTestModel(
    val code: ActiveTestType,
    val variation: ActiveTestType,
)
