// Stand-in for the support library's ContextCompat: only the calls the app makes.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Unlike the support library, this calls Context directly, so it needs API 21 for drawables and
 * API 23 for colors.
 */
public class ContextCompat {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
