/*
 * Shows the privilege list page. onCreate binds the ListView, adds a header, attaches the adapter,
 * starts a privilege load task and registers on MainThreadBus. Each onResume re-runs the card
 * request, reusing or replacing cardTask by its URL and status. A PrivilegeEvent posted on the bus
 * sends an activation request, and showActivateDialog presents a result dialog. The loading dialog
 * is created lazily and used by both the load and activation steps, and onDestroy cancels the
 * created tasks and unregisters from the bus.
 */
package com.tortetro.cjg.scorewall;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.event.PrivilegeEvent;
import com.tortetro.cjg.request.ActivateRequest;
import com.tortetro.cjg.request.RequestBuilder;
import com.tortetro.cjg.request.RequestTask;
import com.tortetro.cjg.common.widget.LoadingDialog;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.scorewall.adapter.PrivilegeListAdapter;
import com.tortetro.cjg.scorewall.model.PrivilegeModel;
import com.tortetro.cjg.scorewall.model.PrivilegeModel.ModelItem;
import com.tortetro.cjg.scorewall.model.UserPrivilegeItemData;
import com.tortetro.cjg.util.AppConfig;
import com.tortetro.cjg.util.AppPreferences;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.cjg.util.Logger;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class DisplayPrivilegeListActivity extends Activity {
    @InjectView(R.id.privilege_list)
    ListView lvPrivilege;
    List<ModelItem> items = new ArrayList<>();
    PrivilegeListAdapter adapter;
    PrivilegeModel model;

    private RequestTask loader;
    private LoadingDialog loadingDialog;
    private RequestTask cardTask;

    private ActivateRequest activateTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privilege_list_page);
        // Binding must happen before setupViews, which reads lvPrivilege.
        ButterKnife.inject(this);

        setupViews();
        loadPrivilegeData();


        // Registered last, so activateFreeCardPrivilege can only run after the list and loader
        // exist; paired with unregister in onDestroy.
        MainThreadBus.getInstance().register(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate, so the card request is
        // sent again each time the page returns to the foreground.
        refreshCard();
    }

    /**
     * 列表设置
     */
    private void setupViews() {
        // The header is added before setAdapter because older ListView versions reject
        // addHeaderView once an adapter is set.
        addListHeader();
        adapter = new PrivilegeListAdapter(this, items);
        lvPrivilege.setAdapter(adapter);
    }

    /**
     * 列表头部设置
     */
    private void addListHeader() {
        // Inflated with no parent, so the header root's layout parameters are not applied; the
        // false flag makes the header row not selectable.
        View itemView = LayoutInflater.from(GlobalVar.getInstance())
                .inflate(R.layout.privilege_list_header, null);
        if (lvPrivilege != null) {
            lvPrivilege.addHeaderView(itemView, null, false);
        }
    }


    /**
     * 加载特权数据
     */
    private void loadPrivilegeData() {
        initLoader();

        if (loader != null) {
            loader.execute();
        }
    }

    /**
     * 初始化特权加载器
     */
    private void initLoader() {
        showLoading(false);
        loader = new PrivilegeLoadTask(this, AppConfig.getInstance().privilegeListUrl);
    }

    /**
     * 只保留ID为2的特权
     */
    List<ModelItem> filterFreeCard(List<ModelItem> items) {
        // Returns at most one item, the first whose id is 2, or an empty list when none matches;
        // ids [1, 2, 2] yield only the first item with id 2.
        List<ModelItem> filteredItems = new ArrayList<ModelItem>(1);

        for (ModelItem item : items) {
            if (item.getiId() == 2) {
                filteredItems.add(item);
                break;
            }
        }

        return filteredItems;
    }

    final void applyUserPrivileges(List<ModelItem> privilegeItems, List<UserPrivilegeItemData> userPrivileges) {
        for (ModelItem privilegeItem : privilegeItems) {
            // Each item is reset first, so a privilege the user no longer holds loses its earlier
            // status and end time.
            privilegeItem.setcStatus(0);
            privilegeItem.setdEndTime("");

            if (userPrivileges == null || userPrivileges.isEmpty()) {
                continue;
            }

            // The first matching user privilege wins; item id 3 with user privileges [5, 3] ends
            // with status 1 and the end time of the entry for 3.
            for (UserPrivilegeItemData userPrivilege : userPrivileges) {
                if (userPrivilege.getiPrivilegeId() == privilegeItem.getiId()) {
                    privilegeItem.setcStatus(1);
                    privilegeItem.setdEndTime(userPrivilege.getdEndTime());
                    break;
                }
            }
        }
    }


    /**
     * 设置卡片请求任务
     */
    private void loadCardTask(String cardNo) {
        cardTask = new CardRequestTask(this, cardNo);
    }

    /**
     * 刷新卡片
     */
    private void refreshCard() {
        String cardNo = AppConfig.getInstance().cardUrl;

        // A task is reused only when its URL equals the current cardUrl and its status is 0;
        // otherwise it is cancelled and replaced, and the result is executed in every case.
        if (cardTask == null) {
            loadCardTask(cardNo);
        } else if (cardNo.equals(cardTask.getUrl())) {
            if (cardTask.getStatus() != 0) {
                cardTask.cancel();
                loadCardTask(cardNo);
            }
        } else {
            cardTask.cancel();
            loadCardTask(cardNo);
        }

        cardTask.execute();
    }

    /**
     * 加载对话框显示控制
     */
    void showLoading(boolean removeView) {
        // The dialog and its content view are built once and kept; later calls only show it
        // (false) or dismiss it (true).
        if (loadingDialog == null) {
            View loadView = LayoutInflater.from(GlobalVar.getInstance())
                    .inflate(R.layout.common_loading, null);
            loadingDialog = new LoadingDialog(this, R.style.PopupDialog);
            loadingDialog.setContentView(loadView);
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        if (removeView) {
            loadingDialog.dismiss();
        } else {
            loadingDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (loader != null) {
            loader.cancel();
        }

        if (cardTask != null) {
            cardTask.cancel();
        }

        if (activateTask != null) {
            activateTask.cancel();
        }

        MainThreadBus.getInstance().unregister(this);
    }

    @Subscribe
    public void activateFreeCardPrivilege(PrivilegeEvent event) {
        showLoading(false);

        // Form-encoded body requesting privilege id 2, the same id filterFreeCard keeps, for the
        // stored phone number.
        String activateParameter = "iPrivilegeId=2&cPrivilegeType=empty&cPhoneNum="
                + AppPreferences.getInstance().getPhoneNumber();

        RequestBuilder taskBuilder = new RequestBuilder();
        taskBuilder.setCallback(new ActivateCallback(this));
        // The previous activateTask goes back into the builder and the field takes its result, so
        // onDestroy cancels the latest request.
        activateTask = taskBuilder.build(activateTask, AppConfig.getInstance().activatePrivilegeUrl,
                activateParameter
        );
        activateTask.send();
    }

    final void showActivateDialog(int layoutId, int resultCode, String msg) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View layout = layoutInflater.inflate(layoutId, null);

        if (layout == null) {
            Logger.error("The layout of the activate privilege dialog is not found.");
            return;
        }

        LoadingDialog dialog = new LoadingDialog(this, R.style.PopupDialog);

        dialog.setContentView(layout);
        dialog.show();

        // For result codes 5134 and 5142 the layout's failure text stays as inflated; any other
        // code writes msg into it when that TextView exists.
        switch (resultCode) {
            case 5134:
            case 5142:
                break;
            default:
                TextView message = (TextView) layout.findViewById(R.id.tv_activate_privilege_free_card_fail_desc);

                if (message != null) {
                    message.setText(msg);
                }

                break;
        }

        layout.findViewById(R.id.activate_privilege_confirm)
                .setOnClickListener(new ConfirmClickListener(this, dialog));
    }
}
