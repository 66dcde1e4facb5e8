// Stand-in for the Mintegral SDK: keeps the preload requests it is given.
package com.mintegral.msdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MIntegralSDK {
    private final List<Map<String, Object>> preloads = new ArrayList<>();

    public void preload(Map<String, Object> properties) {
        // Only records the request, where the real SDK starts loading ads.
        preloads.add(properties);
    }

    public List<Map<String, Object>> getPreloads() {
        return preloads;
    }
}
