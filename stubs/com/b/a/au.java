// Stand-in for Picasso's request creator under its obfuscated name: hands on to Picasso 2.5.2.
package com.b.a;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public final class au {
    private final RequestCreator request;

    au(RequestCreator request) {
        this.request = request;
    }

    public void a(ImageView imageView) {
        this.request.into(imageView);
    }

    public void a(ap target) {
        this.request.into(new TargetBridge(target));
    }
}
