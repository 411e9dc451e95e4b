/*
 * Switches a screen's filter controls between an active and an inactive look: an implementer
 * supplies a filter icon, a clear-filters layout and text, and optionally a menu item, and any of
 * them may be null because every call is null-safe. initFilterViews should run first; it hides the
 * clear layout and routes taps on the clear view to onFilterClear. onFilterResult then sets icons
 * and clear-layout visibility from whether a filter is applied.
 */
package au.com.mivalix.app.presentation.filter

import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import au.com.mivalix.R
import au.com.mivalix.presentation.extensions.makeGone
import au.com.mivalix.presentation.extensions.makeVisible

interface Filter {

    fun clearView(): TextView?
    fun clearLayout(): ConstraintLayout?
    fun filterImage(): ImageView?
    fun removeTopPadding(): Boolean {
        return false
    }

    /**
     * Returning null by default means menu icon updates are skipped unless an implementer
     * overrides this.
     */
    fun clearMenuItem(): MenuItem? {
        return null
    }

    /**
     * The views are reset to the inactive state before the callback runs, so the callback sees the
     * cleared look.
     */
    fun onFilterClear(callback: () -> Unit) {
        filterImage()?.setImageResource(R.drawable.ic_nb_filter)
        clearLayout()?.makeGone()
        clearMenuItem()?.setIcon(R.drawable.ic_nb_filter)
        callback.invoke()
    }

    fun onFilterResult(active: Boolean) {
        if (active) {
            filterImage()?.setImageResource(R.drawable.ic_nb_filter_active)
            clearLayout()?.makeVisible()
            clearMenuItem()?.setIcon(R.drawable.ic_nb_filter_active)
        } else {
            filterImage()?.setImageResource(R.drawable.ic_nb_filter)
            clearLayout()?.makeGone()
            clearMenuItem()?.setIcon(R.drawable.ic_nb_filter)
        }
    }

    fun initFilterViews(clearCallback: () -> Unit) {
        clearLayout()?.makeGone()
        clearView()?.setOnClickListener {
            onFilterClear(clearCallback)
        }
        if (removeTopPadding()) {
            // The padding change is posted to the view's message queue instead of applied
            // immediately; only the top padding becomes 0 and the other sides keep their current
            // values.
            clearLayout()?.post {
                clearLayout()?.setPadding(
                    clearLayout()?.paddingLeft ?: 0,
                    0,
                    clearLayout()?.paddingRight ?: 0,
                    clearLayout()?.paddingBottom ?: 0
                )
            }
        }
    }
}
