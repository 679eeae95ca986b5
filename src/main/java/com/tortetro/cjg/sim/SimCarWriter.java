/*
 * Finds the active SIM subscription whose ICCID contains a given value, then either reads that
 * SIM's status or writes an IMSI and SMSP to it through the Assistant SDK. Each public method runs
 * its whole lookup-and-act sequence on an io thread and hands a Pair of status code and ICCID to a
 * callback on the main thread. The private helpers share the Assistant singleton, and each one
 * wraps its use in init(activity, subId) … finish(). Because of that, every helper opens and
 * closes its own session, and no session carries over between calls. This file's own codes are -1
 * (no subscriptions or a failed check), -2 (no ICCID match) and 3 (init failure or a failed
 * write). Other values come straight from Assistant.
 */
package com.tortetro.cjg.sim;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.core.app.ActivityCompat;

import com.dorvarel.smartphone.sdk.Assistant;
import com.snail.sdk.core.entry.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observer;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description :写SIM卡工具类
 */

public class SimCarWriter {

    /**
     * Created on the first getInstance call and kept for the life of the process. The class holds
     * no other state.
     */
    private static SimCarWriter instance;

    private SimCarWriter() {

    }

    public static SimCarWriter getInstance() {
        if (instance == null) {
            instance = new SimCarWriter();
        }
        return instance;
    }

    /**
     * Callback codes: -1 when no subscriptions are readable or the pipeline throws, and -2 when no
     * SIM's ICCID contains iccid. Otherwise it passes on fetchSimCardStatus's Pair.
     */
    public void checkIfSimCanWrite(final Activity activity, final String iccid, final SimCardWriteStatusCB cb) {
        Single
                .fromCallable(new Callable<Pair<Integer, String>>() {
                    @Override
                    public Pair<Integer, String> call() throws Exception {
                        List<Integer> subscriptionids = fetchPhoneSubscriptionIds(activity);
                        // The list is empty when READ_PHONE_STATE is not granted, when there is no
                        // subscription service, or when the system returns no active list. None of
                        // these cases is reported separately.
                        if (subscriptionids.isEmpty()) {
                            return new Pair<>(-1, "");
                        }
                        int targetSubId = fetchTargetSubscriptionIdByIccid(activity, subscriptionids, iccid);
                        if (targetSubId == -1) {
                            return new Pair<>(-2, "");
                        }
                        return fetchSimCardStatus(activity, targetSubId);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pair<Integer, String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any exception is reported as -1. The caller cannot tell it apart from
                        // the case of having no subscriptions.
                        cb.onCheckResult(new Pair<Integer, String>(-1, ""));
                    }

                    @Override
                    public void onNext(Pair<Integer, String> integerStringPair) {
                        cb.onCheckResult(integerStringPair);
                    }
                });
    }

    /**
     * Returns 3 with an empty ICCID when init fails. finish runs on both branches, so the next
     * helper starts from a closed session.
     */
    private Pair<Integer, String> fetchSimCardStatus(Activity activity, int targetSubId) {
        int status;
        String iccid = "";
        if (Assistant.getInstance().init(activity, targetSubId)) {
            iccid = Assistant.getInstance().getSIMId();
            status = Assistant.getInstance().checkSIMStatus();
        } else {
            status = 3;
        }
        Assistant.getInstance().finish();
        return new Pair<>(status, iccid);
    }

    /**
     * Matching is by substring and the first match wins. For example, an iccid of "1234" matches a
     * SIM that reports "89861234…", and a second matching SIM is never reached.
     */
    private int fetchTargetSubscriptionIdByIccid(Activity activity, List<Integer> subscriptionIds, String iccid) {
        for (int subscriptionId : subscriptionIds) {
            String realIccid = fetchIccid(activity, subscriptionId);
            if (realIccid != null && realIccid.contains(iccid)) {
                return subscriptionId;
            }
        }
        return -1;
    }

    /**
     * Returns null when init fails, and the caller skips that subscription.
     */
    private String fetchIccid(Activity activity, int subscriptionId) {
        String iccid = null;
        if (Assistant.getInstance().init(activity, subscriptionId)) {
            iccid = Assistant.getInstance().getSIMId();
        }
        Assistant.getInstance().finish();
        return iccid;
    }

    /**
     * The permission is checked before the subscription list is queried, so without it no
     * telephony call is made.
     */
    private List<Integer> fetchPhoneSubscriptionIds(Activity activity){
        SubscriptionManager sm = (SubscriptionManager) activity.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        List<Integer> result = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return result;
        }
        if (sm == null) {
            return result;
        }
        List<SubscriptionInfo> activeSubscriptionInfos = sm.getActiveSubscriptionInfoList();
        if (activeSubscriptionInfos == null) {
            return result;
        }
        for (SubscriptionInfo subscriptionInfo : activeSubscriptionInfos) {
            result.add(subscriptionInfo.getSubscriptionId());
        }
        return result;
    }


    /**
     * The SIM's status is checked before anything is written. Status 0 leads to a write, status 2
     * is returned as-is without writing, and any other status ends as 3 through onError.
     */
    public void writeSimCard(final Activity activity, final String iccid, final String imsi, final String smsp, final SimCardWriteCB cb) {
        Single
                .fromCallable(new Callable<Pair<Integer, String>>() {
                    @Override
                    public Pair<Integer, String> call() throws Exception {
                        List<Integer> subscriptionids = fetchPhoneSubscriptionIds(activity);
                        if (subscriptionids.isEmpty()) {
                            return new Pair<>(-1, "");
                        }
                        int targetSubId = fetchTargetSubscriptionIdByIccid(activity, subscriptionids, iccid);
                        if (targetSubId == -1) {
                            return new Pair<>(-2, "");
                        }
                        Pair<Integer, String> checkSimStatus = fetchSimCardStatus(activity, targetSubId);
                        // For example, a status of 2 returns the check Pair unchanged, such as (2,
                        // ICCID). A status of 0 goes on to internalWriteCard. A status of 1 or 3
                        // falls to the throw.
                        if (checkSimStatus.getFirst() == 0 || checkSimStatus.getFirst() == 2) {
                            if (checkSimStatus.getFirst() == 2) {
                                return checkSimStatus;
                            }
                            return internalWriteCard(activity, targetSubId, imsi, smsp);
                        } else {
                            // The thrown exception is not shown to the caller. onError turns it
                            // into (3, "").
                            throw new IllegalStateException("写卡失败");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pair<Integer, String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Every failure in the write pipeline, including an init failure reached
                        // earlier, is reported as status 3 with no ICCID.
                        cb.onWriteResult(new Pair<Integer, String>(3, ""));
                    }

                    @Override
                    public void onNext(Pair<Integer, String> result) {
                        cb.onWriteResult(result);
                    }
                });
    }

    /**
     * Needs its own init, because fetchSimCardStatus has already called finish. The returned
     * status is whatever writeUinicomSIMCard reports, or 3 if init fails.
     */
    private Pair<Integer, String> internalWriteCard(Activity activity, int targetSubId, String imsi, String smsp) {
        int status;
        String iccid = "";
        if (Assistant.getInstance().init(activity, targetSubId)) {
            iccid = Assistant.getInstance().getSIMId();
            status = Assistant.getInstance().writeUinicomSIMCard(imsi, smsp);
        } else {
            status = 3;
        }

        Assistant.getInstance().finish();
        return new Pair<>(status, iccid);
    }

    public interface SimCardWriteStatusCB{
        void onCheckResult(Pair<Integer, String> result);
    }

    public interface SimCardWriteCB {
        void onWriteResult(Pair<Integer, String> result);
    }
}
