/*
 * Serializable UI model of a slideshow entry, bundling its metadata with the Slide items it holds;
 * only id, name and content are public.
 */
package com.cyvafen.navigation.model.slideshow

import com.cyvafen.model.slideshow.Slide

import java.io.Serializable

data class SlideItemUi(val id : Int, val name : String,
                       private val age : Int, private val areaId : Int,
                       private val domainId : Int, private val picture : String,
                       private val faved : Boolean, val content: List<Slide>): Serializable
