package launcher

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.bindings.TwoButtonBinding

/**
 * A popup card with a title, a text and two buttons, shown over the home screen. Its arguments:
 * POPUP_TITLE, POPUP_SUBTITLE, POPUP_PRIMARY_BUTTON_TEXT, POPUP_SECONDARY_BUTTON_TEXT,
 * POPUP_TITLE_CHANGE_TEXT_SIZE (sp) and POPUP_HIDE_VIEWS, which leaves only the title.
 * The primary button leads to more information; the secondary one closes.
 */
class PopupDialogFragment : Fragment() {
    private var onPrimaryClick: ((View) -> Unit)? = null
    private var onLearnMoreClick: (() -> Unit)? = null

    /** Runs when the secondary, closing button is pressed. */
    fun setOnPrimaryClickListener(listener: (View) -> Unit) {
        onPrimaryClick = listener
    }

    /** Runs when the primary button, which leads to more information, is pressed. */
    fun setOnLearnMoreClickListener(listener: () -> Unit) {
        onLearnMoreClick = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TwoButtonBinding.inflate(inflater, container, false)
        val args = arguments ?: Bundle()
        binding.contentTitle.text = args.getString("POPUP_TITLE")
        if (args.containsKey("POPUP_TITLE_CHANGE_TEXT_SIZE")) {
            binding.contentTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, args.getFloat("POPUP_TITLE_CHANGE_TEXT_SIZE"))
        }
        binding.subtitleText.text = args.getString("POPUP_SUBTITLE")
        binding.primaryButton.text = args.getString("POPUP_PRIMARY_BUTTON_TEXT")
        binding.secondaryButton.text = args.getString("POPUP_SECONDARY_BUTTON_TEXT")
        binding.primaryButton.setOnClickListener { onLearnMoreClick?.invoke() }
        binding.secondaryButton.setOnClickListener { view -> onPrimaryClick?.invoke(view) }
        if (args.getBoolean("POPUP_HIDE_VIEWS")) {
            binding.subtitleText.visibility = View.GONE
            binding.primaryButton.visibility = View.GONE
            binding.secondaryButton.visibility = View.GONE
        }
        return binding.root
    }
}
