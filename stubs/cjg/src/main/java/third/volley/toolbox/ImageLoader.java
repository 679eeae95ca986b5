// Volley's ImageLoader under the package name that the app's copy of Volley had (not in the
// tree): Volley is served, and this hands on to it. Its listener and container speak of
// third.volley types; a listener is a Volley listener too, so Volley's calls reach it.
package third.volley.toolbox;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.RequestQueue;

import third.volley.VolleyError;

public class ImageLoader extends com.android.volley.toolbox.ImageLoader {

    public interface ImageListener extends com.android.volley.toolbox.ImageLoader.ImageListener {
        void onResponse(ImageContainer response, boolean isImmediate);

        void onErrorResponse(VolleyError error);

        @Override
        default void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean isImmediate) {
            onResponse(new ImageContainer(response), isImmediate);
        }

        @Override
        default void onErrorResponse(com.android.volley.VolleyError error) {
            onErrorResponse(VolleyError.from(error));
        }
    }

    /** A load in progress or done: its bitmap once there, and a way to cancel it. */
    public static class ImageContainer {
        private final com.android.volley.toolbox.ImageLoader.ImageContainer mContainer;

        ImageContainer(com.android.volley.toolbox.ImageLoader.ImageContainer container) {
            mContainer = container;
        }

        public Bitmap getBitmap() {
            return mContainer.getBitmap();
        }

        public String getRequestUrl() {
            return mContainer.getRequestUrl();
        }

        public void cancelRequest() {
            mContainer.cancelRequest();
        }
    }

    public ImageLoader(RequestQueue queue, ImageCache imageCache) {
        super(queue, imageCache);
    }

    public ImageContainer get(String requestUrl, ImageListener listener) {
        return new ImageContainer(super.get(requestUrl, listener));
    }

    public ImageContainer get(String requestUrl, ImageListener listener, int maxWidth, int maxHeight) {
        return new ImageContainer(super.get(requestUrl, listener, maxWidth, maxHeight));
    }

    /** Shows the default image, then the loaded one, or the error image on failure. */
    public static ImageListener getImageListener(final ImageView view, final int defaultImageResId,
            final int errorImageResId) {
        return new ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorImageResId != 0) {
                    view.setImageResource(errorImageResId);
                }
            }

            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    view.setImageBitmap(response.getBitmap());
                } else if (defaultImageResId != 0) {
                    view.setImageResource(defaultImageResId);
                }
            }
        };
    }
}
