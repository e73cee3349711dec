package command

import commandapi.CommandHandler
import commandapi.DeviceCommands
import commandapi.GenericCommands
import commandapi.SecondaryCommands
import kotlin.reflect.KClass

interface CommandFactory {
    companion object {
        // Creates the wrapper for the requested command interface.
        var factory: (KClass<*>, CommandHandler) -> CommandFactory = f@ { clazz: KClass<*>, commandHandler: CommandHandler ->
            return@f when {
                clazz == DeviceCommands::class -> DeviceCommandWrapper(commandHandler)
                clazz == SecondaryCommands::class -> SecondaryCommandWrapper(commandHandler)
                clazz == GenericCommands::class -> GenericCommandWrapper(commandHandler)
                else -> throw UnsupportedOperationException("Unknown class: ${clazz.c()}")
            }
        }
            private set
    }
}
