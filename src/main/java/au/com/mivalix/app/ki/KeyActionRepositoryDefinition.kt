/*
 * Creates a KeyActionRepositoryImpl whenever Koin invokes it, taking the key action data source
 * from the module's container and ignoring any passed parameters.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.data.datasource.KeyActionDataSource
import au.com.mivalix.app.data.repository.KeyActionRepositoryImpl

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class KeyActionRepositoryDefinition(private val module: ModuleDefinition) :
    (ParameterList) -> KeyActionRepositoryImpl {

    override fun invoke(parameterList: ParameterList) = KeyActionRepositoryImpl(
        module.koinContext.get<KeyActionDataSource>()
    )

}
