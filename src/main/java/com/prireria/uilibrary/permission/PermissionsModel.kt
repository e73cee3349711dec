/*
 * Holds the permissions to request, the texts and image resource shown for each one, and a
 * technical support number, and moves them across a Parcel. Reading must mirror writing exactly:
 * first the string list, then the item count, then each RequestedPermissionData in turn, then the
 * support number. The nested Creator likewise reads each item's six fields in the order
 * writeToParcel wrote them.
 */
package com.prireria.uilibrary.permission

import android.os.Parcel
import android.os.Parcelable

data class PermissionsModel(
    val permissionList: ArrayList<String>,
    val permissionDataList: ArrayList<RequestedPermissionData>,
    val technicalSupportNumber: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionsModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(permissionList)
        // The count written ahead of the items tells createFromParcel how many items to read back.
        dest.writeInt(permissionDataList.size)
        permissionDataList.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(technicalSupportNumber)
    }

    data class RequestedPermissionData(
        val permissionNotRequestedText: String,
        val permissionRequestedOnceText: String,
        val permissionRequestedMoreThanOnceText: String,
        val footNoteText: String,
        val permission: String,
        val permissionImageResourceId: Int
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RequestedPermissionData> = Creator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(permissionNotRequestedText)
            dest.writeString(permissionRequestedOnceText)
            dest.writeString(permissionRequestedMoreThanOnceText)
            dest.writeString(footNoteText)
            dest.writeString(permission)
            // The image resource id is written last, after the five strings, and createFromParcel
            // reads it last to match.
            dest.writeInt(permissionImageResourceId)
        }

        class Creator : Parcelable.Creator<RequestedPermissionData> {
            override fun createFromParcel(source: Parcel): RequestedPermissionData {
                // Each readString() is asserted non-null with !!, so a null string in the parcel
                // throws NullPointerException instead of producing an item.
                return RequestedPermissionData(
                    permissionNotRequestedText = source.readString()!!,
                    permissionRequestedOnceText = source.readString()!!,
                    permissionRequestedMoreThanOnceText = source.readString()!!,
                    footNoteText = source.readString()!!,
                    permission = source.readString()!!,
                    permissionImageResourceId = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<RequestedPermissionData?> {
                return arrayOfNulls(size)
            }
        }
    }

    internal class Creator : Parcelable.Creator<PermissionsModel> {
        override fun createFromParcel(source: Parcel): PermissionsModel {
            // Reads back the list that writeStringList wrote, and !! rejects a null list.
            val permissionArrayList = source.createStringArrayList()!!
            val dataSize = source.readInt()
            val requestedPermissionDataArrayList = ArrayList<RequestedPermissionData>(dataSize)
            // For example, a count of 3 reads three items and leaves the parcel positioned at the
            // support number.
            repeat(dataSize) {
                RequestedPermissionData.CREATOR.createFromParcel(source).apply {
                    requestedPermissionDataArrayList.add(this)
                }
            }
            // This is read last, after every item, matching the write order.
            val technicalSupportString =  source.readString()!!

            return PermissionsModel(
                    permissionArrayList,
                    requestedPermissionDataArrayList,
                    technicalSupportString
            )
        }

        override fun newArray(size: Int): Array<PermissionsModel?> {
            return arrayOfNulls(size)
        }
    }
}
