/*
 * Shows an exchange form for one award item passed in the launching intent and submits it.
 * setupExchangeView reads the item and sets the title. Depending on the item's type it shows the
 * account row, the phone-charge list with the account row, or a phone number field.
 * onExchangeClicked checks the phone number for type 3 and builds a form body from the phone, the
 * item id and a good id from buildGoodIdParam. It posts that body under TAG while a loading dialog
 * blocks the confirm button; onExchangeFailed undoes the blocking and onDestroy cancels tagged
 * requests.
 */
package com.tortetro.cjg.scorewall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadingDialog;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.HttpRequestHelper;
import com.tortetro.cjg.scorewall.adapter.TeleChargeAdapter;
import com.tortetro.cjg.scorewall.model.AwardListItemData;
import com.tortetro.cjg.scorewall.model.ExchangeResultModel;
import com.tortetro.cjg.util.ActionBarHelper;
import com.tortetro.cjg.util.AppConfig;
import com.tortetro.cjg.util.DensityUtil;
import com.tortetro.cjg.util.NetworkUtil;
import com.tortetro.cjg.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import third.me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class ScoreExchangeAcitivity extends SwipeBackActivity {

   /**
    * Used as the request tag for the exchange post and for cancelling it in onDestroy.
    */
   static String TAG = ScoreExchangeAcitivity.class.getName();

   @Bind(R.id.et_score_phone) EditText mPhoneView;
   @Bind(R.id.tv_score_exchange_name) TextView mExchangeNameView;
   @Bind(R.id.tv_score_point_exchange) TextView mExchangePointView;
   @Bind(R.id.ly_exchange_container) View mAccountContainer;
   @Bind(R.id.tv_score_account) TextView mAccountView;
   @Bind(R.id.lv_tele_charge) ListView mTeleChargeListView;
   @Bind(R.id.btn_exchange_confirm) View mConfirmView;

   private LoadingDialog loadingDialog;
   /**
    * Set from the intent in setupExchangeView and read by onExchangeClicked and buildGoodIdParam.
    */
   AwardListItemData selectedItem;
   private TeleChargeAdapter teleChargeAdapter;

   public static Intent createIntent(Context ctx, AwardListItemData data) {
        Intent intent = new Intent(ctx, ScoreExchangeAcitivity.class);
        // The key must match the one read in setupExchangeView.
        intent.putExtra("key_score_exchange", data);
        return intent;
   }

   private void showLoading(boolean isShow){
      // The dialog is built once on first use and then reused; tapping outside it does not close
      // it.
      if(loadingDialog==null){
         LayoutInflater lay = LayoutInflater.from(GlobalVar.getContext());
         View view =lay.inflate(R.layout.common_loading,null);

         loadingDialog  = new LoadingDialog(this, R.style.PopupDialog);
         loadingDialog.setContentView(view);
         loadingDialog.setCanceledOnTouchOutside(false);
      }

      if(isShow){
         // The confirm button is unclickable while the dialog shows, so repeated taps cannot post
         // the same exchange twice; hiding the dialog restores it.
         mConfirmView.setClickable(false);
         loadingDialog.show();
      }else{
         mConfirmView.setClickable(true);
         loadingDialog.dismiss();
      }
   }


   @Override
   protected int h() {
      return R.layout.score_exchange_main;
   }

   @Override
   protected void e() {

   }

   @Override
   protected void f() {
      // buildGoodIdParam reads the selected position from this adapter, so the adapter has to
      // exist before confirm is tapped.
      teleChargeAdapter = new TeleChargeAdapter(this);
      mTeleChargeListView.setAdapter(teleChargeAdapter);
   }

   @Override
   protected void g() {

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // setupExchangeView uses the bound views, so it runs after super.onCreate and needs them
      // already set.
      setupExchangeView();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      //本次请求结束，删除本次请求队列
      GlobalVar.getRequestQueue().cancelAll(TAG);
   }

   private void setupExchangeView() {
      Bundle bundle = getIntent().getExtras();
      selectedItem = (AwardListItemData) bundle.get("key_score_exchange");
      if (selectedItem != null) {
         ActionBarHelper.setTitle(this, getSupportActionBar(), selectedItem.getsName());
         // cType is parsed as an integer. Example: "3" shows only the phone field, "2" adds the
         // phone-charge list to the account row, and 1, 4, 5 and unknown values show just the
         // account row.
         switch (Integer.valueOf(selectedItem.getcType())) {
            case 1:
            case 4:
            case 5:
               mTeleChargeListView.setVisibility(View.GONE);
               mPhoneView.setVisibility(View.GONE);
               mAccountContainer.setVisibility(View.VISIBLE);
               mAccountView.setText(NetworkUtil.getAccount(this));
               break;
            case 2://话费充值
               mTeleChargeListView.setVisibility(View.VISIBLE);
               mPhoneView.setVisibility(View.GONE);
               mAccountContainer.setVisibility(View.VISIBLE);
               mAccountView.setText(NetworkUtil.getAccount(this));
               break;
            case 3://手机号兑换
               mPhoneView.setVisibility(View.VISIBLE);
               mAccountContainer.setVisibility(View.GONE);
               mTeleChargeListView.setVisibility(View.GONE);

               break;
            default://默认展示
               mTeleChargeListView.setVisibility(View.GONE);
               mPhoneView.setVisibility(View.GONE);
               mAccountContainer.setVisibility(View.VISIBLE);
               mAccountView.setText(NetworkUtil.getAccount(this));
               break;
         }
         mExchangeNameView.setText(selectedItem.getsName());
         // Example: an award of 500 points shows as 500 followed by the score_point string.
         mExchangePointView.setText(selectedItem.getiIntegral() + getString(R.string.score_point));
      }
   }

   @OnClick(R.id.btn_exchange_confirm)
   void onExchangeClicked() {
      // Only type 3 needs a valid phone number; other types go straight to the request.
      if (isPhoneType(selectedItem.getcType()) &&
          !DensityUtil.isPhoneNumber(mPhoneView.getText().toString())) {
         ToastUtil.show(this, getString(R.string.score_invalid_phone_number));
      } else {
         showLoading(true);
         StringBuilder paramBuilder = new StringBuilder();
         paramBuilder.append(isPhoneType(selectedItem.getcType()) ?
                             "nPhoneNum=" + mPhoneView.getText().toString() : "");
         // Example: type 3 with phone input P, item 7 and good id 42 gives
         // "nPhoneNum=P&iId=7&iGoodId=42"; for other types the phone part is empty, so the body
         // begins with "&iId=7".
         paramBuilder.append("&iId=").append(selectedItem.getiId());
         paramBuilder.append(buildGoodIdParam(selectedItem.getcAward()));
         HttpRequestHelper.sendPostRequest(AppConfig.getInstance().scoreExchangeUrl, TAG, ExchangeResultModel.class, new ExchangeResultCallback(this), paramBuilder.toString());
      }
   }

   final void onExchangeFailed() {
      // Hides the dialog and re-enables confirm so the user can try again.
      showLoading(false);
      ToastUtil.show(this, getString(R.string.capture_bind_server_bug));
   }

   private String buildGoodIdParam(String awardStr) {
      Long goodId = null;
      JSONObject jsonObject;
      try {
         jsonObject = new JSONObject(awardStr);
         JSONArray array = jsonObject.getJSONArray("article");
         //话费充值取选中项的id，其余取第一项的id
         if(Integer.valueOf(selectedItem.getcType()) == 2){
            // The selected position is used directly as the article array index, so the charge
            // list order must match the array's order.
            goodId = array.getJSONObject(teleChargeAdapter.getSelectedPosition()).getLong("id");
         }else {
            goodId = array.getJSONObject(0).getLong("id");
         }
      } catch (JSONException e) {
         // On a parse failure goodId stays null and the result is just "&iGoodId=" with no value.
         e.printStackTrace();
      }
      StringBuilder builder = new StringBuilder();
      builder.append("&iGoodId=");
      if (goodId == null) {
         builder.append("");
      } else {
         builder.append(goodId);
      }
      return builder.toString();
   }

   public static boolean isPhoneType(String cType) {
      // Type 3 marks a phone-number exchange; both the phone validation and the nPhoneNum
      // parameter depend on this check.
      return Integer.valueOf(cType) == 3;
   }

}
