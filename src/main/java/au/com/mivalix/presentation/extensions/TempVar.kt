package au.com.mivalix.presentation.extensions

/**
 * The page size that the lists ask the server for; the pagers compare the list length with it.
 */
object TempVar {
    var per_page: Int = 15
}

/** A lazy value for the main thread only, without synchronisation. */
fun <T> lazyFast(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
