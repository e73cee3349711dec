/*
 * Binder-backed package operations; each call may throw RemoteException when the remote side
 * fails.
 */
package app.service

import android.os.RemoteException
import command.CommandFactory

interface RemotePackageService : CommandFactory {

    @Throws(RemoteException::class)
    fun getImei(): String?

    @Throws(RemoteException::class)
    fun grantRuntimePermissions(packageName: String): Unit?
}
