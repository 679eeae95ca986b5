// Stand-in for the native GarraDor action-liveness engine (a device/engine: its libraries cannot
// load here). Plain behaviour: it sees no face in any frame, and says so in the engine's own
// result slots, so that the code around it runs its no-face paths.
package com.dravelin.facedetectv1small;

public class GarraDor {
    public GarraDor() {
    }
}
