/*
 * Produces KeyActionRemoteDataSourceImpl for Koin, passing it a KeyActionApi pulled from the
 * module's instance registry.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.datasource.remote.KeyActionRemoteDataSourceImpl
import au.com.mivalix.client.apis.KeyActionApi

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

// KeyActionRemoteDataSource
internal class KeyActionRemoteDataSourceFactory(
    private val thisModule: ModuleDefinition) :
    (ParameterList) -> KeyActionRemoteDataSourceImpl {
    /**
     * Ignores its parameter list; the lookup is by class with empty parameters and runs on every
     * call, and the cast throws if another type comes back.
     */
    override fun invoke(it: ParameterList):
            KeyActionRemoteDataSourceImpl {
        return KeyActionRemoteDataSourceImpl(
            keyActionApi = thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    KeyActionApi::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as KeyActionApi
        )
    }
}
