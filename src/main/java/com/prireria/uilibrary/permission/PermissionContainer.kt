/*
 * Wraps a PermissionsModel so it can travel as a Parcelable extra, and adds lookups over it.
 * permissionArray copies the permission list into a new array on every access, while permissionMap
 * indexes the per-permission data by permission string on first use. Parceling is delegated
 * entirely to the wrapped model.
 */
package com.prireria.uilibrary.permission

import android.os.Parcel
import android.os.Parcelable
import com.prireria.uilibrary.permission.PermissionsModel.RequestedPermissionData

internal data class PermissionContainer(
    val permissionsModel: PermissionsModel
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionContainer> = Creator()
    }

    internal val permissionArray: Array<String>
        get() = permissionsModel.permissionList.toTypedArray()
    /**
     * Built lazily on the first lookup, then reused for later lookups.
     */
    private val permissionMap: Map<String, RequestedPermissionData> by lazy { buildPermissionMap() }

    internal fun buildPermissionMap(): Map<String, RequestedPermissionData> {
        val result: MutableMap<String, RequestedPermissionData> = mutableMapOf()
        permissionsModel.permissionDataList.forEach {
            // An entry with a repeated permission overwrites the earlier one, so the last
            // duplicate wins.
            result[it.permission] = it
        }
        return result
    }

    internal fun getRequestedPermissionData(permission: String?): RequestedPermissionData? {
        // A null permission returns null without forcing the lazy map to build.
        return when (permission) {
            null -> null
            else -> permissionMap[permission]
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        permissionsModel.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<PermissionContainer> {
        override fun createFromParcel(source: Parcel): PermissionContainer {
            // Reading the model straight from the parcel matches writeToParcel, which writes only
            // the model.
            return PermissionContainer(permissionsModel = PermissionsModel.CREATOR.createFromParcel(source))
        }

        override fun newArray(size: Int): Array<PermissionContainer?> {
            return arrayOfNulls(size)
        }
    }
}
