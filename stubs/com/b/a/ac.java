// Stand-in for the image loader (Picasso under its obfuscated names): hands on to Picasso 2.5.2.
package com.b.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

public final class ac {
    private final Picasso picasso;

    private ac(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ac a(Context context) {
        return new ac(Picasso.with(context));
    }

    public au a(String url) {
        return new au(this.picasso.load(url));
    }
}
