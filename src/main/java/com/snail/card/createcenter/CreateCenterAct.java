/*
 * Builds the creation-center screen. init sets up a horizontal tariff-package list and paints red
 * zero placeholders for the balance and yesterday figures. It then fires three independent
 * requests whose callbacks overwrite those placeholders. onResume reloads the latest work each
 * time the screen comes to front and stores its first entry in data, which the sold-out, copy and
 * detail handlers read. The recharge link, the tariff area and every tariff item open the same web
 * page after setting a phone-number cookie, while copy turns data into sticky EventBus events and
 * opens MainAct.
 */
package com.snail.card.createcenter;

import android.content.Intent;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.snail.card.App;
import com.snail.card.MainAct;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.base.entity.EventInfo;
import com.snail.card.createcenter.entity.CreateListInfo;
import com.snail.card.createcenter.entity.StatisticsDataInfo;
import com.snail.card.databinding.ActCreateCenterBinding;
import com.snail.card.mine.adapter.TariffAdapter;
import com.snail.card.mine.entity.ResourcesPackageInfo;
import com.snail.card.publishvideo.entity.PublishInfo;
import com.snail.card.publishvideo.entity.ResidueTotalInfo;
import com.snail.card.util.CookieUtils;
import com.snail.card.util.DateUtil;
import com.snail.card.util.StringHelper;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.widget.TopBottomItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CreateCenterAct extends BaseActivity<ActCreateCenterBinding> {
    private TariffAdapter tariffAdapter;
    /**
     * Filled by getResource, which appends to this list instead of replacing it, so each call adds
     * its packages after those loaded before.
     */
    private List<ResourcesPackageInfo.Data> list = new ArrayList<>();
    /**
     * Latest work, taken as element 0 of the getRecentWork response. It stays null until that
     * request succeeds with a non-empty list, and it keeps its old value when a later load returns
     * none.
     */
    private CreateListInfo.Data data;

    @Override
    public void init() {
        // RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        vb.rvTariff.setLayoutManager(linearLayoutManager);
        tariffAdapter = new TariffAdapter();
        vb.rvTariff.setAdapter(tariffAdapter);

        // The placeholders are painted before any request starts, so each item shows a red zero
        // until its response arrives, or for good if the response fails.
        setSpanDefault();

        // These requests have no ordering between them; each callback writes only its own views,
        // so they may finish in any order.
        getResource();
        getResidueTotal();
        getStatisticsData();
    }

    @Override
    public void initListener() {
        vb.ivBack.setOnClickListener(v -> onBackPressed());

        vb.tbiCreateList.setOnClickListener(v -> ActivityUtils.startActivity(CreateListAct.class));
        vb.tvRecentWorkMore.setOnClickListener(v -> ActivityUtils.startActivity(CreateListAct.class));

        vb.tbiWorkData.setOnClickListener(v -> ActivityUtils.startActivity(WorkDataAct.class));
        vb.tvWorkMore.setOnClickListener(v -> ActivityUtils.startActivity(WorkDataAct.class));

        // Posts a Message whose what is 10011 on the default EventBus and then starts MainAct, so
        // a subscriber can react while the main screen comes up.
        vb.tbiPublishVideo.setOnClickListener(v -> {
            Message message = Message.obtain();
            message.what = 10011;
            EventBus.getDefault().post(message);
            startActivity(new Intent(this, MainAct.class));
        });

        // 充值
        vb.tvRecharge.setOnClickListener(v -> {
            Intent intent = new Intent(this, ProgressWebViewAct.class);
            intent.putExtra("webUrl", "https://card.example/advert-card-h5/#/tariff-package/buy");
            intent.putExtra("isCookie", true);
            intent.putExtra("title", "资费包");
            // The phone number goes into the cookie map just before the activity starts, matching
            // the isCookie flag passed to the page.
            Map<String, String> map = new HashMap<>();
            map.put("phoneNum", App.getApp().getMobile());
            CookieUtils.setCookieMap(map);
            startActivity(intent);
        });

        // 账户及流水
        vb.tvAccountDetail.setOnClickListener(v -> ActivityUtils.startActivity(AccountDetailAct.class));

        // 区域点击购买
        vb.rlTariff.setOnClickListener(v -> toBuy());

        // The position is ignored: every item, like the surrounding area, opens the same purchase
        // page.
        tariffAdapter.setOnItemClickListener(pos -> toBuy());

        // 下架
        vb.tvSoldOut.setOnClickListener(v -> soldOut());
        // 复制
        vb.tvCopy.setOnClickListener(v -> copy());
        // 查看数据详细
        vb.tvDetail.setOnClickListener(v -> DetailDataAct.start(this, data.adId));
    }


    /**
     * Repeats the recharge handler's steps: the web page with its cookie flag and title, and the
     * phone-number cookie set right before the start.
     */
    private void toBuy() {
        // 跳转H5
        Intent intent = new Intent(this, ProgressWebViewAct.class);
        intent.putExtra("webUrl", "https://card.example/advert-card-h5/#/tariff-package/buy");
        intent.putExtra("isCookie", true);
        intent.putExtra("title", "资费包");
        Map<String, String> map = new HashMap<>();
        map.put("phoneNum", App.getApp().getMobile());
        CookieUtils.setCookieMap(map);
        startActivity(intent);
    }


    // 获取资源包列表
    public void getResource() {
        NetRequest.getResourcesPackageAll(new AbsRequestCallback<ResourcesPackageInfo>() {
            @Override
            public void onSuccess(ResourcesPackageInfo resourcesPackageInfo) {
                // With code 0 but null data, setData still runs with the list as it stands; any
                // other code only shows the server's msg.
                if (resourcesPackageInfo.code == 0) {
                    if (resourcesPackageInfo.data != null) {
                        list.addAll(resourcesPackageInfo.data);
                    }
                    tariffAdapter.setData(list);
                } else {
                    ToastUtils.showShort(resourcesPackageInfo.msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    // 统计数据（昨日）
    private void getStatisticsData() {
        NetRequest.getStatisticsData(new AbsRequestCallback<StatisticsDataInfo>() {
            @Override
            public void onSuccess(StatisticsDataInfo info) {
                if (info.code == 0) {
                    if (info.data != null) {
                        // Only entries whose adType equals "VIDEO" update the views. If several
                        // match, the last one wins, since each writes the same two items.
                        for (StatisticsDataInfo.Data item : info.data) {
                            if ("VIDEO".equals(item.adType)) {
                                // A zero turns the text red. For example, watchNum 0 gives a red
                                // "0人", and 37 gives "37人" in the dark colour.
                                int personColor = item.watchNum == 0 ? R.color.red : R.color.color_333333;
                                setSpan(vb.tbiYesterdayPerson, item.watchNum + "人", personColor);

                                int flowColor = item.useValue == 0 ? R.color.red : R.color.color_333333;
                                setSpan(vb.tbiYesterdayGiveFlow, item.useValue + "MB", flowColor);
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(info.msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }


    // 获取剩余资费
    public void getResidueTotal() {
        NetRequest.getResidueTotal("", new AbsRequestCallback<ResidueTotalInfo>() {
            @Override
            public void onSuccess(ResidueTotalInfo info) {
                if (info.code == 0) {
                    if (info.data != null) {
                        // The text is red only when the field equals the string "0". An empty or
                        // null field shows a bare "0" with no unit, in the dark colour, because it
                        // is not equal to "0". A value of "120" shows "120分钟" in the dark colour.
                        int voiceColor = "0".equals(info.data.YY) ? R.color.red : R.color.color_333333;
                        setSpan(vb.tbiCreateCenterVoice, StringUtils.isEmpty(info.data.YY) ? "0" : info.data.YY + "分钟", voiceColor);

                        int noteColor = "0".equals(info.data.DX) ? R.color.red : R.color.color_333333;
                        setSpan(vb.tbiCreateCenterNote, StringUtils.isEmpty(info.data.DX) ? "0" : info.data.DX + "条", noteColor);

                        int flowColor = "0".equals(info.data.LL) ? R.color.red : R.color.color_333333;
                        setSpan(vb.tbiCreateCenterFlow, StringUtils.isEmpty(info.data.LL) ? "0" : info.data.LL + "MB", flowColor);
                    }
                } else {
                    ToastUtils.showShort(info.msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    // 设置数字颜色及字体大小 默认
    private void setSpanDefault() {
        setSpan(vb.tbiCreateCenterVoice, "0分钟", R.color.red);
        setSpan(vb.tbiCreateCenterNote, "0条", R.color.red);
        setSpan(vb.tbiCreateCenterFlow, "0MB", R.color.red);

        setSpan(vb.tbiYesterdayPerson, "0人", R.color.red);
        setSpan(vb.tbiYesterdayGiveFlow, "0MB", R.color.red);
    }

    // 设置数字颜色及字体大小
    private void setSpan(TopBottomItem vb, String str, int color) {
        // number holds the start and end positions that StringHelper finds for the numeric part of
        // str; they bound the enlarged span below.
        int[] number = StringHelper.getPos(str, StringHelper.getNumber(str));
        int len = str.length();
        SpannableString spannableString = new SpannableString(str);
        // The colour covers the whole string, unit included. For "12MB" that is the range 0 to 4.
        spannableString.setSpan(StringHelper.setColor(App.getApplication(), color), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the number is scaled to 1.5 times, so the unit stays at normal size next to it.
        spannableString.setSpan(StringHelper.setRelativeSize(1.5f), number[0], number[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vb.setTopText(spannableString);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first start after init, so the
        // card reflects changes made on other screens.
        getRecentWork();
    }

    // 获取最近作品
    private void getRecentWork() {
        NetRequest.getRecentWork(new AbsRequestCallback<CreateListInfo>() {
            @Override
            public void onSuccess(CreateListInfo info) {
                if (info.code == 0) {
                    if (info.data != null && !info.data.isEmpty()) {
                        // Views are touched only while the activity is alive and the binding
                        // exists, because the response can arrive after the screen has closed.
                        if (ActivityUtils.isActivityAlive(CreateCenterAct.this) && vb != null) {
                            vb.llRecent.setVisibility(View.VISIBLE);

                            // Only the first element is shown. It becomes data, which the
                            // sold-out, copy and detail actions then use.
                            data = info.data.get(0);
                            Glide.with(mContext).load(data.sketch)
                                    .placeholder(R.drawable.img_placeholder)
                                    .error(R.drawable.img_error)
                                    .into(vb.rivCover);
                            vb.tvAdTitle.setText(data.adTitle);
                            vb.tvStatus.setText("投放中");
                            vb.tvTime.setText(DateUtil.Date2Time("yyyy-MM-dd HH:mm:ss", data.createTime));
                        }
                    } else {
                        // No work yet: the screen shows without the recent-work card.
                        vb.llRecent.setVisibility(View.GONE);
                    }
                } else {
                    // A non-zero code hides the recent-work card and shows the server's msg; a
                    // network error below does the same.
                    vb.llRecent.setVisibility(View.GONE);
                    ToastUtils.showShort(info.msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                vb.llRecent.setVisibility(View.GONE);
                ToastUtils.showShort(errorMsg);
            }
        });
    }


    // 修改创建广告状态
    private void soldOut() {
        // Sends data.adId as a string. On success it reloads the recent work, so the card moves to
        // whatever is now the latest entry or disappears.
        NetRequest.soldOut(String.valueOf(data.adId), new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo info) {
                if (info.code == 0) {
                    ToastUtils.showShort("下架成功");
                    // 重新获取列表
                    getRecentWork();
                } else {
                    ToastUtils.showShort(info.msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    // 复制
    private void copy() {
        // Copies every field of data into a PublishInfo. Numbers become strings through
        // String.valueOf, and booleans become "1" or "0"; for example, topFlag true gives "1".
        PublishInfo publishInfo = new PublishInfo();
        publishInfo.type = 2;
        publishInfo.adId = data.adId;
        publishInfo.companyId = String.valueOf(data.companyId);
        publishInfo.adType = data.adType;
        publishInfo.typesetting = data.typesetting;
        publishInfo.adText = data.adText;
        publishInfo.sketch = data.sketch;
        publishInfo.adSize = String.valueOf(data.adSize);
        publishInfo.adTitle = data.adTitle;
        publishInfo.menuId = String.valueOf(data.menuId);
        publishInfo.adTag = data.adTag;
        publishInfo.adUrl = data.adUrl;
        publishInfo.topFlag = data.topFlag ? "1" : "0";
        publishInfo.publishNum = String.valueOf(data.publishNum);
        publishInfo.effTime = String.valueOf(data.effTime);
        publishInfo.expTime = String.valueOf(data.expTime);
        publishInfo.gender = data.gender; //性别
        publishInfo.ageBegin = String.valueOf(data.ageBegin);
        publishInfo.ageEnd = String.valueOf(data.ageEnd);

        publishInfo.area = data.area; //地区
        publishInfo.presentValue = String.valueOf(data.presentValue);
        publishInfo.quota = String.valueOf(data.quota);
        publishInfo.groupFlag = !data.groupFlag ? "0" : "1";
        publishInfo.putBalance = String.valueOf(data.putBalance);
        // Both events are posted sticky, so a subscriber that registers after this call, such as
        // one created once MainAct starts, still receives the last event of each type. PublishInfo
        // is posted first, then EventInfo with code 2.
        EventBus.getDefault().postSticky(publishInfo);
        EventInfo eventInfo = new EventInfo();
        eventInfo.code = 2;
        EventBus.getDefault().postSticky(eventInfo);

        startActivity(new Intent(this, MainAct.class));
    }
}
