/*
 * Lets a logged-in user submit an email address to bind to the account. onCreate closes the screen
 * at once unless the stored values "u_d" and "s_i" are both non-empty; otherwise it inflates the
 * layout and routes the back and submit buttons to this activity's onClick. Submit checks the
 * address, shows a progress dialog and hands the address to LoginDispatcher.bindEmail with this
 * activity as the callback. The dispatcher's answer arrives through forwardTo, which closes the
 * screen, or through end, which hides the dialog.
 */
package com.tortetro.mobilesdk.aas.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.aas.logic.LoginDispatcher;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.localdata.sharedprefs.ShareUtil;
import com.tortetro.sdkcore.util.SnailTool;
import com.tortetro.sdkcore.util.SnailUtil;

public class BindEmailActivity extends Activity implements View.OnClickListener,
        LoginCallbackListener {

    private LoginDispatcher loginDispatcher;
    private ProgressDialog progressDialog;
    private View backBtn;
    private Button bindEmailBtn;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Both values must be present; if either is missing or empty, finish runs before any
        // layout is set, so initViews never runs and no dispatcher is fetched.
        String data = ShareUtil.read(this, "u_d", null);
        String sess = ShareUtil.read(this, "s_i", null);
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(sess)) {
            this.finish();
        } else {
            this.setContentView(SnailUtil.getResId(this, "snail_user_center_bind_email", "layout"));
            initViews();
        }
    }
    
    
    private void initViews(){
        
        loginDispatcher = LoginDispatcher.getInstance();
        backBtn = this.findViewById(SnailUtil.getResId(this, "back_btn", "id"));
        // The null checks let the layout leave out either button without a crash here.
        if (backBtn != null) {
            backBtn.setOnClickListener(this);

        }
        bindEmailBtn = (Button) this.findViewById(SnailUtil.getResId(this, "snail_user_center_bind_email_btn", "id"));
        if (bindEmailBtn != null) {
            bindEmailBtn.setOnClickListener(this);
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // IDs are looked up by name on each click and compared with the clicked view's ID, because
        // resources are resolved at runtime and not through the generated R class.
        if(id == SnailUtil.getResId(this, "back_btn", "id")){
            this.finish();
        }
        else if(id == SnailUtil.getResId(this, "snail_user_center_bind_email_btn", "id")){
            LogUtil.d("Snail_BindEmail", "提交...绑定邮箱...");
            EditText et = (EditText) this.findViewById(SnailUtil.getResId(this, "snail_user_center_bind_email", "id"));
            // Checks run in order: a missing field or empty text first, then the format check
            // through SnailTool.isMailFormat. Only text that passes both is sent.
            if(et == null || TextUtils.isEmpty(et.getText().toString())){
                Toast.makeText(this, "邮箱不能为空！", Toast.LENGTH_SHORT).show();
            }
            else if(!SnailTool.isMailFormat(et.getText().toString())){
                Toast.makeText(this, "您输入的邮箱格式不正确！", Toast.LENGTH_SHORT).show();
            }
            else{
                // The dialog is indeterminate and not cancelable, so Back cannot dismiss it; it
                // stays up until a callback hides it or the screen finishes.
                progressDialog = ProgressDialog
                        .show(this, "",
                                "正在发送验证邮件,请稍候...",
                                true, false);
                // Passing this activity makes it the listener, so forwardTo and end are called on
                // it when the request completes.
                loginDispatcher.bindEmail(
                        et.getText().toString(), BindEmailActivity.this);
            		
            }
        }
        
    }

    @Override
    public void forwardTo() {
        this.finish();
    }

    @Override
    public void end(int s) {
        if (progressDialog != null) {
            // The null check covers a callback arriving before any submit created the dialog.
            progressDialog.hide();
        }
    }

    @Override
    public void end(int s, int error) {
        
    }

}
