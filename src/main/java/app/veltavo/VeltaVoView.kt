/*
 * Shows the phone setup state in a dashboard card that already exists in the activity layout.
 * Tapping the card opens an alert dialog built from an inflated layout. render picks the icon,
 * texts, background color and tap action for each result, and hides the card for Success or no
 * result. createDialog inflates a layout, fills in its title and description, wires its button to
 * dismiss, and stores the inflated view in dialogView. showDialog builds the black-box variant and
 * fills in that text once the dialog is shown.
 */
package app.veltavo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.base.StateView
import com.prireria.uilibrary.R

/**
 * Updates the phone setup dialog view based on phone setup status.
 *
 * @param activity activity housing the container that the view will manipulate
 * @property container holds the contents to render in the view
 * @property icon graphic that changes depending on the status of phone setup
 * @property titleView view to display the title when the dialog is rendered
 * @property descriptionView view to display the description below the title when the dialog is rendered
 * @constructor maps layout elements
 */
class VeltaVoView(activity: AppCompatActivity) : StateView<VeltaVoResult>(activity) {
    /**
     * These four views are looked up when the object is built, so the activity's content view must
     * already contain these ids by then; the last three are searched only inside the card.
     */
    private val container: LinearLayout = activity.findViewById(R.id.linear_progress_dashboard)
    private val icon: ImageView = container.findViewById(R.id.image_icon_carousel)
    private val titleView: TextView = container.findViewById(R.id.text_name_carousel)
    private val descriptionView: TextView = container.findViewById(R.id.text_detail_carousel)
    /**
     * Each createDialog call overwrites this. It is read only in the Failed tap handler, which
     * render installs after its own createDialog call, so it is initialized by the time that
     * handler runs.
     */
    private lateinit var dialogView: View

    private fun createDialog(dialog: Int, titleString: Int, descriptionString: Int): AlertDialog {
        // Create dialog
        val inflater = LayoutInflater.from(activity)
        // The layout is inflated with no parent and not attached, because the dialog takes it
        // through setView below.
        dialogView = inflater.inflate(dialog, null, false)
        val title = dialogView.findViewById<TextView>(R.id.text_name_phone_setup_dialog)
        val description = dialogView.findViewById<TextView>(R.id.text_detail_phone_setup_dialog)
        val dialogButton = dialogView.findViewById<Button>(R.id.button_phone_setup_dialog)
        val alertDialog = AlertDialog.Builder(activity)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        // Set button
        dialogButton.setOnClickListener { view -> alertDialog.dismiss() }

        // Set title
        title.text = activity.getString(titleString)

        // Set description
        description.text = activity.getString(descriptionString)

        // Make the dialog window background transparent
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog is returned unshown, so each caller decides when to call show().
        return alertDialog
    }

    private fun showDialog(titleString: Int, descriptionString: Int, blackBoxString: Int) {
        val alertDialog = createDialog(dialog = R.layout.dialog_phone_setup_black_box, titleString = titleString, descriptionString = descriptionString)

        // The black-box text is looked up on the dialog only after show(), when its content is in
        // place; the ?. on the next lookup leaves the text unset if the id is not found.
        alertDialog.show()

        // Set black box
        val blackboxView = alertDialog.findViewById<TextView>(R.id.text_black_box)
        blackboxView?.text = activity.getString(blackBoxString)
    }

    /**
     * Sets the content of the phone setup dialog based on the
     * [result] provided to the method.
     *
     * @param result status of the phone setup
     */
    override fun render(result: VeltaVoResult?) {
        // The when is an expression whose branch result becomes the card's visibility. Every
        // visible branch also replaces the click listener, so a tap only ever runs the action for
        // the latest rendered state.
        container.visibility = when (result) {
            is VeltaVoResult.Started -> {
                icon.background = ContextCompat.getDrawable(activity, R.drawable.ic_setup)
                titleView.text = activity.getString(R.string.phone_setup_started_title)
                descriptionView.text = activity.getString( R.string.phone_setup_started_description)
                container.setBackgroundColor(ContextCompat.getColor(activity, R.color.primary_blue_dark))
                container.setOnClickListener {
                    createDialog(R.layout.dialog_phone_setup_started, R.string.phone_setup_started_title, R.string.phone_setup_started_body).show()
                }
                View.VISIBLE
            }
            is VeltaVoResult.PausedSim -> {
                icon.background = ContextCompat.getDrawable(activity, R.drawable.ic_wifi_error)
                titleView.text = activity.getString(R.string.phone_setup_paused_title)
                descriptionView.text = activity.getString( R.string.phone_setup_paused_description)
                container.setBackgroundColor(ContextCompat.getColor(activity, R.color.medium_red))
                container.setOnClickListener {
                    showDialog(R.string.phone_setup_paused_sim_title, R.string.phone_setup_paused_warning, R.string.phone_setup_paused_black_box)
                }
                View.VISIBLE
            }
            is VeltaVoResult.PausedNetwork -> {
                icon.background = ContextCompat.getDrawable(activity, R.drawable.ic_wifi_error)
                titleView.text = activity.getString(R.string.phone_setup_paused_title)
                descriptionView.text = activity.getString( R.string.phone_setup_paused_description)
                container.setBackgroundColor(ContextCompat.getColor(activity, R.color.medium_red))
                container.setOnClickListener {
                    showDialog(R.string.phone_setup_paused_network_title, R.string.phone_setup_paused_body, R.string.phone_setup_paused_black_box_network)
                }
                View.VISIBLE
            }
            is VeltaVoResult.Failed -> {
                icon.background = ContextCompat.getDrawable(activity, R.drawable.ic_wifi_error)
                titleView.text = activity.getString(R.string.phone_setup_paused_title)
                descriptionView.text = activity.getString( R.string.phone_setup_paused_description)
                // The Failed dialog is built once per render, before any tap, so repeated taps
                // reuse this one instance and its views instead of inflating a new one.
                val alertDialog = createDialog(dialog = R.layout.dialog_phone_setup_failed, titleString = R.string.phone_setup_failed_title, descriptionString = R.string.phone_setup_failed_body)
                container.setBackgroundColor(ContextCompat.getColor(activity, R.color.medium_red))
                container.setOnClickListener {
                    dialogView.invalidate()
                    alertDialog.show()

                    // Set black box
                    val blackboxView = alertDialog.findViewById<TextView>(R.id.text_black_box)
                    // The code is zero-padded to at least two digits, so 7 shows as "07" and 123
                    // stays "123". A null code shows "Unknown".
                    blackboxView?.text = result.code?.let { String.format("%02d", it) } ?: "Unknown"

                    // Set IMEI
                    val imeiView = alertDialog.findViewById<TextView>(R.id.text_imei)
                    imeiView?.text = result.imei ?: "Unknown"
                }
                View.VISIBLE
            }
            is VeltaVoResult.Success, null -> {
                // Success and null only hide the card. The texts and listener from the previous
                // state stay set but cannot be seen or tapped.
                View.GONE
            }
        }
    }
}
