// Part of the build's answer to the support library beside androidx (see libs/cjg/one-res-set.sh):
// the AppCompat layouts compiled here are androidx's, so the views they name are androidx
// classes; a support-library AppCompatActivity that inflates them through this inflater gets
// the support classes of the same names instead (the theme's viewInflaterClass names it).
package android.support.v7.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Constructor;

public class AndroidxNamesViewInflater extends AppCompatViewInflater {
    private static final String[][] PACKAGES = {
            {"androidx.appcompat.widget.", "android.support.v7.widget."},
            {"androidx.appcompat.view.menu.", "android.support.v7.view.menu."},
            {"androidx.appcompat.app.", "android.support.v7.app."},
            {"androidx.core.widget.", "android.support.v4.widget."},
    };

    @Override
    protected View createView(Context context, String name, AttributeSet attrs) {
        for (String[] pair : PACKAGES) {
            if (name.startsWith(pair[0])) {
                String supportName = pair[1] + name.substring(pair[0].length());
                try {
                    Constructor<? extends View> constructor = Class.forName(supportName, false,
                            context.getClassLoader()).asSubclass(View.class)
                            .getConstructor(Context.class, AttributeSet.class);
                    return constructor.newInstance(context, attrs);
                } catch (ReflectiveOperationException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /** Makes activity inflate through this class: call before the activity's super.onCreate. */
    public static void applyTo(android.app.Activity activity) {
        int style = activity.getResources().getIdentifier("SupportViewInflater", "style", activity.getPackageName());
        if (style != 0) {
            activity.getTheme().applyStyle(style, true);
        }
    }
}
