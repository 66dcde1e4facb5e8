// Stand-in for the image loader's bitmap target under its shrunk name (Picasso's Target).
package com.b.a;

import android.graphics.Bitmap;

public interface ap {
    void onBitmapLoaded$dc1124d(Bitmap bitmap);

    void onBitmapFailed$130e17e7();
}
