/*
 * Chooses a command wrapper by the exact requested class. RemotePackageService, ServiceCallbacks
 * and RemoteCallbacks each map to their own wrapper around the given handler, and any other class
 * throws UnsupportedOperationException. The lambda can be read from anywhere but reassigned only
 * from inside the companion.
 */
package command

import commandapi.CommandHandler
import app.service.RemoteCallbacks
import app.service.RemotePackageService
import app.service.ServiceCallbacks
import kotlin.reflect.KClass

interface CommandFactory {
    companion object {
        // Creates the wrapper for the requested command interface.
        var factory: (KClass<*>, CommandHandler) -> CommandFactory = f@ { clazz: KClass<*>, commandHandler: CommandHandler ->
            return@f when {
                clazz == RemotePackageService::class -> DeviceCommandWrapper(commandHandler)
                clazz == ServiceCallbacks::class -> SecondaryCommandWrapper(commandHandler)
                clazz == RemoteCallbacks::class -> GenericCommandWrapper(commandHandler)
                else -> throw UnsupportedOperationException("Unknown class: ${clazz.qualifiedName}")
            }
        }
            private set
    }
}
