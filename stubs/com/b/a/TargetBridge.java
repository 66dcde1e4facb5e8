// Stand-in part: passes Picasso 2.5.2's Target calls to an ap, held strongly until one arrives
// (Picasso keeps targets only weakly).
package com.b.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

final class TargetBridge implements Target {
    private static final Set<TargetBridge> PENDING = new HashSet<>();
    private final ap target;

    TargetBridge(ap target) {
        this.target = target;
        PENDING.add(this);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        PENDING.remove(this);
        this.target.onBitmapLoaded$dc1124d(bitmap);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        PENDING.remove(this);
        this.target.onBitmapFailed$130e17e7();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
