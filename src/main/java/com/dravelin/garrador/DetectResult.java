package com.dravelin.garrador;

import com.dravelin.facedetectv1small.LiveError;

/**
 * The outcome of the previous frame: its error, the live state and the action it was checked for.
 */
public class DetectResult {
    public LiveError liveError;
    public LiveError error;
    public int state;
    public int methodId;
}
