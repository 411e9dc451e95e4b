/*
 * Helpers that set a view's visibility and inflate a layout into a ViewGroup, unattached by
 * default; makeGoneOf exposes makeGone as a plain function.
 */
package au.com.mivalix.presentation.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

@JvmName("makeGoneOf")
fun makeGone(view: View) = view.makeGone()

fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)
