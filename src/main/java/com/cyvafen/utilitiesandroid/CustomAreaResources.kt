/*
 * Ties each activity area to its numeric id, primary and secondary colour resources, label string
 * and two icon drawables.
 */
package com.cyvafen.utilitiesandroid

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
enum class CustomAreaResources(
	val id: Int,
	@ColorRes val color: Int,
	@ColorRes private val colorSecondary: Int,
	@StringRes val string: Int,
	@DrawableRes val icon: Int,
	@DrawableRes private val icoWhite: Int
) {
	/**
	 * The ids run from 1 to 5 in the order the constants are declared.
	 */
	PHYSICAL(
		1,
		R.color.cyvafenBlue,
		R.color.cyvafenTropicalBlue,
		R.string.physical,
		R.drawable.ico_area_1,
		R.drawable.ico_white_area_1
	),
	COGNITIVE(
		2,
		R.color.cyvafenGreen,
		R.color.cyvafenZanah,
		R.string.cognitive,
		R.drawable.ico_area_2,
		R.drawable.ico_white_area_2
	),
	LINGUISTIC(
		3,
		R.color.cyvafenOrange,
		R.color.cyvafenLightApricot,
		R.string.linguistic,
		R.drawable.ico_area_3,
		R.drawable.ico_white_area_3
	),
	SOCIAL_EMOTIONAL(
		4,
		R.color.cyvafenPink,
		R.color.cyvafenAzalea,
		R.string.social_emotional,
		R.drawable.ico_area_4,
		R.drawable.ico_white_area_4
	),
	HEALTH(
		5,
		R.color.cyvafenRed,
		R.color.cyvafenRoseBud,
		R.string.health,
		R.drawable.ico_area_5,
		R.drawable.ico_white_area_5
	)
}
