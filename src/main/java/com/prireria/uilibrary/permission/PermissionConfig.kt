/*
 * Defines a closed set of permission categories as singleton objects, because the private
 * constructor allows subclasses only inside this class.
 */
package com.prireria.uilibrary.permission

abstract class PermissionConfig private constructor() {
    object Contact : PermissionConfig()

    object Voicemail : PermissionConfig()

    object CallHistory : PermissionConfig()
}
