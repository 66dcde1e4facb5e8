/*
 * Converts sizes from dp to pixels and builds icon bitmaps. createIconBitmap renders any drawable
 * at the launcher's 48 dp icon size, and addAdIcon stamps an orange "AD" badge on a copy of an
 * existing bitmap.
 */
package com.nl.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class Utilities {
    public static final boolean ATLEAST_NOUGAT_MR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;

    public static int pxFromDp(int size, DisplayMetrics metrics) {
        // The dp size is scaled by the display density and rounded, e.g. 48 dp at density 1.75
        // gives 84 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics));
    }

    public static int getIconSize(Context context) {
        return pxFromDp(48, context.getResources().getDisplayMetrics());
    }

    /** Draws the drawable into a square bitmap of the launcher's icon size. */
    public static Bitmap createIconBitmap(Drawable icon, Context context) {
        int size = getIconSize(context);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints into its bounds, so without this it would draw at whatever size it
        // last had.
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        return bitmap;
    }

    /** A copy of the icon with the "AD" badge in its top right corner. */
    public static Bitmap addAdIcon(Context context, Bitmap icon) {
        // The copy is mutable because a Canvas can only draw into a mutable bitmap, and the
        // caller's bitmap is left untouched.
        Bitmap bitmap = icon.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        // The badge scales with the icon, e.g. a 120 px wide icon gives radius 24, a circle
        // centred at (96, 24) that touches the top and right edges.
        float radius = bitmap.getWidth() / 5f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(255, 152, 0));
        canvas.drawCircle(bitmap.getWidth() - radius, radius, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is as tall as the radius, and the baseline at 1.35 radius (32.4 px for radius
        // 24) puts the letters roughly in the circle's middle.
        canvas.drawText("AD", bitmap.getWidth() - radius, radius * 1.35f, paint);
        return bitmap;
    }
}
