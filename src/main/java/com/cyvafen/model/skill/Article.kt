/*
 * A one-line Serializable record; picture is kept as a plain String.
 */
package com.cyvafen.model.skill

import java.io.Serializable

data class Article(val id:Int, val name: String, val picture: String, val areaId: Int) : Serializable
