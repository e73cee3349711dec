package command

import commandapi.CommandHandler
import commandapi.SecondaryCommands

class SecondaryCommandWrapper(commandHandler: CommandHandler) : CommandWrapper(commandHandler), SecondaryCommands
