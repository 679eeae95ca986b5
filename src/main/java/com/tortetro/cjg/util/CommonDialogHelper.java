package com.tortetro.cjg.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tortetro.cjg.R;

	/**
	 * 针对需要单个按钮Dialog 的创建使用
	 * 
	 */
public class CommonDialogHelper {
	private Context mContext;
	private AlertDialog mDialog;
	private ComfirmClickedLister listener;
	
	public CommonDialogHelper(Context context)
	{
		mContext = context;
	}
	public interface ComfirmClickedLister
	{
		void onClicked();
	}
	public void setOnComfirmClickedListener(ComfirmClickedLister aListener)
	{
		listener = aListener;
	}
	/**
	 * 含有单个按钮的Dialog
	 * @param msgShow    需要Dialog 显示的提醒信息
	 * @param isCancelOnTouchSide   是否点击Dialog外部自动消失
	 */
	public void showSingelButtonDialog(String msgShow, boolean isCancelOnTouchSide)
	{
		// mContext must be an Activity, or this cast throws.
		View mView  = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_singel_button, null);
		// Each call builds a new dialog and replaces mDialog.
		mDialog = new AlertDialog.Builder(mContext).setView(mView).create();
		mDialog.setCanceledOnTouchOutside(isCancelOnTouchSide);
		TextView messageView = (TextView)mView.findViewById(R.id.message);
		Button comfirmBtn = (Button)mView.findViewById(R.id.btn_ok);
		messageView.setText(msgShow);
		comfirmBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The dialog is dismissed before the listener runs. The listener is read at click
				// time, so setting it after show still takes effect.
				mDialog.dismiss();
				
				if(listener !=null)
				{
					listener.onClicked();
				}
				
			}


		});
		
		mDialog.show();
	}
}
