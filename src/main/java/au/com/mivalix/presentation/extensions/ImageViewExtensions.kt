/*
 * Thin wrappers over Glide that load a URL or resource id into an ImageView, optionally with a
 * placeholder, center crop, circle crop or rounded corners. Each call starts a Glide request bound
 * to the view's context and puts the result straight into the view.
 */
package au.com.mivalix.presentation.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget

fun ImageView.loadImage(url: String?) {
    Glide.with(context).load(url).into(this)
}

/**
 * Crops to a circle. It returns Glide's target so the caller can clear or cancel the request
 * later. A placeholder of 0 means no placeholder resource.
 */
fun ImageView.loadImageRound(url: String, placeholder: Int = 0): ViewTarget<ImageView, Drawable> {
    return Glide.with(this).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder)).into(this)
}

fun ImageView.loadImageCenterCrop(url: String?) {
    Glide.with(context).load(url).apply(RequestOptions().centerCrop()).into(this)
}

/**
 * A call such as loadImage(url, 5) resolves here, not to the rounded overload below, because this
 * overload needs no default values.
 */
fun ImageView.loadImage(url: String?, placeholder: Int) {
    Glide.with(context).load(url).apply(RequestOptions().placeholder(placeholder).centerCrop()).into(this)
}

/**
 * Applies the center crop first and then rounds the corners by radius pixels, so the corners are
 * rounded on the already cropped image.
 */
fun ImageView.loadImage(url: String?, radius: Int = 1, placeholder: Int = 0) {
    Glide.with(context).load(url)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius)).placeholder(placeholder))
            .into(this)
}

/**
 * Loads a drawable resource id instead of a URL, with the same crop and corner handling as the URL
 * version.
 */
fun ImageView.loadImage(id: Int = 0, radius: Int = 1, placeholder: Int = 0) {
    Glide.with(context).load(id)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius)).placeholder(placeholder))
            .into(this)
}
