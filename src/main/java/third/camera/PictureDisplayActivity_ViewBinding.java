/*
 * Connects a PictureDisplayActivity to its layout: the constructor finds the image view and the
 * retry and confirm buttons inside source and routes their clicks to retryTakePicture and sure.
 * Calling unbind later removes the listeners and drops every reference.
 */
package third.camera;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class PictureDisplayActivity_ViewBinding<T extends PictureDisplayActivity> implements Unbinder {
  protected T target;

  private View retryView;//重拍

  private View sureView;//确定

  public PictureDisplayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups fail when the id is missing from source, and the quoted text names the
    // binding in that error.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_show, "field 'mImageView'", ImageView.class);
    retryView = Utils.findRequiredView(source, R.id.retry, "method 'retryTakePicture'");
    // Debouncing listener ignores rapid repeat taps, so one burst triggers a single retake.
    retryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryTakePicture();
      }
    });
    sureView = Utils.findRequiredView(source, R.id.sure, "method 'sure'");
    sureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target marks bindings already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;

    // Listeners are removed before nulling so the detached views cannot call back into the
    // activity.
    retryView.setOnClickListener(null);
    retryView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
