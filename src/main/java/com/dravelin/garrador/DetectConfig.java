package com.dravelin.garrador;

/**
 * The frame size and options the detector starts with.
 */
public class DetectConfig {
    public int width;
    public int height;
    public int cropX;
    public int cropY;
    public int adjustExposure;
    public int qualityCheck;
}
