/*
 * A Coil image transformation that shrinks a bitmap by the sampling factor and then blurs it with
 * the RenderScript blur intrinsic. The input is drawn scaled into a new, smaller bitmap. That
 * bitmap is copied into a RenderScript allocation, blurred into a second allocation of the same
 * type, and copied back over itself. The RenderScript objects are released in a finally block, so
 * they are freed even when a step throws.
 */
package com.cyvafen.utilitiesandroid

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import coil.size.Size
import coil.transform.Transformation
import com.cyvafen.utilitiesandroid.Util.safeConfig

class BlurTransformation constructor(
	private val context: Context,
	private val radius: Float = 10f,
	private val sampling: Float = 1f
) : Transformation {

	init {
		// ScriptIntrinsicBlur only accepts radii in (0, 25], so a bad radius fails here at
		// construction instead of inside transform.
		require(radius > 0f && radius <= 25f) { "radius must be in (0, 25]." }
		require(sampling > 0) { "sampling must be > 0." }
	}

	/**
	 * Radius and sampling are both part of the key, so Coil caches results for different blur
	 * settings apart.
	 */
	override val cacheKey = "${BlurTransformation::class.java.name}-$radius-$sampling"

	override suspend fun transform(input: Bitmap, size: Size): Bitmap {
		val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
		// The integer division truncates: for example, a 1000x801 input with sampling 4 gives a
		// 250x200 output.
		val output = Bitmap.createBitmap(input.width.div(sampling).toInt(),
			input.height.div(sampling).toInt(),
			input.safeConfig)
		val canvas = Canvas(output).apply {
			// Scaling the canvas by 1/sampling fits the whole input into the smaller output
			// bitmap.
			scale(1 / sampling, 1 / sampling)
			drawBitmap(input, 0f, 0f, paint)
		}

		var renderScript: RenderScript? = null
		var inputAllocation: Allocation? = null
		var outputAllocation: Allocation? = null
		var blur: ScriptIntrinsicBlur? = null
		try {
			renderScript = RenderScript.create(context)
			inputAllocation = Allocation.createFromBitmap(renderScript,
				output,
				Allocation.MipmapControl.MIPMAP_NONE,
				Allocation.USAGE_SCRIPT)
			outputAllocation = Allocation.createTyped(renderScript, inputAllocation.type)
			// U8_4 treats each pixel as four 8-bit channels.
			blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
			blur.setRadius(radius)
			blur.setInput(inputAllocation)
			blur.forEach(outputAllocation)
			// The blurred pixels replace the downsampled ones in output, which is the bitmap
			// returned.
			outputAllocation.copyTo(output)
		} finally {
			renderScript?.destroy()
			inputAllocation?.destroy()
			outputAllocation?.destroy()
			blur?.destroy()
		}

		return output
	}
}
