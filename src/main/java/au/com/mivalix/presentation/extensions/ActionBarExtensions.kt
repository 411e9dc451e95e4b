package au.com.mivalix.presentation.extensions

import android.content.Context
import androidx.appcompat.app.ActionBar

/** Sets the screen's title, the Up arrow, and whether the bar shows. */
fun ActionBar.setActionBar(context: Context, title: String, isNavigateUp: Boolean, isActionShow: Boolean) {
    this.title = title
    setDisplayHomeAsUpEnabled(isNavigateUp)
    if (isActionShow) show() else hide()
}

@JvmName("setActionBarOf")
fun setActionBar(baseActionBar: ActionBar, context: Context, title: String, isVisible: Boolean, isBack: Boolean) =
    baseActionBar.setActionBar(context, title, isBack, isVisible)
