/*
 * Custom action bar that inflates its layout into itself and starts with the title, option button
 * and search button hidden. Each becomes visible only when its setter is called. Opening search
 * hides the bar container, shows the search container, focuses the box and forces the keyboard up.
 * Closing it clears the text, brings the bar back and hides the keyboard.
 */
package com.prireria.uilibrary.views

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout

import com.prireria.uilibrary.R
import com.prireria.uilibrary.databinding.ActionBarBinding

class ActionBar : RelativeLayout {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) :
        super(context, attrs, defStyle)

    /**
     * Initializers and init blocks run in declaration order, so binding is inflated, attached to
     * this view, before hideDefaultViews runs.
     */
    internal val binding: ActionBarBinding =
        ActionBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        hideDefaultViews()
    }

    fun setOptionButton(optionText: String, listener: View.OnClickListener?) {
        binding.optionButton.apply {
            visibility = View.VISIBLE
            setOnClickListener(listener)
            text = optionText
        }
    }

    /**
     * color is a color resource id resolved with getColor, not a raw ARGB value; it defaults to
     * white.
     */
    fun setTitleWithColor(header: String, color: Int = R.color.white) {
        binding.titleActionBar.apply {
            visibility = View.VISIBLE
            text = header
            setTextColor(context.getColor(color))
        }
    }

    fun setSearch(watcher: TextWatcher) {
        binding.searchButton.apply {
            visibility = View.VISIBLE
            setOnClickListener(getSearchListener())
        }
        // Each call adds one more watcher, and every one of them receives text changes, including
        // the clear done by closeSearch.
        binding.searchBox.addTextChangedListener(watcher)
    }

    private fun getSearchListener(): ViewHapticFeedbackListener {
        return object : ViewHapticFeedbackListener() {
            override fun onClick(view: View) {
                super.onClick(view)

                binding.actionBarContainer.visibility = View.GONE

                binding.searchContainer.visibility = View.VISIBLE
                binding.searchBox.requestFocus()
                showKeyboard(view)

                // Set again on every open; setOnClickListener keeps only the latest listener.
                binding.searchCloseButton.setOnClickListener {
                    closeSearch(view)
                }
            }
        }
    }

    private fun showKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which closeSearch does
        // with this view's window token.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun closeSearch(view: View) {
        binding.searchBox.text.clear()
        binding.searchContainer.visibility = View.GONE
        binding.actionBarContainer.visibility = View.VISIBLE

        hideKeyboard(view)
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun hideDefaultViews() {
        binding.titleActionBar.visibility = View.GONE
        binding.optionButton.visibility = View.GONE
        binding.searchButton.visibility = View.GONE
    }

    fun setActionBarBackground(color: Int) {
        binding.actionBarRoot.setBackgroundColor(context.getColor(color))
    }

    fun setTitle(header: String) {
        setTitleWithColor(header)
    }
}
