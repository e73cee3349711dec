/*
 * Shows an explanation screen for runtime permissions that are not yet granted, using a
 * PermissionContainer read from the launching intent. onCreate reads the container, finds the
 * views, wires the three buttons and then fills the text for the first denied permission. Next
 * asks for every permission in the container through permissionLauncher, whose results go to
 * onPermissionResults. If all are granted, the activity finishes and starts the class named in the
 * intent, passing on this intent's action, data, type and extras. Otherwise it shows the rationale
 * text again, or, when the system says no rationale should be shown, swaps to the support-call and
 * settings buttons.
 */
package com.prireria.uilibrary.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spanned
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT

import com.prireria.uilibrary.R
import com.prireria.uilibrary.activities.FontScaledActivity
import com.prireria.uilibrary.views.PrimaryButtonWithIcon

class PermissionsNeededActivity : FontScaledActivity() {

    companion object

    private val tag = PermissionsNeededActivity::class.java.simpleName

    private lateinit var permissionImageView: ImageView
    private lateinit var footNoteTextView: TextView
    private lateinit var informationalTextView: TextView

    private lateinit var nextButton: PrimaryButtonWithIcon
    private lateinit var callSupportButton: PrimaryButtonWithIcon
    private lateinit var androidSettingButton: PrimaryButtonWithIcon

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so it is
     * assigned as a field initializer; the callback gets a map from permission name to granted
     * flag.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionResults(result)
        }

    /**
     * Stays null when the intent has no matching extra; the Next and call-support buttons and the
     * initial binding then do nothing.
     */
    private var permissionContainer: PermissionContainer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_needed)
        // Read under the key "PERMISSION_CONTAINER_PARAM"; a missing extra or a different key
        // leaves the container null.
        permissionContainer = intent.getParcelableExtra("PERMISSION_CONTAINER_PARAM")

        permissionImageView = findViewById(R.id.permissionImage)
        footNoteTextView = findViewById(R.id.footNoteText)
        informationalTextView = findViewById(R.id.informationalText)

        nextButton = findViewById<PrimaryButtonWithIcon>(R.id.next_button).apply {
            setPrimaryText(getString(R.string.next))
            setOnClickListener {
                requestPermissions(it)
            }
        }

        callSupportButton = findViewById<PrimaryButtonWithIcon>(R.id.call_support_button).apply {
            setPrimaryText(getString(R.string.call_support))
            background =
                ContextCompat.getDrawable(context, R.drawable.permissions_button_background)
            setOnClickListener { dialSupportNumber(it) }
        }

        androidSettingButton =
            findViewById<PrimaryButtonWithIcon>(R.id.android_setting_button).apply {
                setPrimaryText(getString(R.string.go_to_android_settings))
                setOnClickListener {
                    openAppSettings(this, it)
                }
            }

        // Must run after the findViewById calls above, because it writes into those views.
        bindPermissionData()
    }

    /**
     * Relaunches the activity named in "CALLER_ACTIVITY_CLASS_NAME_PARAM" with the same action,
     * data, type and extras this activity got. If the extra is absent nothing starts.
     * Class.forName throws ClassNotFoundException for a name that does not resolve.
     */
    private fun launchCallerActivity() {
        val callerActivityClassName: String? =
            intent.getStringExtra("CALLER_ACTIVITY_CLASS_NAME_PARAM")
        if (callerActivityClassName != null) {
            val callerActivityClass = Class.forName(callerActivityClassName)
            val intent = Intent(this, callerActivityClass)
            intent.action = getIntent().action
            // Data and type are set in one call because Intent.setData clears the type and setType
            // clears the data.
            intent.setDataAndType(getIntent().data, getIntent().type)
            getIntent().extras?.let { extras ->
                intent.putExtras(extras)
            }
            startActivity(intent)
        }
    }

    private fun requestPermissions(view: View) {
        permissionContainer?.permissionArray?.let { permissionLauncher.launch(it) }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call. The extra
     * asks the dialer to start the call on speakerphone. Nothing happens when the model or its
     * number is null.
     */
    private fun dialSupportNumber(view: View) {
        permissionContainer
            ?.permissionsModel
            ?.technicalSupportNumber?.let { number ->
                Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("android.telecom.extra.START_CALL_WITH_SPEAKERPHONE", true)
                }.also {
                    startActivity(it)
                }
            }
    }

    /**
     * Opens the system details page for this package so the user can grant the permission by hand.
     * The activity then finishes, so it is gone when the user comes back from settings.
     */
    private fun openAppSettings(view: PrimaryButtonWithIcon, it: View) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.fromParts("package", view.context.packageName, null)
        }.also {
            startActivity(it)
        }
        finish()
    }

    /**
     * filterValues keeps the false entries. For {CAMERA=true, RECORD_AUDIO=false}, RECORD_AUDIO is
     * the only one left and its screen is shown. With several denials, only the first in map order
     * is shown. An empty result map takes the else branch.
     */
    private fun onPermissionResults(result: Map<String, Boolean>) {
        val deniedPermissions =
            result.filterValues {
                it.not()
            }
        if (deniedPermissions.isNotEmpty()) {
            deniedPermissions.keys.first().also { ungrantedPermission ->
                showPermissionState(
                    shouldShowRequestPermissionRationale(
                        ungrantedPermission
                    ), ungrantedPermission
                )
            }
        } else {
            // finish only marks the activity to close, so the startActivity inside
            // launchCallerActivity still runs.
            finish()
            launchCallerActivity()
        }
    }

    /**
     * Shows the "not requested" text, footnote and image for the first permission that
     * checkSelfPermission reports as denied. When none is denied, or the container is null, the
     * layout defaults stay.
     */
    private fun bindPermissionData() {
        findUngrantedPermission()?.let { permission ->
            permissionContainer?.getRequestedPermissionData(permission)?.let { permissionData ->

                informationalTextView.text =
                    permissionData.permissionNotRequestedText.toSpannedText()
                footNoteTextView.text = permissionData.footNoteText.toSpannedText()
                permissionImageView.setImageResource(permissionData.permissionImageResourceId)

            }
        }

    }

    /**
     * permissionRequest is the value of shouldShowRequestPermissionRationale. True means the user
     * denied but may still be asked, so the "requested once" text is shown and Next stays. False
     * switches to the support and settings buttons and hides the image, Next and the footnote.
     */
    private fun showPermissionState(
        permissionRequest: Boolean,
        ungrantedPermission: String
    ) {
        if (permissionRequest) {
            Log.d(
                tag,
                "$ungrantedPermission permission requested once!"
            )
            permissionContainer?.getRequestedPermissionData(ungrantedPermission)
                ?.let { model ->
                    informationalTextView.text =
                        model.permissionRequestedOnceText.toSpannedText()
                    footNoteTextView.text = model.footNoteText.toSpannedText()
                    permissionImageView.setImageResource(model.permissionImageResourceId)
                }
        } else {
            Log.d(tag, "Permission requested more than once!")
            callSupportButton.visibility = View.VISIBLE
            androidSettingButton.visibility = View.VISIBLE

            permissionImageView.visibility = View.GONE
            nextButton.visibility = View.GONE
            footNoteTextView.visibility = View.GONE

            permissionContainer?.getRequestedPermissionData(ungrantedPermission)
                ?.let { model ->
                    informationalTextView.text =
                        model.permissionRequestedMoreThanOnceText.toSpannedText()
                }
        }
    }

    /**
     * Scans permissionsModel.permissionList, not the permissionArray that requestPermissions
     * launches. The return inside the inlined forEach leaves the whole function with the first
     * denied name. It returns null for a null model, a null list or all granted.
     */
    private fun findUngrantedPermission(): String? {
        return permissionContainer?.permissionsModel?.let {
            val permissionArray = it.permissionList
            permissionArray?.forEach { permission ->
                if (ContextCompat.checkSelfPermission(
                        this,
                        permission
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    return permission
                }
            }
            null
        }
    }

    /**
     * FROM_HTML_MODE_COMPACT parses the model strings as HTML and separates block elements with
     * single line breaks.
     */
    private fun String.toSpannedText(): Spanned {
        return HtmlCompat.fromHtml(this, FROM_HTML_MODE_COMPACT)
    }
}
