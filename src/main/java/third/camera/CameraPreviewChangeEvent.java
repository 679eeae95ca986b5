package third.camera;

/**
 * The camera preview's size on screen, so the camera screen can fit its bars to it.
 */
public class CameraPreviewChangeEvent {

    private final int width;
    private final int height;

    public CameraPreviewChangeEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
