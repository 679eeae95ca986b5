/*
 * Collects the process names of installed components that react to certain system events and
 * stores them in the GlobalVar singleton as two lists. One list covers receivers of time,
 * timezone, date and widget-update broadcasts. The other covers launcher and home handlers, call
 * activities and receivers of events such as SMS, outgoing calls, screen off and shutdown. Each
 * list is built by appending several package-manager query results and then mapping each match to
 * its process name; every call re-runs all queries.
 */
package third.com.snail.trafficmonitor.engine.util.process;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.tortetro.cjg.global.GlobalVar;

import java.util.ArrayList;
import java.util.List;

public class ImportantProcessUtil
{
    private static final String shortcutaction = "com.android.launcher.action.UNINSTALL_SHORTCUT";
    private static final String smsaction = "android.provider.Telephony.SMS_RECEIVED";
    private static final String goingcallaction = "android.intent.action.NEW_OUTGOING_CALL";
    private static final String appwidget = "android.appwidget.action.APPWIDGET_UPDATE";
    /**
     * Passed unchanged as the flags argument of every query below.
     */
    private static final int flags = 512;

    /**
     * Needs a non-null Context, because its application context supplies the PackageManager.
     */
    public static void initprocess(Context context)
    {
        PackageManager localPm = context.getApplicationContext().getPackageManager();
        // The list returned by this first query becomes the accumulator that the following addAll
        // calls extend, so the queries' results are not kept separately.
        List<ResolveInfo> alarm  = localPm.queryBroadcastReceivers(new Intent(Intent.ACTION_TIMEZONE_CHANGED),flags);//时间
        alarm.addAll(localPm.queryBroadcastReceivers(new Intent(Intent.ACTION_TIME_CHANGED),flags));
        alarm.addAll(localPm.queryBroadcastReceivers(new Intent(Intent.ACTION_TIME_TICK),flags));
        alarm.addAll(localPm.queryBroadcastReceivers(new Intent(Intent.ACTION_DATE_CHANGED),flags));
        alarm.addAll(localPm.queryBroadcastReceivers(new Intent(appwidget),flags));//部件

        List<ResolveInfo> importprocess;
        //Home Main
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // This MAIN/LAUNCHER intent is matched against broadcast receivers, not activities, so
        // only receivers whose filters declare that action and category are returned.
        importprocess = localPm.queryBroadcastReceivers(intent,flags);
        importprocess.addAll(localPm.queryBroadcastReceivers(new Intent(shortcutaction),flags));
        importprocess.addAll(localPm.queryBroadcastReceivers(new Intent(smsaction),flags)); //短信
        importprocess.addAll(localPm.queryBroadcastReceivers(new Intent(goingcallaction),flags));//去电
        importprocess.addAll(localPm.queryBroadcastReceivers(new Intent(Intent.ACTION_WALLPAPER_CHANGED),flags));//壁纸更换
        importprocess.addAll(localPm.queryBroadcastReceivers(new Intent("android.intent.action.ACTION_POWER_CONNECTED"),flags)); //Power Connected
        importprocess.addAll(localPm.queryBroadcastReceivers(new Intent("android.intent.action.PROVIDER_CHANGED"),flags));//Provider Changed
        importprocess.addAll(localPm.queryBroadcastReceivers(new Intent("android.intent.action.ACTION_SHUTDOWN"),flags));//关机
        importprocess.addAll(localPm.queryBroadcastReceivers(new Intent("android.intent.action.GTALK_CONNECTED"),flags));//GTALK_CONNECTED
        importprocess.addAll(localPm.queryBroadcastReceivers(new Intent(Intent.ACTION_SCREEN_OFF),flags));//ACTION_SCREEN_OFF
        importprocess.addAll(localPm.queryBroadcastReceivers(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED),flags));//输入法更换
        importprocess.addAll(localPm.queryBroadcastReceivers(new Intent("android.intent.action.PACKAGE_DATA_CLEARED"),flags));//包数据清除
        importprocess.addAll(localPm.queryBroadcastReceivers(new Intent("android.intent.action.REBOOT"),flags));
        // ACTION_CALL and the MAIN/HOME intent go through queryIntentActivities, so these two
        // queries add activities rather than receivers.
        importprocess.addAll(localPm.queryIntentActivities(new Intent(Intent.ACTION_CALL),flags));
        final Intent intent2 = new Intent(Intent.ACTION_MAIN);
        intent2.addCategory(Intent.CATEGORY_HOME);
        importprocess.addAll(localPm.queryIntentActivities(intent2, flags));

        // Names are not deduplicated: a process with three matching components appears three
        // times.
        List<String> listprocess = new ArrayList<String>();
        List<String> listappwidget = new ArrayList<String>();
        for(int i = 0; i < importprocess.size();i++)
        {
            // activityInfo is read for both receiver and activity matches, since both kinds of
            // query return it.
            String s =importprocess.get(i).activityInfo.processName;
            listprocess.add(s);
        }
        for (int j=0;j<alarm.size();j++){
            String s2 =alarm.get(j).activityInfo.processName;
            listappwidget.add(s2);
        }
        // The time/widget list is stored with the app-widget setter and the larger list with the
        // main setter.
        GlobalVar.getInstance().setListAppWidgetValue(listappwidget);
        GlobalVar.getInstance().setListMainValue(listprocess);
    }

}
