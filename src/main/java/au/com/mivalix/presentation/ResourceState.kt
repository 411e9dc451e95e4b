package au.com.mivalix.presentation

/**
 * Possible states of a [Resource].
 * */

public sealed class ResourceState {
    /**
     * Singletons, so states compare by identity and a when over them can be exhaustive.
     */
    object LOADING : ResourceState()
    object SUCCESS : ResourceState()
    object ERROR : ResourceState()
}
