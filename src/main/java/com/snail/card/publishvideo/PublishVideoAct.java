/*
 * Lets the user set the targeting, schedule and budget of a video ad described by a PublishInfo
 * passed in the Intent, then either publish it or save it as a draft. init fills the form from any
 * saved values and asynchronously fetches the user's remaining traffic balance into residueFlow.
 * Age, gender and area filters live both in fields and as removable tag views in llTag, and each
 * change to one keeps the other in step. nextStep validates the form, writes the fields back into
 * the shared info object and, if the balance covers the cost, calls publish or saveDraft depending
 * on which button set type.
 */
package com.snail.card.publishvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.createcenter.DraftsAct;
import com.snail.card.databinding.ActPublishVideoBinding;
import com.snail.card.publishvideo.entity.PublishInfo;
import com.snail.card.publishvideo.entity.ResidueTotalInfo;
import com.snail.card.util.ClickUtils;
import com.snail.card.util.CookieUtils;
import com.snail.card.util.DateUtil;
import com.snail.card.util.StringHelper;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布-视频
 */
public class PublishVideoAct extends BaseActivity<ActPublishVideoBinding> implements OnDatePickedListener {

    /**
     * Intent extra key under which start stores the PublishInfo and init reads it back.
     */
    private static final String PUBLISH_INFO = "PublishInfo";
    private static final int PUBLISH = 1;
    private static final int SAVE_DRAFT = 2;
    /**
     * Shared mutable ad record: read by setValue, overwritten field by field in nextStep, then
     * sent as a whole by publish or saveDraft.
     */
    private PublishInfo info;
    /**
     * Captured once in init and used by startPicker as both the earliest selectable date and the
     * default selection.
     */
    private DateEntity today;
    private int pos; // 1,开始；2，结束
    private static final String TAG_AGE = "age";
    private static final String TAG_SEX = "sex";
    private static final String TAG_AREA = "area";
    /**
     * Defaults mean no restriction: gender and area "不限", age 0 to 999. Tag removal and a "不限" age
     * choice reset them to these same values.
     */
    private String sex = "不限", startAge = "0", stopAge = "999", area = "不限";
    /**
     * residueFlow stays 0 until getResidueTotal answers; type is set by the clicked button just
     * before nextStep reads it.
     */
    private int residueFlow, type;

    /**
     * Entry point: the PublishInfo must be Serializable because it travels as an Intent extra.
     */
    public static void start(Context context, PublishInfo info) {
        Intent intent = new Intent(context, PublishVideoAct.class);
        intent.putExtra(PUBLISH_INFO, info);
        context.startActivity(intent);
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        // info is assumed non-null; setValue and nextStep dereference it without checks.
        info = (PublishInfo) getIntent().getSerializableExtra(PUBLISH_INFO);
        setValue();
        today = DateEntity.today();
        vb.commonTitle.tvTitleText.setText(getString(R.string.ad_publish_video2));
        // The balance request runs asynchronously, so a check in nextStep made before it answers
        // compares against 0.
        getResidueTotal();
    }

