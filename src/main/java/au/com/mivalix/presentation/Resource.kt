package au.com.mivalix.presentation

/**
 * Wrapper class for work status.
 *
 * A generic class that contains data and status about loading this data.
 */
data class Resource<out T> (val state: ResourceState, val data : T? =null, val message : String? =null)
