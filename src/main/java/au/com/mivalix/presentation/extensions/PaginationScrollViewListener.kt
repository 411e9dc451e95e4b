/*
 * Turns scroll events from a NestedScrollView that holds a RecyclerView into calls that request
 * the next page. Subclasses report the loading and last-page state and do the loading. A request
 * starts only once the scroll view has reached the bottom and every item up to the end of the list
 * has been laid out.
 */
package au.com.mivalix.presentation.extensions

import android.util.Log

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

abstract class PaginationScrollViewListener(private val layoutManager: LinearLayoutManager) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

        val visibleItemCount: Int = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition =
            layoutManager.findFirstVisibleItemPosition()

        Log.e("Scroll", "" + v?.canScrollVertically(1) + "")

        v.let {
            if (it != null) {
                // Load the next page once the view can no longer scroll down
                if (!it.canScrollVertically(1)) {
                    // Skips the request while a page is already loading or once the last page has
                    // arrived, so repeated scroll events at the bottom start only one request.
                    if (!isLoading() && !isLastPage()) {
                        // With 5 visible children, a first visible position of 15 and 20 items, 5
                        // + 15 >= 20 holds. A page is then requested if there are also at least
                        // TempVar.per_page items.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= TempVar.per_page
                        ) {
                            loadMoreItems()
                        }


                    }
                }
            } else {
                throw NullPointerException()
            }
        }


    }

    protected abstract fun loadMoreItems()
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
}
