package com.tortetro.cjg.friend;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.app.ActivityCompat;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.databinding.ActivityFriendContactBinding;
import com.tortetro.cjg.databinding.ItemFriendContactBinding;
import com.tortetro.cjg.friend.model.Friend;
import com.tortetro.cjg.friend.model.FriendListModel;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.util.ActionBarUtils;
import com.tortetro.cjg.util.AppConfig;
import com.tortetro.cjg.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Friends from the phone's contacts (later version), opened from the add screen's contacts row:
 * reading the contacts is asked for first; each contact whose number the store knows as a
 * player's phone shows that player's account with "Add", which asks the player to become the
 * user's friend (as the recommendations do); the others show the row's hint.
 */
public class FriendContactActivity extends BaseFSActivity {

    private static final int REQUEST_CONTACTS = 1;

    private ActivityFriendContactBinding binding;
    /** The contacts, each a name and its number. */
    private final List<String[]> contacts = new ArrayList<String[]>();
    /** The players the store knows, by the number of their phone. */
    private final Map<String, Friend> players = new HashMap<String, Friend>();
    /** The players asked from this page. */
    private final Set<String> applied = new HashSet<String>();
    private ContactAdapter adapter;

    /** The view binding inflates the layout (initView). */
    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void handleIntent() {
    }

    @Override
    protected void initView() {
        binding = ActivityFriendContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBarUtils.makeCommonActionbar(this, getSupportActionBar(), getString(R.string.friend_contact_title));
        adapter = new ContactAdapter();
        binding.lvFriendContact.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
            return;
        }
        contacts.clear();
        StringBuilder numbers = new StringBuilder();
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        .replaceAll("[^0-9+]", "");
                contacts.add(new String[]{cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)), number});
                numbers.append(numbers.length() > 0 ? "," : "").append(number);
            }
        }
        adapter.notifyDataSetChanged();
        if (contacts.isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("cPhones", numbers.toString());
        FSRequestHelper.newPostRequest(AppConfig.getInstance().friendContactUrl, TAG, FriendListModel.class,
                new IFSResponse<FriendListModel>() {
                    @Override
                    public void onSuccess(FriendListModel model) {
                        if (model == null || model.getCode() != 0 || model.getList() == null) {
                            onException(model);
                            return;
                        }
                        players.clear();
                        for (Friend friend : model.getList()) {
                            players.put(friend.getcPhone(), friend);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onException(FriendListModel model) {
                        if (model != null) {
                            ToastUtils.showMsg(FriendContactActivity.this, model.getMsg());
                        }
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadData();
        }
    }

    private void apply(Friend friend) {
        FriendRecommendFragment.apply(this, TAG, friend, applied, adapter);
    }

    /** The rows (item_friend_contact): the contact's name, and the player's photo, account and "Add", or the hint. */
    private class ContactAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public String[] getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemFriendContactBinding row = ItemFriendContactBinding.inflate(getLayoutInflater(), parent, false);
            final Friend friend = players.get(getItem(position)[1]);
            row.tvContactName.setText(getItem(position)[0]);
            int known = friend == null ? View.GONE : View.VISIBLE;
            row.sivFriendPhoto.getRoot().setVisibility(known);
            row.tvAccountName.setVisibility(known);
            row.tvFriendAdd.setVisibility(known);
            row.tvFriendTextHint.setVisibility(friend == null ? View.VISIBLE : View.GONE);
            if (friend == null) {
                return row.getRoot();
            }
            row.sivFriendPhoto.getRoot().setImageUrl(friend.getcPhoto());
            row.tvAccountName.setText(friend.getcAccount());
            boolean asked = applied.contains(friend.getnUserId());
            row.tvFriendAdd.setText(asked ? R.string.friend_applied : R.string.friend_add);
            row.tvFriendAdd.setEnabled(!asked);
            row.tvFriendAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apply(friend);
                }
            });
            return row.getRoot();
        }
    }
}
