package butterknife.sample;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindingTarget_ViewBinding<T extends BindingTarget> implements Unbinder {
    protected T target;
    private View button;

    public BindingTarget_ViewBinding(final T target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, Ids.TITLE, "field 'title'", TextView.class);
        button = Utils.findRequiredView(source, Ids.BUTTON, "method 'onButton'");
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButton();
            }
        });
    }

    @Override
    public void unbind() {
        target.title = null;
        button.setOnClickListener(null);
        target = null;
    }
}
