/*
 * Implements RemotePackageService by turning each call into a JSON command, sending it through the
 * shared CommandHandler and parsing the reply. Both methods follow the same chain: serialize the
 * command, log the outgoing text, execute it, log the reply, then decode a Command.Result.
 */
package command

import android.os.RemoteException
import app.service.RemotePackageService
import app.tracing.Loggable
import com.cydatia.core.client.detail.Command
import com.cydatia.core.client.detail.fromString
import commandapi.CommandHandler

class DeviceCommandWrapper(commandHandler: CommandHandler) : CommandWrapper(commandHandler), RemotePackageService, Loggable {
    @Throws(RemoteException::class)
    override fun getImei(): String? {
        // A null from any step (serialization, execute or decoding) ends the chain, and the method
        // returns null.
        return Command.toJson(Command.GetImei())?.also {
            debug("-> : $it")
        }?.let { input: String ->
            commandHandler.execute(input)?.also {
                debug("<- : $it")
            }
        }?.let {
            // Results whose success flag is false are dropped, so a failed call and a missing
            // reply both surface as null.
            Command.Result.fromString<Command.GetImei, String>(it)?.takeIf { it.success }?.value
        }
    }

    @Throws(RemoteException::class)
    override fun grantRuntimePermissions(packageName: String): Unit? {
        return Command.toJson(Command.GrantRuntimePermissions(packageName))?.also {
            debug("-> : $it")
        }?.let { input: String ->
            commandHandler.execute(input)?.also {
                debug("<- : $it")
            }
        }?.let {
            // The same success filter applies here, so callers get null rather than Unit when the
            // permission grant reports failure.
            Command.Result.fromString<Command.GrantRuntimePermissions, Unit>(it)?.takeIf { it.success }?.value
        }
    }
}
