package com.cyvafen.mappers.plan

import com.cyvafen.dto.plan.MasterClassItem
import com.cyvafen.model.catalog.v2.MasterClass

/**
 * The master class image becomes the card's thumbnail.
 */
fun MasterClass.toMasterClass(): MasterClassItem =
    MasterClassItem(
        id = this.id,
        name = this.name,
        thumbnail = this.image,
    )