    /**
     * 设置初始值
     */
    private void setValue() {
        // Prefills only when all eleven fields are present, as for a previously saved record; if
        // any one is null the form keeps its empty defaults.
        if (info.topFlag != null && info.publishNum != null && info.effTime != null && info.expTime != null
                && info.ageBegin != null && info.ageEnd != null && info.gender != null && info.area != null
                && info.presentValue != null && info.quota != null && info.groupFlag != null) {
            vb.itemTop.setChecked(Integer.parseInt(info.topFlag) != 0);
            vb.itemMarketPerson.setTip(info.publishNum);
            // effTime and expTime hold epoch milliseconds as strings, which nextStep produces and
            // this line turns back into yyyy-MM-dd.
            vb.itemStartMarketTime.setTip(DateUtil.Date2Time("yyyy-MM-dd", Long.parseLong(info.effTime)));
            vb.itemStartMarketTime.setTipTextColor(ContextCompat.getColor(PublishVideoAct.this, R.color.color_333333));
            vb.itemStopMarketTime.setTip(DateUtil.Date2Time("yyyy-MM-dd", Long.parseLong(info.expTime)));
            vb.itemStopMarketTime.setTipTextColor(ContextCompat.getColor(PublishVideoAct.this, R.color.color_333333));
            // Reverses the age encoding used in onActivityResult: begin "0" shows "不限", begin "50"
            // shows "50+", otherwise e.g. 18 and 25 show "18-25".
            if ("0".equals(info.ageBegin)) {
                addTag("age", "不限");
            } else if ("50".equals(info.ageBegin)) {
                addTag("age", "50+");
            } else {
                addTag("age", info.ageBegin + "-" + info.ageEnd);
            }
            addTag("sex", info.gender);
            addTag("area", info.area);
            // Copies the loaded filters into the fields, because nextStep writes the fields, not
            // the tags, back into info.
            sex = info.gender;
            startAge = info.ageBegin;
            stopAge = info.ageEnd;
            area = info.area;
            vb.itemWatchFree.setTip(info.presentValue);
            vb.itemDailyInvestment.setTip(info.quota);
            vb.itemAddThemePackage.setChecked(Integer.parseInt(info.groupFlag) != 0);
        }
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListener() {
        vb.commonTitle.ivTitleLeft.setOnClickListener(v -> onBackPressed());
        vb.itemTop.setOnClickListener(view -> vb.itemTop.setChecked(!vb.itemTop.isChecked()));
        // type must be assigned before nextStep, which uses it to choose between publish and
        // saveDraft.
        vb.tvPublish.setOnClickListener(view -> {
            type = PUBLISH;
            nextStep();
        });
        vb.tvSaveDraft.setOnClickListener(view -> {
            type = SAVE_DRAFT;
            nextStep();
        });
        // Opens the tariff package page in a web view; the cookie map with the user's phone number
        // is set before the activity starts so the page can receive it.
        vb.tvExplain.setOnClickListener(view -> {
            Intent intent = new Intent(PublishVideoAct.this, ProgressWebViewAct.class);
            intent.putExtra("webUrl", "http://h5.example/advert-card-h5/#/tariff-package/buy");
            intent.putExtra("isCookie", true);
            intent.putExtra("title", "资费包");
            Map<String, String> cookieMap = new HashMap<>();
            cookieMap.put("phoneNum", App.getApp().getMobile());
            CookieUtils.setCookieMap(cookieMap);
            startActivity(intent);
        });
        // pos records which field the shared date picker callback should fill.
        vb.itemStartMarketTime.setOnClickListener(view -> {
            pos = 1;
            startPicker();
        });
        vb.itemStopMarketTime.setOnClickListener(view -> {
            pos = 2;
            startPicker();
        });
        vb.rlMultipleChoices.setOnClickListener(view -> {
            // 跳转到多选项页面
            Intent intent = new Intent();
            intent.setClass(this, MultipleChoicesAct.class);
            // Request code 3 is the one onActivityResult checks for the multiple-choice result.
            startActivityForResult(intent, 3);
        });
        vb.itemAddThemePackage.setOnClickListener(view -> vb.itemAddThemePackage.setChecked(!vb.itemAddThemePackage.isChecked()));

        // 监听输入数字来提示说明情况
        vb.itemMarketPerson.setOnEditChangeListener(s -> {
            if (s.length() > 0) {
                if (StringUtils.isEmpty(vb.itemWatchFree.getInput())) {
                    vb.tvExplain.setVisibility(View.GONE);
                } else {
                    setExplain();
                }
            }
        });
        vb.itemWatchFree.setOnEditChangeListener(s -> {
            if (s.length() > 0) {
                if (StringUtils.isEmpty(vb.itemMarketPerson.getInput())) {
                    vb.tvExplain.setVisibility(View.GONE);
                } else {
                    setExplain();
                }
            }
        });
    }

    /**
     * Inflates one tag showing values and marks the view with type so its click handler knows
     * which filter to reset. The placeholder text is hidden while any tag exists and shown again
     * when the last tag is removed.
     */
    public void addTag(String type, String values) {
        // 添加tag
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }
        View view = inflater.inflate(R.layout.tag_text_view, vb.llTag, false);
        TextView textView = view.findViewById(R.id.tv_tag);
        textView.setText(values);
        view.setTag(type);
        vb.llTag.addView(view);
        if (vb.llTag.getChildCount() > 0) {
            vb.tvMultipleChoices.setVisibility(View.GONE);
        }
        // Removing a tag restores that filter's unrestricted default, so the record sent later no
        // longer carries it.
        view.setOnClickListener(view1 -> {
            if (TAG_AGE.equals(view.getTag())) {
                startAge = "0";
                stopAge = "999";
            }
            if (TAG_SEX.equals(view.getTag())) {
                sex = "不限";
            }
            if (TAG_AREA.equals(view.getTag())) {
                area = "不限";
            }
            vb.llTag.removeView(view);
            if (vb.llTag.getChildCount() == 0) {
                vb.tvMultipleChoices.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 投放发布下一步检查数据
     */
    public void nextStep() {
        // The whole check runs only when ClickUtils.isFastClick() returns true; otherwise the tap
        // is ignored.
        if (ClickUtils.isFastClick()) {
            boolean isTop = vb.itemTop.isChecked();
            String marketPerSon = vb.itemMarketPerson.getInput();
            String startMarketTime = vb.itemStartMarketTime.getTip().toString();
            String stopMarketTime = vb.itemStopMarketTime.getTip().toString();
            String watchFree = vb.itemWatchFree.getInput();
            String dailyInvestment = vb.itemDailyInvestment.getInput();
            boolean isAddThemePackage = vb.itemAddThemePackage.isChecked();

            if (StringUtils.isEmpty(marketPerSon)) {
                ToastUtils.showShort("请输入投放人数");
                return;
            }
            // "请选择" is treated as unset, as is an empty tip, in addition to the empty check.
            if (StringUtils.isEmpty(startMarketTime) || "请选择".equals(startMarketTime)) {
                ToastUtils.showShort("请选择开始时间");
                return;
            }
            if (StringUtils.isEmpty(stopMarketTime) || "请选择".equals(stopMarketTime)) {
                ToastUtils.showShort("请选择结束时间");
                return;
            }
            if (StringUtils.isEmpty(watchFree)) {
                ToastUtils.showShort("请输入观看赠送");
                return;
            }
            if (StringUtils.isEmpty(dailyInvestment)) {
                ToastUtils.showShort("请输每日限定投放额度");
                return;
            }

            // adSize is in bytes; the threshold is twice the size in MB, rounded to two decimals.
            // For example 10485760 bytes is 10 MB, giving 20.00, so an entered 15 shows the
            // warning and stops.
            double num = Double.parseDouble(new DecimalFormat("#.00").format(Long.parseLong(info.adSize) / (1024.0 * 1024.0) * 2));
            if (num > Integer.parseInt(watchFree)) {
                vb.tvNum.setVisibility(View.VISIBLE);
                vb.tvNum.setText(String.format("观看赠送量需大于等于文件大小的两倍 %s MB/人", num));
                return;
            } else {
                vb.tvNum.setVisibility(View.GONE);
            }
            info.topFlag = isTop ? "1" : "0";
            info.publishNum = marketPerSon;
            // Start is widened to the beginning of its day and end to the last second of its day,
            // so picking the same date for both is allowed.
            startMarketTime += " 00:00:00";
            stopMarketTime += " 23:59:59";
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            try {
                Date startTime = format.parse(startMarketTime);
                Date stopTime = format.parse(stopMarketTime);
                if (startTime != null && stopTime != null && stopTime.before(startTime)) {
                    ToastUtils.showShort("结束时间不能早于开始时间");
                    return;
                }
                // A null parse result is stored as "0"; on a ParseException the earlier effTime
                // and expTime stay unchanged.
                info.effTime = String.valueOf(startTime != null ? startTime.getTime() : 0);
                info.expTime = String.valueOf(stopTime != null ? stopTime.getTime() : 0);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            info.gender = sex;
            info.ageBegin = startAge;
            info.ageEnd = stopAge;
            info.area = area;
            info.presentValue = watchFree;
            info.quota = dailyInvestment;
            info.groupFlag = isAddThemePackage ? "1" : "0";
            // Total traffic cost is people times MB per person, e.g. 100 people at 20 MB each
            // gives 2000, stored as putBalance.
            int putBalance = Integer.parseInt(marketPerSon) * Integer.parseInt(watchFree);
            info.putBalance = String.valueOf(putBalance);

            // Only when the fetched balance covers the cost does a request go out; otherwise
            // nothing happens and no message is shown.
            if (residueFlow >= putBalance) {
                switch (type) {
                    case PUBLISH:
                        publish();
                        break;
                    case SAVE_DRAFT:
                        saveDraft();
                        break;
                }
            }
        }
    }

    /**
     * 存草稿
     */
    public void saveDraft() {
        // Progress is shown before the request and hidden in both callbacks, so each outcome
        // clears it.
        showProgress("存草稿");

        NetRequest.saveDraft(info, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo data) {
                hideProgress();
                // On code 0 opens the drafts list, closes this screen and posts a Message with
                // what 10010 on the default EventBus; any other code shows the server message.
                if (data.code == 0) {
                    ActivityUtils.startActivity(DraftsAct.class);
                    PublishVideoAct.this.finish();
                    Message message = Message.obtain();
                    message.what = 10010;
                    EventBus.getDefault().post(message);
                } else {
                    ToastUtils.showShort(data.msg);
                }
            }

            @Override
            public void onError(String s) {
                hideProgress();
                ToastUtils.showShort(s);
            }
        });
    }

    /**
     * 发布
     */
    private void publish() {
        showProgress("正在发布");

        // Same flow as saveDraft, but success leads to AuditAct instead of the drafts list.
        NetRequest.publish(info, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo data) {
                hideProgress();
                if (data.code == 0) {
                    ActivityUtils.startActivity(AuditAct.class);
                    PublishVideoAct.this.finish();
                    Message message = Message.obtain();
                    message.what = 10010;
                    EventBus.getDefault().post(message);
                } else {
                    ToastUtils.showShort(data.msg);
                }
            }

            @Override
            public void onError(String s) {
                hideProgress();
                ToastUtils.showShort(s);
            }
        });
    }

    /**
     * 用户余量
     */
    public void getResidueTotal() {
        // Requests the balance under the "LL" key and reads the matching LL field; a missing data
        // object leaves residueFlow unchanged.
        NetRequest.getResidueTotal("LL", new AbsRequestCallback<ResidueTotalInfo>() {
            @Override
            public void onSuccess(ResidueTotalInfo data) {
                if (data.code == 0) {
                    if (data.data != null) {
                        residueFlow = Integer.parseInt(data.data.LL);
                    }
                } else {
                    ToastUtils.showShort(data.msg);
                }
            }

            @Override
            public void onError(String s) {
                ToastUtils.showShort(s);
            }
        });
    }

    // 流量说明
    private void setExplain() {
        String marketPerSon = vb.itemMarketPerson.getInput();
        String watchFree = vb.itemWatchFree.getInput();
        // Recomputes the same cost as nextStep, people times MB per person, for display only.
        int putBalance = Integer.parseInt(marketPerSon) * Integer.parseInt(watchFree);
        vb.tvExplain.setVisibility(View.VISIBLE);
        String needText = getString(R.string.publish_explain, putBalance);
        String balanceText = getString(R.string.publish_explain2, residueFlow);
        SpannableStringBuilder needSpan = new SpannableStringBuilder(needText);
        // The positions found in each text mark where the cost, the balance and "去充值" sit so just
        // those parts are coloured red.
        int[] needPos = StringHelper.getPos(needText, putBalance + "MB流量");
        needSpan.setSpan(StringHelper.setColor(this, R.color.red), needPos[0], needPos[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder balanceSpan = new SpannableStringBuilder(balanceText);
        int[] balancePos = StringHelper.getPos(balanceText, residueFlow + "MB");
        int[] rechargePos = StringHelper.getPos(balanceText, "去充值");
        balanceSpan.setSpan(StringHelper.setColor(this, R.color.red), balancePos[0], balancePos[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        balanceSpan.setSpan(StringHelper.setColor(this, R.color.red), rechargePos[0], rechargePos[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // "去充值" gets an underline on top of the red colour.
        balanceSpan.setSpan(StringHelper.setUnderline(), rechargePos[0], rechargePos[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The cost sentence and the balance sentence are joined into one styled text.
        vb.tvExplain.setText(needSpan.append(balanceSpan));
    }

    /**
     * 选择时间
     */
    public void startPicker() {
        // One picker serves both date fields; onDatePicked uses pos to route the result.
        DatePicker picker = new DatePicker(this);
        picker.setBodyWidth(240);
        picker.setOnDatePickedListener(this);
        picker.getWheelLayout().setDateMode(0);
        picker.getWheelLayout().setDateLabel("年", "月", "日");
        // Selectable range runs from today through December 31 five years ahead, with today
        // preselected.
        picker.getWheelLayout().setRange(today, DateEntity.target(today.getYear() + 5, 12, 31), today);
        picker.show();
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        // Month and day are not zero-padded, e.g. 3 and 5 give "-3-5"; the yyyy-MM-dd parse in
        // nextStep accepts this form.
        String dateStr = year + "-" + month + "-" + day;
        if (pos == 1) {
            vb.itemStartMarketTime.setTip(dateStr);
            vb.itemStartMarketTime.setTipTextColor(ContextCompat.getColor(this, R.color.color_333333));
        } else if (pos == 2) {
            vb.itemStopMarketTime.setTip(dateStr);
            vb.itemStopMarketTime.setTipTextColor(ContextCompat.getColor(this, R.color.color_333333));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, including a cancelled picker or another request code, shows the
        // failure toast.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                List<Map<String, String>> list = (List<Map<String, String>>) data.getSerializableExtra("list");
                if (list == null) return;
                // Existing tags are cleared so the returned list fully replaces the displayed
                // tags.
                vb.llTag.removeAllViews();
                for (Map<String, String> map : list) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        String type = entry.getKey();
                        String values = entry.getValue();
                        if (TAG_SEX.equals(type)) sex = values;
                        if (TAG_AGE.equals(type)) {
                            if ("不限".equals(values)) {
                                startAge = "0";
                                stopAge = "999";
                            } else if ("50+".equals(values)) {
                                startAge = "50";
                                stopAge = "999";
                            } else {
                                // Splits a range such as "18-25" at the first hyphen into startAge
                                // "18" and stopAge "25".
                                startAge = values.substring(0, values.indexOf("-"));
                                stopAge = values.substring(values.indexOf("-") + 1);
                            }
                        }
                        if (TAG_AREA.equals(type)) area = values;
                        // Empty values update the field but add no tag.
                        if (!StringUtils.isEmpty(values)) addTag(type, values);
                    }
                }
            }
        } else {
            ToastUtils.showShort("选择失败");
        }
    }
}
