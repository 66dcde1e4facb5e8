// Stand-in for Picasso's Target under its obfuscated name.
package com.b.a;

import android.graphics.Bitmap;

public interface ap {
    void onBitmapLoaded$dc1124d(Bitmap bitmap);

    void onBitmapFailed$130e17e7();
}
