// Stand-in for the image loader under its shrunk name (Picasso): hands each request on to Picasso 2.5.2.
package com.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

public class ac {
    // Picasso holds targets weakly; each one is kept here until its answer arrives.
    private static final Set<Target> PENDING = new HashSet<>();

    private final Picasso picasso;

    private ac(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ac a(Context context) {
        return new ac(Picasso.with(context));
    }

    public Request a(String path) {
        return new Request(picasso.load(path));
    }

    public static final class Request {
        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        public void a(ImageView target) {
            creator.into(target);
        }

        public void a(final ap target) {
            Target held = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    PENDING.remove(this);
                    target.onBitmapLoaded$dc1124d(bitmap);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    PENDING.remove(this);
                    target.onBitmapFailed$130e17e7();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            PENDING.add(held);
            creator.into(held);
        }
    }
}
