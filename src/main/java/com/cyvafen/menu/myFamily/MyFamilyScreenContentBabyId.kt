package com.cyvafen.menu.myFamily

import com.cyvafen.model.myFamily.BabyData

// Item key for the babies list.
internal object MyFamilyScreenContentBabyId : (BabyData) -> Any? {
    /**
     * Ids must be unique within the list, because a lazy list rejects duplicate keys.
     */
    override fun invoke(it: BabyData) = it.id
}
