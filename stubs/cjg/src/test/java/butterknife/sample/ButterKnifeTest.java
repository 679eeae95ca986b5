package butterknife.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

@RunWith(RobolectricTestRunner.class)
public class ButterKnifeTest {
    private LinearLayout root;
    private TextView title;
    private Button button;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new LinearLayout(activity);
        title = new TextView(activity);
        title.setId(Ids.TITLE);
        button = new Button(activity);
        button.setId(Ids.BUTTON);
        root.addView(title);
        root.addView(button);
    }

    @Test
    public void injectRunsTheV6Injector() {
        InjectTarget target = new InjectTarget();
        ButterKnife.inject(target, root);
        assertSame(title, target.title);
    }

    @Test
    public void bindRunsTheV7ViewBinderAndItsUnbind() {
        BinderTarget target = new BinderTarget();
        Unbinder unbinder = ButterKnife.bind(target, root);
        assertSame(title, target.title);
        unbinder.unbind();
        assertNull(target.title);
    }

    @Test
    public void bindRunsTheV8BindingWithItsDebouncedClick() {
        BindingTarget target = new BindingTarget();
        ButterKnife.bind(target, root);
        assertSame(title, target.title);

        button.performClick();
        button.performClick();
        assertEquals(1, target.clicks);
        ShadowLooper.idleMainLooper();
        button.performClick();
        assertEquals(2, target.clicks);
    }

    @Test
    public void annotationsWithoutABinderAreBoundByReflection() {
        AnnotatedTarget target = new AnnotatedTarget();
        ButterKnife.inject(target, root);
        assertSame(title, target.injected);
        assertSame(title, target.bound);
        assertSame(button, target.button);
        button.performClick();
        assertSame(button, target.clicked);
    }

    @Test
    public void aMissingViewOrAWrongTypeFails() {
        try {
            ButterKnife.bind(new MissingViewTarget(), root);
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            ButterKnife.inject(new WrongTypeTarget(), root);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
