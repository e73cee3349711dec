package app.service

import android.os.RemoteException
import command.CommandFactory

interface RemotePackageService : CommandFactory {

    /**
     * Both calls cross a binder, so callers must handle RemoteException.
     */
    @Throws(RemoteException::class)
    fun getVersion(): String

    @Throws(RemoteException::class)
    fun registerPackage(packageName: String): Unit?
}
