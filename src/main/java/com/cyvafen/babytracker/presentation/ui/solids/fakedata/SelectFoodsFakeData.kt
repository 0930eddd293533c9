/*
 * Builds a fixed FoodResponse of six food groups to serve as sample data. Two private helpers fill
 * the FoodItem constructor's positional arguments, so each entry states only an id, names and
 * optional aliases. Each item list is wrapped in a FoodGroup, and the six groups are combined into
 * selectFoodsFakeData, the only public value here.
 */
package com.cyvafen.babytracker.presentation.ui.solids.fakedata

import com.cyvafen.model.track.v2.FoodResponse
import com.cyvafen.model.track.v2.FoodResponse.FoodGroup
import com.cyvafen.model.track.v2.FoodResponse.FoodItem

/**
 * Every standard item gets the same constant "default" and the same constant string in the fourth
 * and fifth positions. Aliases default to an empty list, and only grapefruit supplies one.
 */
private fun foodItem(
    id: Int,
    name: String,
    localName: String,
    aliases: List<String> = emptyList()
) = FoodItem(
    id,
    name,
    localName,
    "default",
    "",
    aliases
)

// Custom foods carry no name, only the local one
private fun customFoodItem(id: Int, localName: String) = FoodItem(
    id,
    null,
    localName,
    "custom",
    "",
    emptyList()
)

/**
 * This list mixes the only custom entry (id 101, with a null name) with standard ones. Its ids run
 * 101, 99, then 45 to 54, so the order here does not follow the ids. Code that reads name from
 * this data must cope with the null.
 */
private val fruitItems = listOf(
    customFoodItem(id = 101, localName = "Sandía azul"),
    foodItem(id = 99, name = "Banana", localName = "Plátano"),
    foodItem(
        id = 45,
        name = "Grapefruit",
        localName = "Toronja",
        aliases = listOf("Pomelo")
    ),
    foodItem(id = 46, name = "Apple", localName = "Manzana"),
    foodItem(id = 47, name = "Strawberry", localName = "Fresa"),
    foodItem(id = 48, name = "Mango", localName = "Mango"),
    foodItem(id = 49, name = "Pear", localName = "Pera"),
    foodItem(id = 50, name = "Watermelon", localName = "Sandía"),
    foodItem(id = 51, name = "Pineapple", localName = "Piña"),
    foodItem(id = 52, name = "Peach", localName = "Durazno"),
    foodItem(id = 53, name = "Blueberry", localName = "Arándano"),
    foodItem(id = 54, name = "Papaya", localName = "Papaya")
)

/**
 * Arguments go in by position: group id, English name, local name, hex color string, a constant
 * string and the items. All six groups use this same layout.
 */
private val fruitGroup = FoodGroup(
    1,
    "Fruits",
    "Frutas",
    "#E9B6DA",
    "",
    fruitItems
)

/**
 * Vegetable ids run 12 to 19 and protein ids run 20 to 25. No id repeats across any of the groups,
 * so an item id is unique in the whole response, not only within its group.
 */
private val vegetableItems = listOf(
    foodItem(id = 12, name = "Spinach", localName = "Espinaca"),
    foodItem(id = 13, name = "Carrot", localName = "Zanahoria"),
    foodItem(id = 14, name = "Broccoli", localName = "Brócoli"),
    foodItem(id = 15, name = "Sweet Potato", localName = "Camote"),
    foodItem(id = 16, name = "Peas", localName = "Chícharos"),
    foodItem(id = 17, name = "Squash", localName = "Calabaza"),
    foodItem(id = 18, name = "Avocado", localName = "Aguacate"),
    foodItem(id = 19, name = "Green Beans", localName = "Ejotes")
)

private val vegetableGroup = FoodGroup(
    2,
    "Vegetables",
    "Vegetales",
    "#E3EEBC",
    "",
    vegetableItems
)

private val proteinItems = listOf(
    foodItem(id = 20, name = "Chicken", localName = "Pollo"),
    foodItem(id = 21, name = "Beef", localName = "Res"),
    foodItem(id = 22, name = "Egg", localName = "Huevo"),
    foodItem(id = 23, name = "Fish", localName = "Pescado"),
    foodItem(id = 24, name = "Turkey", localName = "Pavo"),
    foodItem(id = 25, name = "Lentils", localName = "Lentejas")
)

private val proteinGroup = FoodGroup(
    3,
    "Proteins",
    "Proteínas",
    "#F5C6AA",
    "",
    proteinItems
)

private val grainItems = listOf(
    foodItem(id = 30, name = "Rice", localName = "Arroz"),
    foodItem(id = 31, name = "Oats", localName = "Avena"),
    foodItem(id = 32, name = "Bread", localName = "Pan"),
    foodItem(id = 33, name = "Pasta", localName = "Pasta"),
    foodItem(id = 34, name = "Tortilla", localName = "Tortilla")
)

private val grainGroup = FoodGroup(
    4,
    "Grains",
    "Granos",
    "#D4C5A9",
    "",
    grainItems
)

private val fatItems = listOf(
    foodItem(id = 40, name = "Olive Oil", localName = "Aceite de oliva"),
    foodItem(id = 41, name = "Butter", localName = "Mantequilla"),
    foodItem(id = 42, name = "Coconut Oil", localName = "Aceite de coco")
)

private val fatGroup = FoodGroup(
    5,
    "Fats",
    "Grasas",
    "#FDE68A",
    "",
    fatItems
)

private val otherItems = listOf(
    foodItem(id = 60, name = "Yogurt", localName = "Yogurt"),
    foodItem(id = 61, name = "Cheese", localName = "Queso")
)

private val otherGroup = FoodGroup(
    6,
    "Other",
    "Otros",
    "#C4C4C4",
    "",
    otherItems
)

/**
 * The groups are listed in id order 1 to 6, and consumers iterating the response see them in this
 * order.
 */
val selectFoodsFakeData = FoodResponse(
    listOf(fruitGroup, vegetableGroup, proteinGroup, grainGroup, fatGroup, otherGroup)
)
