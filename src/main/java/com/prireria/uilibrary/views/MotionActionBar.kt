/*
 * Pairs an action bar's header with a search field inside a MotionLayout. Search opens only after
 * setSearch has given the search button the shared listener, which animates to the end state and
 * toggles the keyboard. The close button is wired from construction and returns the bar to the
 * start. Completing a transition in either direction focuses the search field, and clearing the
 * text notifies any watcher added through setSearch.
 */
package com.prireria.uilibrary.views

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout

import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.motion.widget.MotionLayout

import com.prireria.uilibrary.R
import com.prireria.uilibrary.databinding.ActionBarMotionBinding

class MotionActionBar : RelativeLayout {
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(
        context,
        attrs
    ) {
        binding = ActionBarMotionBinding.inflate(LayoutInflater.from(this.context), this, true)
        // setupListeners needs binding, so it runs only after inflation; it wires the close button
        // and the transition callbacks but not the search button.
        setupListeners()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = ActionBarMotionBinding.inflate(LayoutInflater.from(this.context), this, true)
        setupListeners()
    }

    @VisibleForTesting
    private val binding: ActionBarMotionBinding

    /**
     * One shared listener: after the base class's haptic feedback it runs the motion layout to
     * its end, then toggles the soft keyboard.
     */
    private val listener = object : ViewHapticFeedbackListener() {
        override fun onClick(view: View) {
            super.onClick(view)
            binding.motionLayout.transitionToEnd()
            toggleKeyboard(view)
        }
    }

    private fun setupListeners() {
        binding.run {
            // Closing clears the text, hides the keyboard using the root's window token, then
            // runs the transition back to its start.
            closeSearchButton.setOnClickListener { clearSearch(root) }
            motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
                override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

                // Only a completed transition does anything: the search field takes focus; the other
                // callbacks are empty.
                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    searchEdit.requestFocus()
                }
            })
        }
    }

    /**
     * toggleSoftInput flips the keyboard's current state, so a search click while the keyboard is
     * showing hides it; a service that is not an InputMethodManager is ignored by the as? cast.
     */
    private fun toggleKeyboard(view: View) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
            (it as? InputMethodManager)?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
    }

    /**
     * This needs the view's window token; the close handler passes the bound root view.
     */
    private fun hideKeyboard(view: View) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
            (it as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun clearSearch(view: View) {
        binding.run {
            // Clearing the Editable reports the change to attached TextWatchers, so a watcher sees
            // an empty query before the bar closes.
            searchEdit.text.clear()
            hideKeyboard(view)
            motionLayout.transitionToStart()
        }
    }

    /**
     * The click listener is replaced on each call, but watchers accumulate: calling this twice
     * leaves two watchers receiving every edit.
     */
    fun setSearch(watcher: TextWatcher) {
        binding.searchButton.setOnClickListener(listener)
        binding.searchEdit.addTextChangedListener(watcher)
    }

    /**
     * Unlike HeroView's title, this keeps the header's visibility as laid out and only sets the
     * text and the color resource, which is white by default.
     */
    fun setHeaderWithColor(header: String, color: Int = R.color.white) {
        binding.titleActionBar.let {
            it.text = header
            it.setTextColor(it.context.getColor(color))
        }
    }

    fun setTitle(header: String) {
        setHeaderWithColor(header)
    }

    fun setSearchHintText(stringId: Int) {
        binding.searchEdit.setHint(stringId)
    }
}
