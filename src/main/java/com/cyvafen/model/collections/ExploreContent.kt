/*
 * Defines the closed set of item kinds that explore content can hold, each an immutable-by-default
 * data class. Gson's @SerializedName maps JSON keys where they differ from the property names.
 * Because the class is sealed, a when over ExploreContent can cover every subclass without an else
 * branch. The var fields such as viewed, completed and faved can be changed after construction.
 */
package com.cyvafen.model.collections

import com.google.gson.annotations.SerializedName

sealed class ExploreContent {

    /**
     * completed is nullable here, unlike viewed and faved, so code reading it must handle null.
     */
    data class Activity (
        val id: Int,
        val ageGroup: String,
        val areaId: Int,
        val name: String,
        val description: String,
        val purpose: String,
        val thumbnail: String,
        @SerializedName("locked") val isLocked: Boolean,
        @SerializedName("dap_lifes_checked") val isUnlockedWithVidas: Boolean,
        @SerializedName("view") var viewed: Boolean,
        var completed: Boolean? = false,
        var faved: Boolean
    ) : ExploreContent()

    /**
     * completed is non-null in Article, and the JSON key short_description fills description.
     */
    data class Article (
        val id: Int,
        val areaId: Int,
        val title: String,
        @SerializedName("short_description") val description: String,
        val picture: String,
        var completed: Boolean,
        var faved: Boolean,
        @SerializedName("view") var viewed: Boolean
    ) : ExploreContent()

    data class Slideshow (
        val id: Int,
        val areaId: Int,
        val name: String,
        val minAge: Int,
        val maxAge: Int,
        val picture: String
    ) : ExploreContent()

    /**
     * areaId is nullable here, though it is non-null in Activity and Article.
     */
    data class CustomActivity (
        val id: Int,
        val activityType: String?,
        val ageGroup: String,
        val areaId: Int?,
        val name: String,
        val description: String,
        val purpose: String,
        val thumbnail: String?,
        val movieUrl: String?,
        var completed: Boolean? = false
    ) : ExploreContent()

    data class PartnerRealState (
        val id: Int,
        val url: String,
        val imageUrl: String
    ) : ExploreContent()

    /**
     * url, rating, price and sku are nullable, so display code must handle their absence.
     */
    data class Product (
        val id: Int,
        val name: String,
        val description: String,
        val url: String?,
        val rating: Int?,
        val brand: String,
        val imageUrl: String,
        val currency: String,
        val price: Double?,
        val deleted: Boolean,
        val saleCountry: String,
        val affiliateName: String,
        val sku: String?
    ) : ExploreContent()
}
