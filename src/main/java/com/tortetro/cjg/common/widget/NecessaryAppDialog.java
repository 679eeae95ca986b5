package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.tortetro.cjg.R;

import third.BottomSheet.BottomSheetDialog;
import third.BottomSheet.ClosableSlidingLayout;

/**
 * The sheet of games the store thinks a new user needs (later version): a grid of games, a title
 * with its tips, and the confirm and cancel buttons.
 */
public class NecessaryAppDialog extends BottomSheetDialog {

    GridView gridView;
    TextView titleTV;
    TextView titleTipsTV;
    Button confirmBtn;

    public NecessaryAppDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlidingLayout((ClosableSlidingLayout) View.inflate(getContext(), R.layout.necessary_app_dialog, null));
    }

    void confirm() {
    }

    void cancle() {
        dismiss();
    }

    @Override
    public AbsListView getAbsListView() {
        return gridView;
    }
}
