package command

import android.os.RemoteException
import com.cydatia.core.client.detail.Command
import commandapi.CommandHandler
import commandapi.DeviceCommands
import logging.log

class DeviceCommandWrapper(commandHandler: CommandHandler) : CommandWrapper(commandHandler), DeviceCommands {
    @Throws(RemoteException::class)
    override fun getImei(): String? {
        return Command.serialize(Command.GetImei())?.also {
            "-> : $it".log()
        }?.let { input: String ->
            commandHandler.execute(input)?.also {
                "<- : $it".log()
            }
        }?.let {
            Command.Result.fromString<Command.GetImei, String>(it)?.takeIf { it.isSuccess }?.value
        }
    }

    @Throws(RemoteException::class)
    override fun grantRuntimePermissions(packageName: String): Unit? {
        return Command.serialize(Command.GrantRuntimePermissions(packageName))?.also {
            "-> : $it".log()
        }?.let { input: String ->
            commandHandler.execute(input)?.also {
                "<- : $it".log()
            }
        }?.let {
            Command.Result.fromString<Command.GrantRuntimePermissions, Unit>(it)?.takeIf { it.isSuccess }?.value
        }
    }
}
