/*
 * Base class holding the CommandHandler that the wrapper subclasses send requests through.
 */
package command

import commandapi.CommandHandler

open class CommandWrapper(val commandHandler: CommandHandler)
