/*
 * Base for FragmentActivity screens with the same duties as the plain activity base: it inflates a
 * ViewBinding, registers with the App's activity list and login observable, and then calls init.
 * The binding type is read directly from the first generic argument of the subclass's superclass,
 * and its static inflate method is called by reflection. onResume and onPause track visible time
 * into app_use_time, onStop clears the shared active flag when the app leaves the foreground, and
 * onDestroy leaves the observable. Toast, progress and self-closing tip helpers are provided for
 * subclasses.
 */
package com.snail.card.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.snail.card.App;
import com.snail.card.util.SPUtils;
import com.snail.card.util.permission.XPermission;
import com.snail.card.widget.dialog.ProgressAlert;
import com.snail.card.widget.dialog.TipDialog;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Observable;
import java.util.Observer;

public abstract class BaseFragmentActivity<T extends ViewBinding> extends FragmentActivity implements Observer {

    //Activity上下文
    protected Context mContext;
    //进度对话框
    private ProgressAlert mAlert;
    //应用程序配置
    protected SharedPreferences sp;
    //进入时间
    protected long resumeTime;
    //离开时间
    protected long stopTime;
    
    public TipDialog.Builder mTipBuilder;
    
    public TipDialog mTipDialog;

    public T vb;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        sp = SPUtils.getSp(this, "app_config");
        App.getApp().addActivity(this);
        App.getApp().getOLogin().addObserver(this);
        // Example: for class X extends BaseFragmentActivity<ActXBinding>, the first type argument
        // is ActXBinding and ActXBinding.inflate(inflater) builds vb.
        Type type = getClass().getGenericSuperclass();
        try {
            Class<T> viewBindingClass = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            Method method = viewBindingClass.getMethod("inflate", LayoutInflater.class);
            vb = (T) method.invoke(null, getLayoutInflater());
            setContentView(vb.getRoot());
        } catch (Exception e) {
            // A failure here leaves vb null and sets no content view, yet init still runs next.
            e.printStackTrace();
        }
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        XPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public abstract void init();


    @Override
    protected void onResume() {
         super.onResume();
         
         initListener();
         if (App.getApp().isActive == false) {//app 从后台唤醒，进入前台
             App.getApp().isActive = true;
             resumeTime = System.currentTimeMillis();
         }
         // Whole seconds since the epoch; onPause subtracts this value to get the visible time.
         App.startuse = (int) (System.currentTimeMillis() / 1000);
     }

     @Override
     protected void onPause() {
         super.onPause();
         App.stopuse = (int) (System.currentTimeMillis() / 1000);
         int useTime = sp.getInt("app_use_time", 0);
         // Example: started at 500, paused at 530, so 30 seconds are added to the saved total.
         useTime += App.stopuse - App.startuse;
         SPUtils.put(sp, "app_use_time", useTime);
     }

     @Override
     protected void onStop() {
         super.onStop();
         // Only when the whole app has gone to the background is isActive cleared and the stop
         // time noted.
         if (!App.getApp().isAppOnForeground()) {
             App.getApp().isActive = false;
             stopTime = System.currentTimeMillis();
         }

     }
     
     public void initListener(){
     }

    /** 提示框
     * @param msg
     */
    public void showCenterToast(String msg, int duration){
        Toast toast = Toast.makeText(mContext, msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 显示阻塞进度条
     **/
    public void showProgress(String tips) {
        // Closing the previous alert first means a second call replaces the first rather than
        // stacking.
        hideProgress();
        mAlert = new ProgressAlert(mContext);
        mAlert.show(tips, false);
    }
    
    /**
     * 显示可取消进度条
     * */
    public void showProgressCancel(String tips) {
        hideProgress();
        mAlert = new ProgressAlert(mContext);
        mAlert.show(tips, true);
    }

    /**
     * 隐藏进度条
     **/
    public void hideProgress() {
        if (mAlert != null && mAlert.isShowing()) {
            mAlert.dismiss();
            mAlert = null;
            System.gc();
        }
    }
    
    /**
     * 隐藏dialog
     * */
    public void dismissTip() {
    	if (mTipDialog != null && mTipDialog.isShowing()) {
    		mTipDialog.dismiss();
    	}
    }
    
    /**
     * 显示不同类型的Dialog提示框
     */
   
   public void showTip(int type, String tips) {
   	
   	if (mTipBuilder == null) {
   		mTipBuilder = new TipDialog.Builder(BaseFragmentActivity.this);
   	}
   	
   	// One builder is kept, and each call resets its type and text before creating a new dialog.
   	mTipDialog = mTipBuilder.setType(type).setTip(tips).create();
   	
   	mTipDialog.show();
   	// Captured so the one-second dismiss targets this dialog even after mTipDialog is replaced.
   	final TipDialog shownTip = mTipDialog;
   	if (type != TipDialog.LOADING) {//进度条一直到调用消失才消失
   		new Handler(getMainLooper()).postDelayed(
   				new Runnable() {
   					@Override
   					public void run() {
   						if (shownTip.isShowing()) {
   							shownTip.dismiss();
   						}
   						
   					}
   				}, 1000);
   	}
   }

    @Override
    protected void onDestroy() {
        hideProgress();
        // Undoes the addObserver from onCreate.
        App.getApp().getOLogin().deleteObserver(this);
        System.gc();
        super.onDestroy();
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }


    @Override
    public void update(Observable o, Object arg) {

    }
}
