package com.cyvafen.model.dap.suggestion

/**
 * An activity offered in place of a plan activity. isActive marks the one the user picked and
 * is set on screen, not by the API.
 */
class Activity(
    var id: Int = 0,
    var name: String? = null,
    var purpose: String? = null,
    var areaId: Int? = null,
    var age: Int? = null,
    var milestonesCount: Int? = null,
    var answerCount: Int? = null,
    var thumbnails: Thumbnails? = null,
    var isActive: Boolean = false
)
