/*
 * Image loading shortcuts for ImageView: most go through Glide with DiskCacheStrategy.RESOURCE and
 * differ only in the transformation applied, while the rounded and blurred variants build a Coil
 * ImageRequest that targets the view and enqueue it. Each call starts a new request for the view.
 */
package com.cyvafen.utilitiesandroid.extensions.android.view

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.Coil
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.cyvafen.utilitiesandroid.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

fun ImageView.load(url: String) {
  // RESOURCE caches the decoded, transformed result on disk rather than the original download.
  Glide.with(context)
      .load(url)
      .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
      .into(this)
}

fun ImageView.loadImage(url: String) {
  Glide.with(context)
      .load(url)
      .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
      .apply(RequestOptions.centerCropTransform())
      .into(this)
}

/** Load image and block it to given measures */
fun ImageView.loadImageCenterCropWithResize(url: String, finalHeight: Int, finalWidth: Int) {
  // override takes width first, then height, which is the reverse of this function's parameter
  // order.
  Glide.with(context)
          .load(url)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .override(finalWidth, finalHeight)
          .apply(RequestOptions.centerCropTransform())
          .into(this)
}

/**
 * fitCenter scales the whole image to fit inside the view bounds without cropping.
 */
fun ImageView.loadImageFit(url: String) {
  Glide.with(context)
      .load(url)
      .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
      .fitCenter()
      .into(this)
}

fun ImageView.loadImageRoundedCorner(url: String, radius: Float) {
  // Uses the app-wide Coil loader; also returns the same builder, so the transformation and disk
  // policy set inside it carry into build.
  val imageLoader: ImageLoader = Coil.imageLoader(context)
  val request = ImageRequest.Builder(context)
      .data(url)
      .target(this)
      .also { builder ->
        builder.transformations(RoundedCornersTransformation(radius))
        builder.diskCachePolicy(CachePolicy.ENABLED)
      }
      .build()
  // enqueue returns at once; the image is set on the view when the request completes.
  imageLoader.enqueue(request)
}

fun ImageView.loadDrawable(@DrawableRes resId: Int) {
  Glide.with(context)
      .load(resId)
      .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
      .into(this)
}

fun ImageView.loadImageCenterCrop(url: String?) {
  Glide.with(context)
      .load(url)
      .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
      .centerCrop()
      .into(this)
}

fun ImageView.loadImageCircleCrop(url: String?) {
  Glide.with(context)
      .load(url)
      .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
      .circleCrop()
      .into(this)
}

fun ImageView.loadDrawableCenterCrop(@DrawableRes id: Int) {
  Glide.with(context)
      .load(id)
      .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
      .centerCrop()
      .into(this)
}

/**
 * Blurs the image (locked content) and rounds its corners; the radius is in pixels.
 */
fun ImageView.loadBlurImageRounded(url: String, radius: Float) {
  // Transformations run in the order given: blur first, then corner rounding of the blurred
  // result.
  val request = ImageRequest.Builder(context)
      .data(url)
      .target(this)
      .transformations(BlurTransformation(context), RoundedCornersTransformation(radius))
      .diskCachePolicy(CachePolicy.ENABLED)
      .build()
  Coil.imageLoader(context).enqueue(request)
}
