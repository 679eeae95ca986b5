// Stand-in for the native GarraDor action-liveness engine (a device/engine: its libraries cannot
// load here). Plain behaviour: it sees no face in any frame, and says so in the engine's own
// result slots, so that the code around it runs its no-face paths.
package com.dravelin.FaceSDK;

import com.dravelin.facedetectv1small.LiveError;

public final class FaceGarraDor {
    private FaceGarraDor() {
    }

    public static int initGarraDor(int channels, int cropFaceWidth, int[] args) {
        return 0;
    }

    public static int THIDInitGarraDorChannel(int channel, int[] args) {
        return 0;
    }

    public static int THIDSetMethod(int channel, int[] method, int length) {
        return 0;
    }

    /**
     * One frame: io[0] is the mode (1 = find faces, 2 = live state, 0 = both), io[1] the step.
     * Mode 1 answers 0 faces in io[2]; otherwise live state 0, status 0 and the result code
     * NoFace go in io[0..2]; a second-step query (io[1] 6) answers NoError in io[3].
     */
    public static int garraDor(byte[] frame, int[] io) {
        int mode = io[0];
        if (io[1] == 6) {
            io[3] = LiveError.NoError.ordinal();
            return 0;
        }
        if (mode == 1) {
            io[2] = 0;
        } else {
            io[0] = 0;
            io[1] = 0;
            io[2] = LiveError.NoFace.ordinal();
        }
        return 0;
    }

    /** A still image: io[2] answers 0 faces. */
    public static int jniGarraDorProcess(byte[] gray, int[] io) {
        io[2] = 0;
        return 0;
    }
}
