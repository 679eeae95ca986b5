package com.tortetro.cjg.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.free.model.FreeTaskModel;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.personal.adapter.PersonTaskAdapter;
import com.tortetro.cjg.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * One tab of the user's tasks (UserTaskActivity): type 0 the one-time tasks, type 1 the common
 * ones (the signed-in user's); a tap on a row shows or hides its description.
 */
public class UserTaskFragment extends Fragment {

    private static final String TAG = UserTaskFragment.class.getName();
    private static final String KEY_TYPE = "key_type";

    LoadMoreListView listView;
    PersonTaskAdapter adapter;

    public static UserTaskFragment newInstance(int type) {
        UserTaskFragment fragment = new UserTaskFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_fragment, container, false);
        listView = (LoadMoreListView) view.findViewById(R.id.task_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                Object expand = row.findViewById(R.id.expandable).getTag(R.id.tag_animation);
                if (expand instanceof View.OnClickListener) {
                    ((View.OnClickListener) expand).onClick(row);
                }
            }
        });
        loadTasks(getArguments() == null ? 0 : getArguments().getInt(KEY_TYPE));
        return view;
    }

    private void loadTasks(int type) {
        // cCategory 1 is a one-time task, 2 a common one
        Map<String, String> params = new HashMap<String, String>();
        params.put("cCategory", type == 0 ? "1" : "2");
        FSRequestHelper.newPostRequest(AppConfig.getInstance().userTaskUrl, TAG, FreeTaskModel.class, new IFSResponse<FreeTaskModel>() {
            @Override
            public void onSuccess(FreeTaskModel response) {
                if (getActivity() == null || response == null || response.getMTaskModelList() == null) {
                    return;
                }
                adapter = new PersonTaskAdapter(getActivity(), response.getMTaskModelList());
                listView.setAdapter(adapter);
            }

            @Override
            public void onException(FreeTaskModel response) {
            }

            @Override
            public void onNetWorkError() {
            }

            @Override
            public void onServerError() {
            }
        }, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalVar.getRequestQueue().cancelAll(TAG);
    }
}
