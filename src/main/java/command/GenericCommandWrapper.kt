package command

import commandapi.CommandHandler
import commandapi.GenericCommands

class GenericCommandWrapper(commandHandler: CommandHandler) : CommandWrapper(commandHandler), GenericCommands
