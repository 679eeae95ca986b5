package butterknife.sample;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class InjectTarget$$ViewInjector<T extends InjectTarget> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, Ids.TITLE, "field 'title'"),
                Ids.TITLE, "field 'title'");
    }

    @Override
    public void reset(T target) {
        target.title = null;
    }
}
