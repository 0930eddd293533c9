package com.cyvafen.model.config.country

/**
 * The user's country as the API tells it from the request, under data.
 */
data class CountryResponse(val data: Data)
