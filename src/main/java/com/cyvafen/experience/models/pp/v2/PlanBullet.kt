/*
 * Holds two reassignable lists of DBullet, one for baby, one for toddler.
 */
package com.cyvafen.experience.models.pp.v2

data class PlanBullet (

    var baby: List<DBullet>,
    var toddler: List<DBullet>,

)
