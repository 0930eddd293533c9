package com.cyvafen.mappers.plan

import com.cyvafen.dto.plan.MasterClassItem
import com.cyvafen.model.catalog.v2.MasterClass

/**
 * The catalog name becomes the item's title.
 */
fun MasterClass.toMasterClass(): MasterClassItem =
    MasterClassItem(
        id = this.id,
        title = this.name,
        image = this.image,
    )
