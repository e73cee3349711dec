/*
 * Implements ServiceCallbacks on top of CommandWrapper and adds no members of its own.
 */
package command

import commandapi.CommandHandler
import app.service.ServiceCallbacks

class SecondaryCommandWrapper(commandHandler: CommandHandler) : CommandWrapper(commandHandler), ServiceCallbacks
