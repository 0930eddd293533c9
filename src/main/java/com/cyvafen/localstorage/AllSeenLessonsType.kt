/*
 * Gson type token for a HashMap of Int keys to Int values, used when parsing generic JSON.
 */
package com.cyvafen.localstorage

import com.google.gson.reflect.TypeToken

class AllSeenLessonsType :
    TypeToken<HashMap<Int, Int>>()
