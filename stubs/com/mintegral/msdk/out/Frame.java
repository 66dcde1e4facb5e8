// Stand-in for a Mintegral frame of campaigns.
package com.mintegral.msdk.out;

public class Frame {
}
