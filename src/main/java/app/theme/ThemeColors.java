/*
 * Static helpers that resolve theme color attributes and combine colors with alpha. Resolution
 * comes in two kinds. getColorOrDefault returns a fallback when the attribute is missing, while
 * getColor and getViewColor throw. layerViewColors chains the parts: it resolves two attributes to
 * colors, scales the overlay's alpha by a fraction in layerWithAlpha, then draws it over the
 * background in layer.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public class ThemeColors {

    // Scales the color's existing alpha channel by alpha / 255
    public static int compositeAlpha(int color, int alpha) {
        // Integer division rounds down. Example: color alpha 200 and alpha 128 give 200 * 128 /
        // 255 = 100.
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    public static int getColorOrDefault(Context context, int attr, int fallback) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        // resolve returns null when the theme lacks the attribute, and then the fallback is used.
        return value != null ? value.data : fallback;
    }

    public static int getViewColorOrDefault(View view, int attr, int fallback) {
        return getColorOrDefault(view.getContext(), attr, fallback);
    }

    public static boolean isColorLight(int color) {
        // Only fully transparent black, value 0, is excluded. Other colors are light when their
        // relative luminance is above 0.5; white has 1.0 and counts as light.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
    }

    public static int layer(int background, int overlay) {
        // The overlay is the foreground argument, so it is drawn on top of the background.
        return ColorUtils.compositeColors(overlay, background);
    }

    public static int layerWithAlpha(int background, int overlay, float fraction) {
        // Apply fractional transparency to overlay before combining it with the background color
        overlay = ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * fraction));

        return layer(background, overlay);
    }

    public static int layerViewColors(View view, int background, int overlay, float fraction) {
        // Get the actual color values from the current theme
        background = getViewColor(view, background);
        overlay = getViewColor(view, overlay);

        // Combine the two using the target fractional transparency level
        return layerWithAlpha(background, overlay, fraction);
    }

    public static int getColor(Context context, int colorAttr, String colorTag) {
        // Throws when the attribute is not in the theme, and colorTag is used in the error
        // message.
        return MaterialAttributes.resolveOrThrow(context, colorAttr, colorTag);
    }

    public static int getViewColor(View view, int attr) {
        return MaterialAttributes.resolveOrThrow(view, attr);
    }
}
