/*
 * Drives the UI library's dialogs, views and permission screen under Robolectric, mostly on a
 * plain AppCompatActivity. Each test sets a component's properties, then shows it or attaches it,
 * then finds its children by id to click them and check their visibility, text or motion state.
 * Some tests call Device.idle or idle the main looper before inspecting results that arrive later.
 * Motion transitions are advanced by drawing the layout with real sleeps in between. The last two
 * tests launch PermissionsNeededActivity itself, one with a permission container passed in its
 * intent and one that checks its font scale.
 */
package com.prireria.uilibrary

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import com.prireria.uilibrary.components.dialog.ConfirmDialog
import com.prireria.uilibrary.components.dialog.TourDialog
import com.prireria.uilibrary.components.options.IOnOptionClicked
import com.prireria.uilibrary.components.options.OptionModel
import com.prireria.uilibrary.components.options.OptionsDialog
import com.prireria.uilibrary.components.options.ToastDialog
import com.prireria.uilibrary.permission.PermissionContainer
import com.prireria.uilibrary.permission.PermissionsModel
import com.prireria.uilibrary.permission.PermissionsModel.RequestedPermissionData
import com.prireria.uilibrary.permission.PermissionsNeededActivity
import com.prireria.uilibrary.views.ActionBar
import com.prireria.uilibrary.views.ConfirmationView
import com.prireria.uilibrary.views.EmptyRecyclerView
import com.prireria.uilibrary.views.FragmentNextButtonView
import com.prireria.uilibrary.views.HeroContent
import com.prireria.uilibrary.views.HeroView
import com.prireria.uilibrary.views.LoadingSpinner
import com.prireria.uilibrary.views.MotionActionBar
import com.prireria.uilibrary.views.PrimaryButtonWithIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Device
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UiLibraryTest {
    /**
     * Built lazily, so only tests that touch it create an activity. setup() takes it through its
     * lifecycle up to resumed.
     */
    private val activity: AppCompatActivity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Test
    fun aConfirmDialogConfirmsWithItsNegativeButtonAndCanKeepOnlyOne() {
        val clicks = mutableListOf<String>()
        // Texts and listeners are all set before show, which is when the dialog's views are
        // filled.
        val dialog = ConfirmDialog(activity).apply {
            dialogTitle = "Remove apps?"
            confirmText = "Remove"
            cancelText = "Cancel"
            confirmListener = View.OnClickListener { clicks.add("confirm") }
            cancelListener = View.OnClickListener { clicks.add("cancel") }
        }
        dialog.show()
        // No message was set, so the message view is expected to be gone.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_message).visibility)
        // The negative button is expected to run confirmListener and dismiss the dialog, because
        // the final list records "confirm" for this click.
        dialog.findViewById<Button>(R.id.negative_button).performClick()
        assertFalse(dialog.isShowing)

        // With twoButtons false the negative button is hidden. The positive button is then
        // expected to run cancelListener, which adds "close" after "confirm".
        val single = ConfirmDialog(activity).apply { twoButtons = false; cancelListener = View.OnClickListener { clicks.add("close") } }
        single.show()
        assertEquals(View.GONE, single.findViewById<View>(R.id.negative_button).visibility)
        single.findViewById<Button>(R.id.positive_button).performClick()
        assertEquals(listOf("confirm", "close"), clicks)
    }

    @Test
    fun aTourDialogRunsItsSecondButton() {
        var started = false
        val dialog = TourDialog(activity).apply {
            heading = "Welcome"
            secondButtonText = "Start tour"
            secondButtonListener = View.OnClickListener { started = true }
        }
        dialog.show()
        assertEquals("Welcome", dialog.findViewById<TextView>(R.id.dialog_title).text.toString())
        // secondButtonText and secondButtonListener are expected to drive the positive button,
        // which runs the listener and dismisses the dialog.
        dialog.findViewById<Button>(R.id.positive_button).performClick()
        assertTrue(started)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theOptionsDialogShowsItsOptionsAndRunsTheChosenOne() {
        var chosen = ""
        val dialog = OptionsDialog(activity, "Options", true)
        dialog.show()
        // Options are set after show, and each action closes over its own name. Device.idle is
        // called before the recycler's children are counted.
        dialog.setOptions(listOf("Help", "Settings").map { name ->
            OptionModel().apply { title = name; action = IOnOptionClicked { chosen = name } }
        })
        Device.idle()
        val rows = dialog.findViewById<RecyclerView>(R.id.optionRecycler)
        assertEquals(2, rows.childCount)
        // Clicking the second row must run only the action of the option titled "Settings".
        rows.getChildAt(1).performClick()
        assertEquals("Settings", chosen)
        // The footer option_button is expected to dismiss the dialog.
        dialog.findViewById<Button>(R.id.option_button).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aToastDialogClosesWhenItsTimeRunsOut() {
        // The five-second duration is expected to become a progress bar max of 5000, which is
        // milliseconds. Idling the main looper for six seconds passes the timeout, after which the
        // toast must no longer be showing.
        val toast = ToastDialog(activity, null, "Update applied", "Done", Duration.ofSeconds(5))
        toast.show()
        assertEquals(5000, toast.binding.timerProgressBar.max)
        assertTrue(toast.isShowing)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertFalse(toast.isShowing)
    }

    @Test
    fun theHeroShowsItsTitleAndSwitchesItsTransition() {
        // The hero is made the content view so that it has a window before its title and
        // transitions are used.
        val hero = HeroView(activity, null)
        activity.setContentView(hero)
        hero.setTitle("Home")
        assertEquals(View.VISIBLE, hero.title.visibility)
        val motion = hero.findViewById<MotionLayout>(R.id.hero_root_view)
        // Each call is expected to retarget the motion layout's end state: first to the
        // urgent-response constraint set, then back to end. Only the target is checked, not a
        // finished animation.
        hero.transitionToUrgentResponse()
        assertEquals(R.id.end_with_urgent_response_button, motion.endState)
        hero.transitionToDefault()
        assertEquals(R.id.end, motion.endState)
    }

    /**
     * A do-nothing watcher, since setSearch needs one but these tests only check how the search
     * opens and closes.
     */
    private val watcher = object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: android.text.Editable?) {}
    }

    /** Lets a motion layout's transition run: it moves as it is drawn, by the real clock. */
    private fun runTransition(motion: MotionLayout) {
        // Measures at exactly 480 px wide with a height of at most 200 and lays the layout out, so
        // the transition has a size to work with.
        motion.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        motion.layout(0, 0, 480, motion.measuredHeight)
        // Three draws 200 ms apart give the transition about 600 ms of wall time to reach its
        // state. A longer transition would need more rounds.
        repeat(3) {
            motion.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 200, android.graphics.Bitmap.Config.ARGB_8888)))
            Thread.sleep(200)
        }
    }

    @Test
    fun theActionBarsOpenAndCloseTheirSearch() {
        val bar = ActionBar(activity, null)
        activity.setContentView(bar)
        bar.setTitle("Add apps")
        bar.setSearch(watcher)
        // Clicking search shows the search container. Closing it must hide the container and also
        // clear the typed "ma".
        bar.findViewById<View>(R.id.search_button).performClick()
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.search_container).visibility)
        bar.findViewById<EditText>(R.id.search_box).setText("ma")
        bar.findViewById<View>(R.id.search_close).performClick()
        assertEquals(View.GONE, bar.findViewById<View>(R.id.search_container).visibility)
        assertEquals("", bar.findViewById<EditText>(R.id.search_box).text.toString())

        val motionBar = MotionActionBar(activity, null)
        activity.setContentView(motionBar)
        motionBar.setSearch(watcher)
        // The motion layout is the bar's first child. The search button runs it toward end and
        // close_search_button runs it back to start, and each is settled by runTransition before
        // currentState is read.
        val motion = motionBar.getChildAt(0) as MotionLayout
        motionBar.findViewById<View>(R.id.search_button).performClick()
        runTransition(motion)
        assertEquals(R.id.end, motion.currentState)
        motionBar.findViewById<View>(R.id.close_search_button).performClick()
        runTransition(motion)
        assertEquals(R.id.start, motion.currentState)
    }

    @Test
    fun anEmptyRecyclerViewShowsItsEmptyView() {
        val empty = TextView(activity)
        // With zero items the empty view shows and the list is gone. One item plus
        // notifyDataSetChanged swaps them, and clearing plus notifyItemRemoved shows the empty
        // view again, so removals are observed as well as full refreshes.
        val list = EmptyRecyclerView(activity, null).apply { setEmptyView(empty) }
        val items = mutableListOf<String>()
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = items.size
        }
        list.adapter = adapter
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, list.visibility)
        items.add("Mail")
        adapter.notifyDataSetChanged()
        assertEquals(View.GONE, empty.visibility)
        assertEquals(View.VISIBLE, list.visibility)
        items.clear()
        adapter.notifyItemRemoved(0)
        assertEquals(View.VISIBLE, empty.visibility)
    }

    @Test
    fun aConfirmationViewTakesItsTextsFromItsAttributes() {
        // The attribute set supplies primary_text and secondary_text, which are expected on
        // reorder_button and cancel_button respectively.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.primary_text, "Save").addAttribute(R.attr.secondary_text, "Cancel").build()
        val view = ConfirmationView(activity, attrs)
        assertEquals("Save", view.findViewById<Button>(R.id.reorder_button).text.toString())
        assertEquals("Cancel", view.findViewById<Button>(R.id.cancel_button).text.toString())

        val plain = ConfirmationView(activity, null)
        val secondary = plain.findViewById<Button>(R.id.cancel_button)
        // Hiding and then showing the primary button must leave the secondary button with the
        // layout params it had before.
        val params = secondary.layoutParams
        plain.setVisibilityPrimaryButton(View.GONE)
        plain.setVisibilityPrimaryButton(View.VISIBLE)
        assertEquals(params, secondary.layoutParams)
    }

    @Test
    fun theSmallerViewsShowWhatTheyAreGiven() {
        // Each small view is built without attributes and checked only for what its setter sets.
        val content = HeroContent(activity, null).apply { setTitle("Help") }
        assertEquals(View.VISIBLE, content.findViewById<View>(R.id.title_action_bar).visibility)
        val spinner = LoadingSpinner(activity, null).apply { setLoadingTitle("Loading") }
        assertEquals("Loading", spinner.findViewById<TextView>(R.id.loading_text_view).text.toString())
        assertEquals(View.VISIBLE, spinner.findViewById<View>(R.id.loading_text_view).visibility)
        val next = FragmentNextButtonView(activity, null).apply { setPrimaryText("Next"); setSecondaryText("Skip") }
        assertEquals("Next", next.findViewById<TextView>(R.id.btn_text).text.toString())
        assertEquals("Skip", next.findViewById<Button>(R.id.skip_button).text.toString())
        val button = PrimaryButtonWithIcon(activity, null).apply { setButtonIcon(ColorDrawable(Color.RED)) }
        assertEquals(View.VISIBLE, button.findViewById<View>(R.id.icon_image_view).visibility)
        // An android:background attribute naming a colour resource is expected to give the button
        // a ColorDrawable background.
        val styled = PrimaryButtonWithIcon(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.background, "@color/white").build())
        assertTrue(styled.background is ColorDrawable)
    }

    @Test
    fun thePermissionScreenAsksForTheMissingPermissionAndOffersSupportWhenDenied() {
        // Per the assertions below, the first string is shown as the informational text with its
        // bold markup rendered rather than printed, the third replaces it after a denial, and the
        // fourth is the footnote.
        val data = RequestedPermissionData("<b>Allow calls</b>", "Please allow", "Allow it in the settings",
            "Needed to call", Manifest.permission.CALL_PHONE, R.drawable.ic_help)
        // The container lists CALL_PHONE as needed and holds one data entry for it. The activity
        // reads it from the intent extra PERMISSION_CONTAINER_PARAM.
        val container = PermissionContainer(PermissionsModel(arrayListOf(Manifest.permission.CALL_PHONE), arrayListOf(data), "8005550100"))
        val screen = Robolectric.buildActivity(PermissionsNeededActivity::class.java,
            Intent().putExtra("PERMISSION_CONTAINER_PARAM", container)).setup().get()
        Device.idle()
        assertEquals("Allow calls", screen.findViewById<TextView>(R.id.informationalText).text.toString())
        assertEquals("Needed to call", screen.findViewById<TextView>(R.id.footNoteText).text.toString())

        // Next must request only CALL_PHONE. A denial is then fed back with the same request code,
        // after which the call-support button appears and the informational text switches to the
        // settings hint.
        screen.findViewById<View>(R.id.next_button).performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), request.requestedPermissions.toList())
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.call_support_button).visibility)
        assertEquals("Allow it in the settings", screen.findViewById<TextView>(R.id.informationalText).text.toString())
    }

    @Test
    fun aFontScaledScreenIgnoresTheSystemFontSize() {
        // Raises the application's font scale to 1.5 before launch. The activity's own
        // configuration is expected back at 1.0 and its scaled density equal to its density, so
        // text does not grow with the system setting.
        Device.app.resources.configuration.fontScale = 1.5f
        val screen = Robolectric.buildActivity(PermissionsNeededActivity::class.java).setup().get()
        assertEquals(1.0f, screen.resources.configuration.fontScale)
        assertEquals(screen.resources.displayMetrics.density, screen.resources.displayMetrics.scaledDensity)
    }
}
