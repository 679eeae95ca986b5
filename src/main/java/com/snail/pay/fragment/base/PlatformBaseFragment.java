/*
 * Lists the payment platforms in a grid under the title "选择充值方式". onActivityCreated requests the
 * platforms, and notifyPlatformGridViewRefresh builds a PlatformAdapter on the first response and
 * hands later responses to the same adapter. finishPay reports result 1 to PaymentCenterListener
 * and closes the hosting activity.
 */
package com.snail.pay.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.snail.pay.entry.Platform;
import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.listener.PaymentCenterListener;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.adapter.CommonAdapter;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

public class PlatformBaseFragment extends PayBaseFragment implements AdapterView.OnItemClickListener {

    private static String logTag = "SNAILSDK_PlatformBaseFragment";
	
	protected View view;
	
	/**
	 * 平台集合网格
	 */
	public GridView gridView;
	
	/**
	 * Created on the first platform refresh and reused afterwards.
	 */
	protected CommonAdapter<Platform> adapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    
	    //设置布局view
		view = SnailPayUtil.inflateView(inflater,container,ResUtil.getLayoutId("snailpay_platform_activity"));
		if(view ==null)return null;
		//初始化头部
		initTitle(view,"选择充值方式");
		//设置平台网格
		gridView = (GridView) view.findViewById(ResUtil.getViewId("snailpay_grid_view"));
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		//请求所有支付平台信息
        requestPayPlatforms();
		
	}

	/**
	 * 刷新平台列表
	 * 相当于请求服务后的事件响应
	 */
	@Override
	public void notifyPlatformGridViewRefresh() {
	    LogUtil.i(logTag, "刷新渠道列表");
	    
	    final int resId = ResUtil.getLayoutId("snailpay_platform_item");
	    
		if (adapter == null) {
		    // Built from this fragment, the activity, the platforms list and the item layout id.
		    adapter = new PlatformAdapter(this, this._mContext, platforms, resId);
		    
		} else {
		    // Later refreshes give the existing adapter the current platforms list instead of
		    // building a new one.
		    adapter.notifyDataSetChanged(platforms);
		}
		//设置平台grid
		gridView.setAdapter(adapter);
	}
	
	
	
    /**
     * Empty; this class never registers itself as the grid's item listener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
    }

    public void finishPay(final int result) {
        // Only result 1 is handled: it goes to PaymentCenterListener, and the activity is finished
        // if it is still set; any other result does nothing.
        if (result == 1) {
            PaymentCenterListener.finishPayProcess(result);
            if (_mContext != null) {
                _mContext.finish();
            }
        }
    }
}
