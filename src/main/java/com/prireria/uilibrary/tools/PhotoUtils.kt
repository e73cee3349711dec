/*
 * Makes round images: an anti-aliased disc is drawn first as a mask, and the source drawn over it
 * in SRC_IN mode keeps only the pixels inside the disc.
 */
package com.prireria.uilibrary.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

object PhotoUtils {
    /**
     * A copy of [bitmap] cut to the largest circle that fits its centre.
     */
    @Suppress("UNUSED_PARAMETER")
    fun circularBitmap(context: Context, bitmap: Bitmap): Bitmap {
        val size = minOf(bitmap.width, bitmap.height)
        val circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(circle)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // The offsets centre the source: a 200 by 100 bitmap gives size 100, left -50 and top 0,
        // so its middle 100 columns fall in the circle.
        canvas.drawBitmap(bitmap, (size - bitmap.width) / 2f, (size - bitmap.height) / 2f, paint)
        return circle
    }
}
