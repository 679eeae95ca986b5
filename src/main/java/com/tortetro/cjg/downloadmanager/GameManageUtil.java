package com.tortetro.cjg.downloadmanager;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.tortetro.cjg.R;

import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.util.ComUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The game manager's rules: which installed games have an update, and the service that checks
 * for updates on a timer.
 */
public class GameManageUtil {

    /** The games of the list that the store has a newer version of (isUpdate 1). */
    public static List<AppInfo> getAppInfos(Context context, List<AppInfo> appInfos) {
        List<AppInfo> out = new ArrayList<AppInfo>();
        if (appInfos == null) {
            return out;
        }
        for (AppInfo info : appInfos) {
            if (info.getIsUpdate() == 1) {
                out.add(info);
            }
        }
        return out;
    }

    public static boolean isServiceRunning(Context context) {
        return ComUtil.isServiceRunning(context, AutoCheckUpgradableGameService.class.getName());
    }

    public static void startCheckUpdateService(Context context) {
        context.startService(new Intent(context, AutoCheckUpgradableGameService.class));
    }

    /** "n games can be updated", the count in red, for the update notification. */
    public static SpannableStringBuilder getSpannableStringBuilder(Context context, String count) {
        SpannableStringBuilder builder = new SpannableStringBuilder(
                context.getString(R.string.update_notification_content_start, count));
        int start = builder.toString().indexOf(count);
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.big_red)), start,
                    start + count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** The games of the list that have an update; this app itself only if includeSelf. */
    public static List<AppInfo> getUpdateInfos(Context context, List<AppInfo> appInfos, boolean includeSelf) {
        List<AppInfo> out = getAppInfos(context, appInfos);
        if (!includeSelf) {
            for (int i = out.size() - 1; i >= 0; i--) {
                if (context.getPackageName().equals(out.get(i).getPkgName())) {
                    out.remove(i);
                }
            }
        }
        return out;
    }
}
