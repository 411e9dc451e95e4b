/*
 * Loads the view model, use case, repository and data source modules into standalone Koin,
 * returning it.
 */
package au.com.mivalix.app.ki

import org.koin.core.Koin
import org.koin.standalone.StandAloneContext

object LoadFeatureModules : () -> Koin {

    override fun invoke(): Koin {

        return StandAloneContext.loadKoinModules(listOf(viewModelModule, useCaseModule, repositoryModule, dataSourceModule))

    }

}
