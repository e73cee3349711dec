/*
 * Implements RemoteCallbacks on top of CommandWrapper and adds no members of its own.
 */
package command

import commandapi.CommandHandler
import app.service.RemoteCallbacks

class GenericCommandWrapper(commandHandler: CommandHandler) : CommandWrapper(commandHandler), RemoteCallbacks
