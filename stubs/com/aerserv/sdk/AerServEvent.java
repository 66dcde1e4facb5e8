// Stand-in for the AerServ ad events.
package com.aerserv.sdk;

public enum AerServEvent {
    AD_LOADED,
    AD_FAILED
}
