// Replacement (see ClosableSlidingLayout): a dialog at the bottom of the screen, full width,
// whose content is a ClosableSlidingLayout; sliding it down dismisses the dialog.
package third.BottomSheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;

import butterknife.ButterKnife;

public abstract class BottomSheetDialog extends Dialog {

    public BottomSheetDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
    }

    /** The sheet's list: the sheet slides only while it shows its top. */
    public abstract AbsListView getAbsListView();

    /**
     * Shows the sheet and binds the subclass's views (its @InjectView fields and @OnClick
     * methods) from it, so that they are set when this returns.
     */
    protected void setSlidingLayout(ClosableSlidingLayout layout) {
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ButterKnife.inject(this, layout);
        layout.setTarget(getAbsListView());
        layout.setSlideListener(new ClosableSlidingLayout.SlideListener() {
            @Override
            public void onClosed() {
                dismiss();
            }

            @Override
            public void onOpened() {
            }
        });
    }
}
