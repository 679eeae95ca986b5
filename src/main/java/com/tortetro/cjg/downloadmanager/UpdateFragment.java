package com.tortetro.cjg.downloadmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.server.MyGameDBChangeObserver;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.MyGameDBUtil;
import com.tortetro.cjg.util.QueryMyGameHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The game manager's updates: the user's games that the store has a newer version of, and the
 * one-key update that downloads them all.
 */
public class UpdateFragment extends Fragment implements QueryMyGameHandler.MyGameCallback {

    ListView loadMoreListView;
    TextView OneKeyUpdate;
    View mBottomContainer;

    private final List<AppInfo> mUpdates = new ArrayList<AppInfo>();
    private final List<String> mLabels = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;

    /** The games of the list that have an update and no download of it under way. */
    public static List<AppInfo> getUpdateInfos(List<AppInfo> appInfos) {
        return MyGameDBUtil.exclusiveDownload(GameManageUtil.getAppInfos(GlobalVar.getInstance(), appInfos),
                GlobalVar.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_fragment_store, container, false);
        loadMoreListView = (ListView) view.findViewById(R.id.content);
        OneKeyUpdate = (TextView) view.findViewById(R.id.onekey_update);
        mBottomContainer = view.findViewById(R.id.update_bottom_bar);
        mAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, mLabels);
        loadMoreListView.setAdapter(mAdapter);
        OneKeyUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKeyUpdate();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyGameDBChangeObserver.queryApkInfo(this, getActivity());
    }

    @Override
    public void Callback(List<AppInfo> appInfos) {
        if (getActivity() == null) {
            return;
        }
        mUpdates.clear();
        mUpdates.addAll(getUpdateInfos(appInfos));
        mLabels.clear();
        for (AppInfo info : mUpdates) {
            mLabels.add(info.getAppLabel() + "  " + info.getInstalledApkVersionName() + " -> " + info.getAppVersion());
        }
        mAdapter.notifyDataSetChanged();
        mBottomContainer.setVisibility(mUpdates.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Downloads the new version of every listed game. */
    void onKeyUpdate() {
        for (AppInfo info : new ArrayList<AppInfo>(mUpdates)) {
            info.setApkUrl(info.getApkUpgradableUrl());
            if (DownloadHelper.startDownload(getActivity(), info, false)) {
                MyGameDBUtil.updateIsUpdate(getActivity(), info.getPkgName());
            }
        }
        MyGameDBChangeObserver.queryApkInfo(this, getActivity());
    }
}
