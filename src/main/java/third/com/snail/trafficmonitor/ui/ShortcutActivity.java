package third.com.snail.trafficmonitor.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import third.com.snail.trafficmonitor.engine.util.process.ImportantProcessUtil;
import third.com.snail.trafficmonitor.ui.widget.RiseNumberTextview.RiseNumberTextView;

/**
 * The memory clean shortcut: ends the background processes of other apps and shows the memory
 * that freed, the memory now available and the total.
 */
public class ShortcutActivity extends Activity {

    private static final long MB = 1024 * 1024;

    ImageView ivMemoryClean;
    RiseNumberTextView saveNumber;
    RiseNumberTextView availNumber;
    TextView saveUnit;
    TextView availUnit;
    TextView totalNumber;
    TextView availableMemory;
    LinearLayout numberLayout;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engine_activity_memory_clean);
        unbinder = ButterKnife.bind(this);

        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        long before = availableMemory(am);
        cleanMemory(am);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        long saved = Math.max(0, info.availMem - before);

        saveUnit.setText("MB");
        availUnit.setText("MB");
        totalNumber.setText(info.totalMem / MB + "MB");
        saveNumber.withNumber((int) (saved / MB)).start();
        availNumber.withNumber((int) (info.availMem / MB)).start();
    }

    private static long availableMemory(ActivityManager am) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem;
    }

    /**
     * Ends the background processes of every other app, except the processes that answer system
     * events (ImportantProcessUtil's lists in GlobalVar).
     */
    private void cleanMemory(ActivityManager am) {
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        ImportantProcessUtil.initprocess(this);
        List<String> important = new ArrayList<String>(GlobalVar.getInstance().getListMainValue());
        important.addAll(GlobalVar.getInstance().getListAppWidgetValue());
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == Process.myPid() || process.pkgList == null
                    || process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                    || important.contains(process.processName)) {
                continue;
            }
            for (String pkg : process.pkgList) {
                am.killBackgroundProcesses(pkg);
            }
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
