/*
 * Groups exactly three Button values in fixed first, second and third slots.
 */
package com.cyvafen.model.paywall.newpp

data class Buttons(val first: Button, val second: Button, val third: Button)
