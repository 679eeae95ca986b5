// Stand-in for the native GarraDor action-liveness engine (a device/engine: its libraries cannot
// load here). Plain behaviour: it sees no face in any frame, and says so in the engine's own
// result slots, so that the code around it runs its no-face paths.
// The actions, by the index the liveness config gives them.
package com.dravelin.facedetectv1small;

public enum LiveMode {
    KeepStill, NodHead, ShakeHead, Blink, OpenMouth, LookLeft, Check3D, LookRight, RaiseHead, Gaze;

    public static LiveMode[] all() {
        return values();
    }
}
