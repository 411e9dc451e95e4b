package au.com.mivalix.presentation.extensions

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * Conversion from PX to DPI.
 * @return A float value to represent dPi equivalent to px value
 */
fun Float.pxToDp(): Float = this / (Resources.getSystem().displayMetrics.densityDpi / 160f)

/**
 * Conversion from DP to PX.
 * @return A float value to represent px equivalent to dPi
 */
fun Int.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

/**
 * Uses this context's display metrics. For example, 16f at density 2.0 gives 32f pixels.
 */
fun Float.dipsToPix(context: Context): Float {
    val resources = context.resources
    return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics
    )
}

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Float = dp.dpToPx()
