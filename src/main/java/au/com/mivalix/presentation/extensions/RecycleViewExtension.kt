/*
 * Switches between a RecyclerView and its empty-state text by item count.
 */
package au.com.mivalix.presentation.extensions

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setEmptyView(mEmptyView:TextView,mSize:Int){
    // A size of 0 or below shows the empty text and hides the list.
    if (mSize > 0) {
        mEmptyView.makeGone()
        this.makeVisible()
    } else {
        mEmptyView.makeVisible()
        this.makeGone()
    }
}

/**
 * Both functions compile to the same static JVM signature, so this one needs a separate JVM name.
 */
@JvmName("setEmptyViewOf")
fun setEmptyView(recyclerView: RecyclerView, emptyView: TextView, size: Int) = recyclerView.setEmptyView(emptyView, size)
