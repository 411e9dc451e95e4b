// Stand-in for the Koin 1.0 API (not served by any registry here): a module declares its
// definitions into the context it is loaded in.
package org.koin.dsl.module

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

typealias Module = (KoinContext) -> ModuleDefinition

fun module(definition: ModuleDefinition.() -> Unit): Module = { context -> ModuleDefinition(context).apply(definition) }
