/*
 * Routes an incoming Intent through a permission check. In onCreate it checks every permission
 * listed by permissionContainer. When all are granted, it copies the action, data, type and extras
 * into an Intent for the first mapped Activity whose action set contains the incoming action, and
 * launches it for a result. When a permission is missing or the array is null, it sends the same
 * Intent contents, plus the container and this class's canonical name, to
 * PermissionsNeededActivity in a cleared task and finishes. A RESULT_OK from the destination is
 * passed back to this Activity's own caller before finishing.
 */
package com.prireria.uilibrary.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * [InterstitialParentActivity] checks the permissions of [permissionContainer] and then forwards the incoming [Intent]
 * either to the mapped destination [Activity] or to [PermissionsNeededActivity].
 */
internal abstract class InterstitialParentActivity : AppCompatActivity() {

    abstract val permissionContainer: PermissionContainer

    /**
     * Returns a list of associations from [Activity] to a set of [Intent] Actions that should result in launching the particular [Activity].
     */
    abstract fun onResolveActivityClassMapping(): Map<Class<out Activity>, Set<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked once per creation, and this decides which of the two branches below runs.
        val permissionGranted = hasAllPermissions(permissionContainer.permissionArray)
        // The incoming Intent's parts are captured first so that either branch can rebuild an
        // equivalent Intent aimed at a different Activity.
        val intentAction = intent.action
        val intentData = intent.data
        val intentType = intent.type
        val intentExtras = intent.extras

        when (permissionGranted) {
            true -> {
                // Map iteration order settles ties: if two entries contain the same action, the
                // first entry returned wins. A null action finds no match.
                val destinationActivityClass = onResolveActivityClassMapping().entries.firstOrNull { entry ->
                    intentAction in entry.value
                }?.key

                // When no entry matches, the elvis branch throws a RuntimeException instead of
                // silently finishing.
                destinationActivityClass?.let { nonNullDestinationActivityClass ->
                    Intent(this, nonNullDestinationActivityClass).apply {
                        action = intentAction
                        setDataAndType(intentData, intentType)
                        intentExtras?.let { putExtras(it) }
                        // The launcher is registered during onCreate, and its callback,
                        // handleActivityResult, decides whether this Activity reports a result
                        // before finishing.
                        registerResultLauncher().launch(this)
                    }
                } ?: throw RuntimeException(
                    "Destination Activity cannot be NULL. " +
                            "Ensure onResolveActivityClassMapping method contains complete mapping of all Intent Filters to Destination Activity."
                )
            }
            false -> Intent(this, PermissionsNeededActivity::class.java).apply {
                // NO_HISTORY keeps PermissionsNeededActivity off the back stack once it is left,
                // and NEW_TASK together with CLEAR_TASK starts it in a task with the existing
                // activities removed.
                flags = (Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK)

                putExtra("PERMISSION_CONTAINER_PARAM", permissionContainer)
                // ::class resolves at runtime, so this passes the concrete subclass's canonical
                // name, not the abstract parent's.
                putExtra("CALLER_ACTIVITY_CLASS_NAME_PARAM", this@InterstitialParentActivity::class.java.canonicalName)

                action = intentAction
                setDataAndType(intentData, intentType)
                intentExtras?.let { putExtras(it) }

                startActivity(this)
                // Finishing right after starting keeps this interstitial from staying behind the
                // permissions screen.
                finish()
            }
        }
    }

    private fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        val activity = this
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(activity, result)
        }
    }

    /**
     * Returns false for a null array or at the first permission that is not granted, and true
     * otherwise, so an empty array counts as all granted.
     */
    private fun hasAllPermissions(permissionsList: Array<String>?): Boolean {
        permissionsList?.let {
            it.forEach {
                val isPermissionGranted: Boolean = ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
                if (!isPermissionGranted) {
                    // This is a non-local return out of the inline forEach lambda, so it exits
                    // hasAllPermissions directly.
                    return false
                }
            }
        } ?: return false

        return true
    }

    companion object {
        /**
         * Only RESULT_OK forwards the result code and data. Any other result just finishes,
         * leaving this Activity's default result, RESULT_CANCELED, for its caller.
         */
        private fun handleActivityResult(activity: InterstitialParentActivity, result: ActivityResult) {
            if (RESULT_OK == result.resultCode) {
                activity.setResult(result.resultCode, result.data)
                activity.finish()
            } else {
                activity.finish()
            }
        }
    }
}
