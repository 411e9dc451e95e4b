// Stand-in for the Koin 1.0 API (not served by any registry here): the Android context in definitions.
package org.koin.android.ext.koin

import android.app.Application
import android.content.Context
import org.koin.dsl.context.ModuleDefinition

fun ModuleDefinition.androidContext(): Context = koinContext.get()

fun ModuleDefinition.androidApplication(): Application = koinContext.get()
