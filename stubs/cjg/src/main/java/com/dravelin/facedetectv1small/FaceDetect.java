// Stand-in for the native GarraDor action-liveness engine (a device/engine: its libraries cannot
// load here). Plain behaviour: it sees no face in any frame, and says so in the engine's own
// result slots, so that the code around it runs its no-face paths.
// The face finder: grey conversion and brightness are plain arithmetic; finding faces is the
// engine's, and finds none.
package com.dravelin.facedetectv1small;

import android.graphics.Rect;

public class FaceDetect {
    public int init() {
        return 0;
    }

    /** RGBA bytes to grey (no source leaves the grey buffer as it is). */
    public void rgbToGray(byte[] rgba, byte[] gray, int width, int height) {
        if (rgba == null || gray == null) {
            return;
        }
        int n = Math.min(width * height, Math.min(gray.length, rgba.length / 4));
        for (int i = 0; i < n; i++) {
            int r = rgba[i * 4] & 0xff;
            int g = rgba[i * 4 + 1] & 0xff;
            int b = rgba[i * 4 + 2] & 0xff;
            gray[i] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
        }
    }

    /** count[0] goes in as the room in faces and comes back as the faces found: none. */
    public int detectFaces(int channel, byte[] gray, int width, int height, Rect area, int minFace, int maxFace,
            FaceRect[] faces, int[] count) {
        count[0] = 0;
        return 0;
    }

    /** The mean grey of the rect {left, top, right, bottom} (all of the image when it is empty). */
    public int computeFaceInfo(byte[] gray, int[] rect, FaceInfo info, int width, int height) {
        int left = rect[0], top = rect[1], right = rect[2], bottom = rect[3];
        if (right <= left || bottom <= top) {
            left = 0;
            top = 0;
            right = width;
            bottom = height;
        }
        long sum = 0;
        int count = 0;
        for (int y = Math.max(top, 0); y < Math.min(bottom, height); y++) {
            for (int x = Math.max(left, 0); x < Math.min(right, width); x++) {
                int i = y * width + x;
                if (i < gray.length) {
                    sum += gray[i] & 0xff;
                    count++;
                }
            }
        }
        info.brightness = count == 0 ? 0 : (int) (sum / count);
        return 0;
    }
}
