/*
 * A mutable plan item, held in a day's item list, that pairs content and comments with an instance
 * id and type.
 */
package com.cyvafen.model.dap.currentplan

import com.cyvafen.model.classrooms.response.ItemInDap
import com.cyvafen.model.milestones.response.SaveResponse

/**
 * Only instanceId, type, content and comments must be passed; the other fields have defaults,
 * mostly null.
 */
data class Item(
        var message: String? = null,
        var code: String? = null,
        var instanceId : Int,
        var type: String,
        var id: Int? = null,
        var content: Content,
        var inDap: ItemInDap? = null,
        var comments: Comments,
        var number: Int = 0,
        var milestone: SaveResponse? = null,
        var isLocked:Boolean = false,
        var purpose:String =""
)
