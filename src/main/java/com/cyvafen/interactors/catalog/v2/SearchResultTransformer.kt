package com.cyvafen.interactors.catalog.v2

/**
 * The search endpoints answer with the same "item"-wrapped activities that
 * SearchActivityItemTransformer reads, so this is that transformer under the search name.
 */
class SearchResultTransformer : SearchActivityItemTransformer()
