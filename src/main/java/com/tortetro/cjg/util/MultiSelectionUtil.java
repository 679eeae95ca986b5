package com.tortetro.cjg.util;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Multiple choice on a list with the support action bar's action mode: a long press starts the
 * mode with that row checked, taps then check and uncheck rows, and the mode ends when the last
 * row is unchecked. The listener hears of the mode and of every check change.
 */
public class MultiSelectionUtil {

    public interface MultiChoiceModeListener extends ActionMode.Callback {
        void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked);
    }

    public static Controller attachMultiSelectionController(ListView listView, AppCompatActivity activity,
            MultiChoiceModeListener listener) {
        return new Controller(listView, activity, listener);
    }

    public static class Controller implements ActionMode.Callback, AdapterView.OnItemLongClickListener {
        private final ListView mListView;
        private final AppCompatActivity mActivity;
        private final MultiChoiceModeListener mListener;
        private AdapterView.OnItemClickListener mOldClickListener;
        private ActionMode mActionMode;

        Controller(ListView listView, AppCompatActivity activity, MultiChoiceModeListener listener) {
            mListView = listView;
            mActivity = activity;
            mListener = listener;
            listView.setOnItemLongClickListener(this);
        }

        public void finish() {
            if (mActionMode != null) {
                mActionMode.finish();
            }
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (mActionMode != null) {
                return false;
            }
            mOldClickListener = mListView.getOnItemClickListener();
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    setChecked(position, id, !mListView.isItemChecked(position));
                }
            });
            mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            mActionMode = mActivity.startSupportActionMode(this);
            setChecked(position, id, true);
            return true;
        }

        private void setChecked(int position, long id, boolean checked) {
            mListView.setItemChecked(position, checked);
            if (mActionMode == null) {
                return;
            }
            mListener.onItemCheckedStateChanged(mActionMode, position, id, checked);
            SparseBooleanArray checkedItems = mListView.getCheckedItemPositions();
            boolean any = false;
            for (int i = 0; checkedItems != null && i < checkedItems.size(); i++) {
                any |= checkedItems.valueAt(i);
            }
            if (!any) {
                mActionMode.finish();
            }
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return mListener.onCreateActionMode(mode, menu);
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return mListener.onPrepareActionMode(mode, menu);
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return mListener.onActionItemClicked(mode, item);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            mListener.onDestroyActionMode(mode);
            mListView.clearChoices();
            mListView.setChoiceMode(ListView.CHOICE_MODE_NONE);
            mListView.setOnItemClickListener(mOldClickListener);
            mActionMode = null;
        }
    }
}
