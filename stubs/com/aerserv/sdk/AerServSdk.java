// Stand-in for the AerServ SDK entry point: nothing to set up here.
package com.aerserv.sdk;

import android.content.Context;

public class AerServSdk {
    public static void init(Context context, String appId) {
    }
}
