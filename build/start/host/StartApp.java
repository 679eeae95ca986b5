package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts an app the way the system does: Robolectric creates the Application named by the
 * manifest, then the launcher Activity is resolved from its MAIN/LAUNCHER intent filter and
 * launched. The user grants the permissions the app asks for. Each screen the app moves on to
 * is launched in turn; the texts of each screen are printed and a screenshot of each is saved
 * under target/start; with -Dstart.runs=2 the app is launched a second time, as after a
 * restart. The servers named by the system property start.servers (classes with a static
 * start() method) are started first.
 *
 * Run: mvn -pl APP -am test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dtest.redirect=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final int SCREENS = Integer.getInteger("start.screens", 3);
    private static final long WAIT_MS = Long.getLong("start.waitMs", 3000);
    private static final int RUNS = Integer.getInteger("start.runs", 1);

    @Test
    public void start() throws Exception {
        for (String server : System.getProperty("start.servers", "").split(",")) {
            if (!server.trim().isEmpty()) {
                Class.forName(server.trim()).getMethod("start").invoke(null);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            ShadowApplication shadowApp = shadowOf(app);
            shadowApp.grantPermissions(info.requestedPermissions);
        }
        File dir = new File("target/start");
        dir.mkdirs();
        PrintStream out = new PrintStream(new FileOutputStream(new File(dir, "screens.txt")), true, "UTF-8");
        System.out.println("Application: " + app.getClass().getName());
        for (int run = 1; run <= RUNS; run++) {
            Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
            for (int screen = 1; screen <= SCREENS && intent != null; screen++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WAIT_MS));
                String name = (RUNS > 1 ? "run " + run + ", " : "") + "screen " + screen;
                String report = name + ": " + type.getName() + "\n" + texts(activity.getWindow().getDecorView(), "");
                System.out.print(report);
                out.print(report);
                File png = new File(dir, (RUNS > 1 ? run + "-" : "") + screen + "-" + type.getSimpleName() + ".png");
                save(activity.getWindow().getDecorView(), png);
                System.out.println("  screenshot: " + png.getAbsolutePath());
                intent = next(activity, pm);
            }
        }
        out.close();
    }

    /** The next Activity the screen started; an implicit intent is resolved as the system does. */
    private static Intent next(Activity activity, PackageManager pm) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) {
                android.content.pm.ResolveInfo info = pm.resolveActivity(intent, 0);
                if (info == null || info.activityInfo == null) {
                    continue;
                }
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
            return intent;
        }
        return null;
    }

    private static String texts(View view, String indent) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                sb.append("  ").append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                sb.append("  [").append(hint).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(texts(group.getChildAt(i), indent));
            }
        }
        return sb.toString();
    }

    private static void save(View root, File png) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
