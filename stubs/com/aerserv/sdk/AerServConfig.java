// Stand-in for the AerServ banner configuration: a placement and its event listener.
package com.aerserv.sdk;

import android.content.Context;

public class AerServConfig {
    final String placement;
    AerServEventListener listener;

    public AerServConfig(Context context, String placement) {
        this.placement = placement;
    }

    public AerServConfig setEventListener(AerServEventListener listener) {
        this.listener = listener;
        return this;
    }
}
