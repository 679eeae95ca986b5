/*
 * Collects a captcha answer before a payment step: the constructor shows a progress message,
 * builds the dialog and at once fetches a captcha image through PayService. When the server says a
 * captcha is needed, the image is shown and the dialog appears; when it is not needed or the
 * request fails, the dialog is closed without ever showing. The dismiss method always reports to
 * OnDialogCallbackListener with status 1, passing the typed answer and the UUID of the latest
 * captcha request, or two empty strings when no answer was entered. The back button closes the
 * dialog without that callback.
 */
package com.snail.pay.sdk.v;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.snail.pay.sdk.core.PayService;
import com.snail.pay.sdk.core.entry.Captcha;
import com.snail.pay.sdk.core.session.CaptchaSession;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

import java.util.UUID;

public class CaptchaDialog implements View.OnClickListener
{
    private static String TAG = "SNAILSDK_" + CaptchaDialog.class.getSimpleName();
    private Dialog dialog;
    
    private View backBtn;
    
    private Button payBtn;
    
    private ImageButton captchaBtn;
    
    
    private EditText captchaInput;
    private PayService payService;
    private OnDialogCallbackListener callbackListener;
    private Context context;
    private int hostType = 0;
    /**
     * UUID of the most recent captcha request; each refresh replaces it, so the UUID reported with
     * an answer belongs to the last request made.
     */
    private String uuid;
    /**
     * Set only when the verify button is pressed with non-blank input; dismiss checks it to decide
     * whether to report the answer or empty strings.
     */
    private String captchaValue;
    
    public CaptchaDialog(Context context, PayService payService, int hostType,
        OnDialogCallbackListener listener)
    {
        // The progress message stays up while the captcha loads and is hidden only on dismissal,
        // either by the dismiss listener or directly in dismiss().
        AlertUtil.showProgress(context, "正在校验参数...");
        this.payService = payService;
        this.hostType = hostType;
        callbackListener = listener;
        this.context = context;
        if (dialog == null)
        {
            dialog = new Dialog(context, ResUtil.getStyleId("snailpay_dialog_style"));
            View view = LayoutInflater.from(context).inflate(ResUtil.getLayoutId("snailpay_captcha_dialog_activity"), null);
            dialog.setCanceledOnTouchOutside(false);
            
            int width = context.getResources().getDisplayMetrics().widthPixels;
            boolean isHorizontal =
                context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // Landscape uses half the screen width and portrait uses the width minus 100 px; for
            // example, 1080 px in portrait gives 980, and 1920 px in landscape gives 960.
            width = isHorizontal ? width / 2 : width - 100;
            dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            
            TextView tv = (TextView)view.findViewById(ResUtil.getViewId("snailpay_title_text"));
            tv.setText("输入验证码");
            
            view.findViewById(ResUtil.getViewId("snailpay_title_layout")).setVisibility(View.GONE);
            backBtn = view.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
            backBtn.setOnClickListener(this);
            
            captchaInput = (EditText)view.findViewById(ResUtil.getViewId("snailpay_input_captcha"));
            captchaBtn = (ImageButton)view.findViewById(ResUtil.getViewId("snailpay_image_captcha"));
            captchaBtn.setOnClickListener(this);
            
            payBtn = (Button)view.findViewById(ResUtil.getViewId("snailpay_pay_button"));
            payBtn.setText("验证");
            payBtn.setOnClickListener(this);
            
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    AlertUtil.hideProgress();
                }
            });
            
        }
        requestCaptcha();
    }
    
    /**
     * 显示
     */
    public void show()
    {
        if (dialog != null)
        {
            dialog.show();
        }
    }
    
    /**
     * 关闭
     */
    public void dismiss()
    {
        // Reports before closing; a blank or missing answer, as when no captcha is needed or the
        // request failed, yields empty strings for both the answer and the UUID.
        if (callbackListener != null)
        {
            String captcha = "";
            String captchaUid = "";
            if (!TextUtils.isEmpty(captchaValue))
            {
                captchaUid = uuid;
                captcha = captchaValue;
            }
            callbackListener.onCaptchaCallback(1, captcha, captchaUid);
        }
        
        if (dialog != null)
        {
            // Dialog.dismiss on a dialog that is not showing does not run its dismiss listener, so
            // the progress started in the constructor is hidden here for a dialog that never
            // appeared.
            if (!dialog.isShowing())
            {
                AlertUtil.hideProgress();
            }
            dialog.dismiss();
        }
    }
    
    /**
     * 
     * @param listener
     */
    public void setDialogCallbackListener(OnDialogCallbackListener listener)
    {
        callbackListener = listener;
    }
    
    /**
     * 验证码回调
     */
    public interface OnDialogCallbackListener
    {
        void onCaptchaCallback(int status, String captchaValue, String uuid);
    }
    
    @Override
    public void onClick(View v)
    {
        // The image button refreshes the captcha: a new request with a new UUID replaces the
        // current one, and a successful reply clears the typed text.
        if (v.equals(captchaBtn))
        {
            requestCaptcha();
        }
        else if (v.equals(backBtn))
        {
            // Closes without calling callbackListener; only the dismiss listener runs, hiding the
            // progress.
            if (dialog != null)
            {
                dialog.dismiss();
            }
        }
        else if (v.equals(payBtn))
        {
            // Trimmed, so input made only of spaces counts as empty and shows a toast instead of
            // closing.
            String captcha = captchaInput.getText().toString().trim();
            if (TextUtils.isEmpty(captcha))
            {
                SnailPayUtil.showToast("验证码未输入");
            }
            else
            {
                captchaValue = captcha;
                dismiss();
            }
            
        }
    }
    
    /**
     * 请求验证码
     */
    private void requestCaptcha()
    {
        // A fresh UUID per request identifies this captcha; it is captured as uid so the reply is
        // tagged with the id it was requested with, even if a later refresh has already replaced
        // the uuid field.
        final String uid = UUID.randomUUID().toString();
        uuid = uid;
        CaptchaSession captchaSession = new CaptchaSession(hostType, uuid, false, new OnFinishListener<Captcha>()
        {
            @Override
            public void notifyUIRefresh(Captcha captcha)
            {
                LogUtil.i(TAG, "获取验证码成功-" + captcha.getBitmap());
                captcha.setUuid(uid);
                // When the server does not require a captcha, dismiss reports empty strings and
                // the dialog is never shown.
                if (captcha.isUseCaptcha())
                {
                    if (captchaBtn != null)
                    {
                        captchaBtn.setImageBitmap(captcha.getBitmap());
                    }
                    if (captchaInput != null)
                    {
                        captchaInput.setText("");
                    }
                    show();
                }
                else
                {
                    dismiss();
                }
                
            }
            
            @Override
            public void notifyShowError(String msg)
            {
                LogUtil.i(TAG, "获取验证码错误-" + msg);
                dismiss();
            }
        });
        // The outcome is delivered only through the listener above, which chooses between show()
        // and dismiss().
        payService.getRequest(context, captchaSession);
    }
}
