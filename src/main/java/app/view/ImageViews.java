package app.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViews {

	/**
	 * A null drawable clears the view's image.
	 */
	public static void setImage(final ImageView view, final Drawable drawable) {
		view.setImageDrawable(drawable);
	}

}
