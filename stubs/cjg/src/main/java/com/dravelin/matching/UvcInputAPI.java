// Stand-in for the native GarraDor action-liveness engine (a device/engine: its libraries cannot
// load here). Plain behaviour: it sees no face in any frame, and says so in the engine's own
// result slots, so that the code around it runs its no-face paths.
// Input from a USB camera: off here.
package com.dravelin.matching;

public final class UvcInputAPI {
    public static boolean uvcMode = false;

    private UvcInputAPI() {
    }

    public static int UVCYuvtoRgb(int width, int height, byte[] yuv, byte[] rgb) {
        return -1;
    }
}
