package com.cyvafen.model.babies.progressoverview.currentskills

/**
 * The activities of a skill's chart are its [Content] items.
 */
typealias Activities = Content
