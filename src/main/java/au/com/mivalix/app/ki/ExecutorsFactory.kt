/*
 * Hands Koin the single top-level executors value, so every call returns the same AppExecutors.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.core.AppExecutors

import org.koin.core.parameter.ParameterList

internal object ExecutorsFactory : (ParameterList) -> AppExecutors {
    override fun invoke(it: ParameterList): AppExecutors {
        return executors
    }
}
