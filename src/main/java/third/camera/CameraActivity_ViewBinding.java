/*
 * Connects CameraActivity to its layout. The constructor looks up two views into the activity's
 * fields and wires three buttons to changeCamera, takePicture and back. The view2131296467-style
 * fields keep those buttons so that unbind can detach their listeners before it clears every
 * reference it set. unbind may run only once.
 */
package third.camera;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder {
        protected T target;

        private View view2131296467;
        private View view2131296844;
        private View view2131296846;

        /**
         * Each findRequired call fails, naming the given field or method in its message, if the id
         * is missing from source, so the layout must contain all five ids.
         */
        public CameraActivity_ViewBinding(final T target, View source) {
                this.target = target;

                View view;
                target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
                target.bg_cover = Utils.findRequiredView(source, R.id.bg_cover, "field 'bg_cover'");
                view = Utils.findRequiredView(source, R.id.image_change_camera, "method 'changeCamera'");
                view2131296846 = view;
                // A debouncing listener keeps quick repeated taps from each reaching the activity.
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clicked) {
                                target.changeCamera();
                        }
                });
                view = Utils.findRequiredView(source, R.id.btn_take_picture, "method 'takePicture'");
                view2131296467 = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clicked) {
                                target.takePicture();
                        }
                });
                view = Utils.findRequiredView(source, R.id.image_camera_back, "method 'back'");
                view2131296844 = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clicked) {
                                target.back();
                        }
                });
        }

        @Override
        public void unbind() {
                T target = this.target;
                // A second unbind finds target null and throws instead of touching views that are
                // already cleared.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");

                target.rl_top = null;
                target.bg_cover = null;

                view2131296846.setOnClickListener(null);
                view2131296846 = null;
                view2131296467.setOnClickListener(null);
                view2131296467 = null;
                view2131296844.setOnClickListener(null);
                view2131296844 = null;

                // Cleared last, so it acts as the marker that the check at the top of unbind
                // relies on.
                this.target = null;
        }
}
