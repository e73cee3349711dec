/*
 * Builds a themed Context for a view. wrapWithThemeOverlay resolves materialThemeOverlay from the
 * view's attributes and default style, and wraps the context in a ContextThemeWrapper with that
 * overlay. It then applies the view's own theme attribute over the overlay. Both private resolvers
 * read one TypedArray and recycle it before returning.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayHelper {

    /**
     * Index 0 is android:theme and index 1 is the library's theme attribute, matching the
     * getResourceId calls below.
     */
    private static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    private static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    private static int resolveThemeResId(Context context, AttributeSet attributeSet) {
        int currentTheme;
        TypedArray a = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int androidThemeId = a.getResourceId(0, 0);
        int appCompatThemeId = a.getResourceId(1, 0);
        a.recycle();

        // android:theme wins when both are set, and 0 comes back when neither is.
        if (androidThemeId != 0) {
            currentTheme = androidThemeId;
        } else {
            currentTheme = appCompatThemeId;
        }
        return currentTheme;
    }

    private static int resolveOverlayResId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int overlayId;
        TypedArray a = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        overlayId = a.getResourceId(0, 0);
        a.recycle();
        return overlayId;
    }

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int overlayThemeId = resolveOverlayResId(context, attributeSet, defStyleAttr, defStyleRes);

        // A wrapper whose theme already is this overlay is returned as is, so the same overlay is
        // not wrapped twice.
        boolean alreadyWrapped = (context instanceof ContextThemeWrapper)
                && ((ContextThemeWrapper) context).getThemeResId() == overlayThemeId;

        // With no overlay resolved (0), or an equal wrapper already in place, the given context is
        // returned unchanged.
        if (overlayThemeId != 0 && !alreadyWrapped) {

            Context contextThemeWrapper = new ContextThemeWrapper(context, overlayThemeId);

            int themeResId = resolveThemeResId(context, attributeSet);
            // the view's own theme attribute is applied on top of the overlay
            if (themeResId != 0) {
                // force=true lets the view's theme override values the overlay already set.
                contextThemeWrapper.getTheme().applyStyle(themeResId, true);
            }
            return contextThemeWrapper;
        }

        return context;
    }
}
