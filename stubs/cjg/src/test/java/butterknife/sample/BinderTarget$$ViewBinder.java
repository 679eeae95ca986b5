package butterknife.sample;

import android.view.View;

import butterknife.ButterKnife;

public class BinderTarget$$ViewBinder<T extends BinderTarget> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = finder.findRequiredView(source, Ids.TITLE, "field 'title'");
        target.title = finder.castView(view, Ids.TITLE, "field 'title'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
    }
}
