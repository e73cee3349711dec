package app.view;

import android.text.Spanned;
import android.widget.TextView;

public class TextViews {

	/**
	 * Compares characters only, so two texts that differ only in spans count as equal.
	 */
	private static boolean differs(CharSequence a, CharSequence b) {
		if ((a == null) != (b == null)) {
			return true;
		}
		if (a == null) {
			return false; // Both must also be null
		}
		int length = a.length();
		if (length != b.length()) {
			return true;
		}

		for (int i = 0; i < length; i++) {
			if (a.charAt(i) != b.charAt(i)) {
				return true;
			}
		}
		return false;
	}

	public static void setTextIfChanged(TextView view, CharSequence text) {
		final CharSequence previous = view.getText();

		// Return quickly if the new value is referentially equal or null replaces empty text
		if (text == previous || (text == null && previous.length() == 0)) {
			return;
		}

		if (text instanceof Spanned) {
			// Spanned text is compared with equals, so a change in spans still triggers setText.
			if (text.equals(previous)) {
				return;
			}
		} else if (!differs(text, previous)) {
			return;
		}

		view.setText(text);
	}

}
