/*
 * Turns an installed app's launcher icon into a 200-pixel square bitmap that is clipped to a
 * chiclet shape and overlaid with a chiclet badge. getAppIconBitmap picks a path by drawable type:
 * plain bitmaps are scaled by density, adaptive icons are flattened from their background and
 * foreground layers, and anything else, or an unknown package, falls back to a solid colour
 * square. Every path ends in maskWithChiclet, which clips the image to the chiclet background
 * shape, and then in addChicletBadge. loadDrawableByName is a separate lookup of a drawable
 * resource by its name.
 */
package helpers

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import kotlin.math.max
import app.tracing.Logger
import com.prireria.uilibrary.R

object AppIconLoader {


    /**
     * Loads a drawable from resources by name, then returns it.
     * @param icon name of the drawable resource.
     * @param context the current [Context] of the application (any will do)
     * @return the resource drawable or null if it wasn't found.
     */
    fun loadDrawableByName(icon: String, context: Context): Drawable? {
        val res = context.resources
        val packageName = context.packageName
        val id = res.getIdentifier(icon, "drawable", packageName)
        // getIdentifier returns 0 when the package has no drawable of that name, so that case
        // yields null.
        if (id == 0) {
            return null
        }
        return ContextCompat.getDrawable(context, id)
    }


    private fun layerFrom(adaptiveIcon: AdaptiveIconDrawable): LayerDrawable {

        // Only the background and foreground layers are kept, in that order, so the foreground
        // draws on top.
        val layers = arrayOf(
                adaptiveIcon.background,
                adaptiveIcon.foreground
        )

        return LayerDrawable(layers)
    }

    private fun drawOntoBackground(bmp: Bitmap,
                                   context: Context
    ): Bitmap {
        val backgroundBmp = createBackgroundBitmap(context)
        // Drawing the icon over a solid appIcon_systemColor square fills its transparent pixels,
        // so the SRC_IN step shows that colour instead of holes.
        Canvas(backgroundBmp).drawBitmap(bmp, 0f, 0f, Paint())
        return backgroundBmp
    }

    private fun renderAdaptiveIcon(layerDrawable: LayerDrawable, context: Context): Bitmap {
        return addChicletBadge(chicletFromDrawable(layerDrawable, context), context)
    }


    private fun buildChiclet(bitmap: Bitmap, context: Context): Bitmap {
        val density = context.resources.displayMetrics.densityDpi
        // Converts the maxSize edge by the ratio of bitmap density to device density, with a floor
        // of 1 pixel: a 480 dpi bitmap on a 480 dpi screen gives 200, and a 160 dpi bitmap on a
        // 480 dpi screen gives 160 * 200 / 480 = 66.
        val finalBitmapPixelSize = max(bitmap.density * maxSize / density,
                1)
        val scaledBitmapIcon =
                bitmap.scaled(finalBitmapPixelSize, finalBitmapPixelSize)
        return addChicletBadge(maskWithChiclet(scaledBitmapIcon, context), context)
    }

    private fun chicletFromBitmapDrawable(bitmapDrawable: BitmapDrawable, context: Context): Bitmap {
        val icon = bitmapDrawable.bitmap

        return buildChiclet(icon, context)
    }

    private fun maskWithChiclet(
            bmp: Bitmap,
            context: Context
    ): Bitmap {
        val b = createEmptyBitmap(maxSize, maxSize)
        val c = Canvas(b)
        val p = Paint(Paint.ANTI_ALIAS_FLAG)

        drawChicletBackground(c, p, context)

        // SRC_IN keeps the source only where the chiclet background already has alpha, so the
        // background must be drawn first to clip the icon to its shape.
        p.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        c.drawBitmap(drawOntoBackground(bmp, context), 0f, 0f, p)

        return b
    }

    private fun chicletFromDrawable(drawable: Drawable, context: Context): Bitmap {
        return maskWithChiclet(renderDrawable(drawable), context)
    }

    private fun addChicletBadge(bitmap: Bitmap, context: Context): Bitmap {
        // Canvas needs a mutable bitmap, so the badge is drawn on a mutable ARGB_8888 copy.
        val mutableBitmap = copyToMutable(bitmap)
        val c = Canvas(mutableBitmap)
        val badge = ContextCompat.getDrawable(context, R.drawable.ic_chiclet)
        if (badge != null) {
            val maxW = c.width
            val maxH = c.height
            badge.setBounds(0, 0, maxW, maxH)
            badge.draw(c)
        }

        // A missing badge is only logged, and the unbadged copy is still returned.
        if (badge == null) Logger.warn(this::class.java, "Unable to get ic_chiclet drawable")

        return mutableBitmap
    }

    private fun drawChicletBackground(c: Canvas, p: Paint, context: Context) {
        p.color = context.getColor(R.color.appIcon_backgroundColor)
        val backgroundBitmap = loadChicletBitmap(context)
        c.drawBitmap(backgroundBitmap, 0f, 0f, p)
    }

    private fun copyToMutable(bitmap: Bitmap): Bitmap {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true)
    }

    private fun renderDrawable(drawable: Drawable): Bitmap {
        val bmp = createEmptyBitmap(maxSize, maxSize)
        val c = Canvas(bmp)

        val width = c.width
        val height = c.height
        if (width > 0 && height > 0) {
            drawable.setBounds(0, 0, width, height)
            drawable.draw(c)
        }
        return bmp
    }

    private fun createBackgroundBitmap(context: Context): Bitmap {
        val backgroundColor = context.getColor(R.color.appIcon_systemColor)
        val bgBitmap = createEmptyBitmap(maxSize, maxSize)
        bgBitmap.eraseColor(backgroundColor)
        return bgBitmap
    }

    private fun createEmptyBitmap(width: Int, height: Int): Bitmap {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }


    private fun Bitmap.scaled(newWidth: Int, newHeight: Int): Bitmap {
        return Bitmap.createScaledBitmap(this, newWidth, newHeight, true)
    }

    private fun loadChicletBitmap(context: Context): Bitmap {
        val bmp = createEmptyBitmap(maxSize, maxSize)
        val c = Canvas(bmp)
        // The non-null assertion throws if ic_chicletbg can't be loaded, whereas the badge is
        // optional.
        val bgDrawable = ContextCompat.getDrawable(context, R.drawable.ic_chicletbg)!!
        bgDrawable.setBounds(0, 0, c.width, c.height)
        bgDrawable.draw(c)
        return bmp
    }

    fun getAppIconBitmap(
            packageManager: PackageManager,
            packageName: String,
            context: Context
    ): Bitmap {
        return try {
            // Any drawable that is neither a BitmapDrawable nor an AdaptiveIconDrawable is not
            // rendered; the fallback square is used instead.
            when (val icon = packageManager.getApplicationIcon(packageName)) {
                is BitmapDrawable -> chicletFromBitmapDrawable(icon, context)
                is AdaptiveIconDrawable -> renderAdaptiveIcon(layerFrom(icon), context)
                else -> buildChiclet(createBackgroundBitmap(context), context)
            }
        } catch (nnfe: PackageManager.NameNotFoundException) {
            Logger.warnCause(
                    this::class.java, nnfe
            )
            // An unknown package still yields a chiclet, built the same way as the fallback case.
            buildChiclet(createBackgroundBitmap(context), context)
        }
    }

    /**
     * Edge length in pixels of every working bitmap.
     */
    private const val maxSize = 200
}
