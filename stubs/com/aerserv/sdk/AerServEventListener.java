// Stand-in for the AerServ event listener.
package com.aerserv.sdk;

public interface AerServEventListener {
    void onAerServEvent(AerServEvent event);
}
