/*
 * Format pattern where %s takes a base ending in "/" and %d an integer, e.g. base plus
 * "pages/home/7".
 */
package au.com.mivalix.presentation

object WebUrls {

    const val HOME = "%spages/home/%d"
}
