/*
 * Lets a signed-in user view and edit their profile: avatar, nickname, gender, age bracket, email
 * and phone binding. On creation it loads the profile from the server, then loads the default
 * avatar list so the current photo can be preselected in the Gallery. The working copy lives in
 * mPersonalInfo, which the loaders fill, the age picker result updates, and the save button
 * overwrites before posting. Saving posts on a background thread and reports back through
 * saveHandler. Phone binding asks the server for an SMS text and target number, sends it, and
 * starts a polling service; a BINDING_OK message to the static mHandler ends the flow.
 */
package com.tortetro.cjg.personal;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.adapter.AvatarSelectAdapter;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.network.HttpGetAndPost;
import com.tortetro.cjg.personal.Model.PersonalInfo;
import com.tortetro.cjg.personal.Model.PhotoInfo;
import com.tortetro.cjg.personal.server.PollingService;
import com.tortetro.cjg.util.ActionBarUtils;
import com.tortetro.cjg.util.ActivityTrans;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.PhoneUtilities;
import com.tortetro.cjg.util.PollingUtils;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tortetro.cjg.util.ToastUtils;
import org.json.JSONException;
import com.tortetro.cjg.util.json.JSONListObj;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class EditUserInfoActivity extends ActionBarActivity {
    private static final String TAG = EditUserInfoActivity.class.getSimpleName();

    /**
     * Horizontal avatar picker; its adapter is only set once the avatar list arrives, so before
     * that it has no items.
     */
    private Gallery viewPagerAvatar;
    private EditText editNickname;
    private EditText editEmail;
    private TextView tvAgeView;
    private TextView tvPhone;
    private Button btnSave;
    private Button btnBindPhone, btnBindEmail;
    private RadioButton rbMale, rbFemale;
    private AvatarSelectAdapter avatarSelectAdapter;
    private View mSlideLeft;
    private View mSlideRight;

    /**
     * Filled by getAvatarDatas in server order, so an index here matches the Gallery position of
     * the same avatar.
     */
    private ArrayList<PhotoInfo> mPhotoInfoList = new ArrayList<PhotoInfo>();
    /**
     * Working copy of the profile shared by the loaders, the age picker result and the save path;
     * the save handler reads its nickname and photo back after a successful post.
     */
    private PersonalInfo mPersonalInfo = new PersonalInfo();
    private ProgressDialog progressDialog;
    private LinearLayout lvPhoneBindHolder;
    private ProgressBar progressBar;
    private LinearLayout layoutHolder;

    /**
     * Intent extra keys exchanged with AgePickerActivity: KEY_ITEM_NUM sends the current bracket
     * code ("1".."9"), and KEY_AGE_SELECTED_ITEM returns a zero-based index into
     * R.array.age_range.
     */
    public static final String KEY_AGE_SELECTED_ITEM = "key_age_selected_item";
    public static final String KEY_ITEM_NUM = "key_item_num";
    public static final int BINDING_OK = 1;
    /**
     * Static so a message can be posted without a reference to this instance; it is recreated in
     * init and set to null in onDestroy.
     */
    public static Handler mHandler;
    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_user_info);
        ActionBarUtils.makeLoginActionbar(this,  getSupportActionBar(), R.string.personal_edit_title);

        // The handler must exist before any binding flow can post to it, and setupViews must run
        // before addViewEvent and fillData, which both use the view fields it assigns.
        init();
        setupViews();
        addViewEvent();
        fillData();
    }

    private void init() {
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // For BINDING_OK, msg.obj must be the bound phone number as a String; the phone
                // row is shown, the bind button hidden, polling stopped and the login refreshed.
                if(msg.what == BINDING_OK) {
                    lvPhoneBindHolder.setVisibility(View.VISIBLE);
                    btnBindPhone.setVisibility(View.GONE);
                    tvPhone.setText((String) msg.obj);
                    PollingUtils.stopPollingService(EditUserInfoActivity.this,
                            PollingService.class,
                            "com.tortetro.cjg.personal.server.PollingService");
                    ToastUtils.showMsg(EditUserInfoActivity.this,
                            getString(R.string.personal_email_binding_success));
                    ComUtil.userLogin(EditUserInfoActivity.this);
                }
            }
        };
    }

    private void setupViews(){
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        layoutHolder = (LinearLayout) findViewById(R.id.layoutHolder);
        viewPagerAvatar = (Gallery) findViewById(R.id.viewPagerAvatar);
        editNickname = (EditText) findViewById(R.id.editNickname);
        rbMale = (RadioButton) findViewById(R.id.rbMale);
        rbFemale = (RadioButton) findViewById(R.id.rbFemale);
        editEmail = (EditText) findViewById(R.id.editEmail);
        tvAgeView = (TextView) findViewById(R.id.tvBirthday);
        btnBindEmail = (Button) findViewById(R.id.btnBindEmail);
        lvPhoneBindHolder = (LinearLayout) findViewById(R.id.layoutPhoneBindHolder);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        btnBindPhone = (Button) findViewById(R.id.btnBindPhone);
        btnSave = (Button) findViewById(R.id.btnSave);
        mSlideLeft = findViewById(R.id.iv_slide_left);
        mSlideRight = findViewById(R.id.iv_slide_right);
    }

    private void fillData(){
        // The form stays hidden behind the progress bar until the profile response arrives in
        // getUserInfo.
        progressBar.setVisibility(View.VISIBLE);
        layoutHolder.setVisibility(View.GONE);
        getUserInfo();
    }

    /**
     * Runs only after the profile has loaded, because the loop below compares each avatar URL with
     * mPersonalInfo's cPhoto to preselect the current one.
     */
    private void getAvatarDatas() {
        StringBuilder stringBuilder = new StringBuilder()
                .append("http://api.store.example/cms/appstore/user/default_phonto/defaultph.json")
                .append(ComUtil.getLoginParams());
        new BaseGetData(stringBuilder.toString()) {

            @Override
            protected void bindDataToControls(String resultStr) {

                try {
                    // analysis json
                    JSONObject jsonObject = new JSONObject(resultStr);
                    JSONListObj o = new JSONListObj(jsonObject);
                    String[] jsonObjectArray = o.getJsonObjectArray();
                    // A response without an object array leaves the list empty, and the adapter is
                    // still set with no items.
                    if (jsonObjectArray != null) {
                        for (String jsonObjectStr : jsonObjectArray) {
                            PhotoInfo photoInfo = JSON.parseObject(jsonObjectStr, PhotoInfo.class);
                            mPhotoInfoList.add(photoInfo);
                        }
                    }
                    avatarSelectAdapter = new AvatarSelectAdapter(EditUserInfoActivity.this, mPhotoInfoList);
                    viewPagerAvatar.setAdapter(avatarSelectAdapter);
                    // Position 0 is the default; the loop replaces it with the first avatar whose
                    // URL equals the user's photo. For example, if the photo matches the third
                    // entry, selection becomes 2.
                    viewPagerAvatar.setSelection(0);
                    for (int i = 0; i < mPhotoInfoList.size(); i++) {
                        if (mPersonalInfo.getcPhoto().equals(mPhotoInfoList.get(i).getcImgUrl())) {
                            viewPagerAvatar.setSelection(i);
                            break;
                        }
                    }
                    avatarSelectAdapter.notifyDataSetChanged();
                    viewPagerAvatar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Hides an arrow at either end of the list. With 5 avatars, position 0
                            // hides the left arrow and position 4 hides the right one; with a
                            // single avatar both are hidden.
                            mSlideLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                            mSlideRight.setVisibility(
                                    position == mPhotoInfoList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.getChacheData();
    }

    /**
     * Fetches the basic profile; on code 0 it fills mPersonalInfo, binds the views and only then
     * starts the avatar request.
     */
    private void getUserInfo(){
        StringBuilder sb = new StringBuilder().append("http://api.store.example/store/platform/center/user/basic")
        .append(ComUtil.getLoginParams());
        new BaseGetData(sb.toString()){

            @Override
            protected void bindDataToControls(String resultStr) {
                // The form is revealed whatever the outcome, including a failed code or a
                // malformed response.
                progressBar.setVisibility(View.GONE);
                layoutHolder.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    int nCode = jsonObject.getInt("code");
                    Log.e(TAG, "code = " + nCode + ", resultStr=" + resultStr);
                    if (nCode == 0) {
                        // Every field is read with getString, which throws JSONException when a
                        // key is absent; that lands in the catch below and shows the same failure
                        // dialog as a non-zero code.
                        JSONObject itemObject = jsonObject.getJSONObject("item");
                        mPersonalInfo.setcPhoto(itemObject.getString("cPhoto"));
                        mPersonalInfo.setsNickname(itemObject.getString("sNickname"));
                        mPersonalInfo.setcSex(itemObject.getString("cSex"));
                        mPersonalInfo.setcPhone(itemObject.getString("cPhone"));
                        mPersonalInfo.setcEmail(itemObject.getString("cEmail"));
                        mPersonalInfo.setcEmailStatus(itemObject.getString("cEmailStatus"));
                        // A missing, empty or non-numeric age from the server defaults to the 21–25 bracket.
                        mPersonalInfo.setcAge(AgeRange.valusOf(itemObject.getString("cAge")));
                        bindData(mPersonalInfo);
                        getAvatarDatas();
                    } else {
                        ComUtil.createDialogAndClose(EditUserInfoActivity.this, getString(R.string.something_failed));
                    }

                } catch (org.json.JSONException e) {
                    ComUtil.createDialogAndClose(EditUserInfoActivity.this, getString(R.string.something_failed));
                }

            }
        }.getNewData(false);
    }

    /**
     * Writes the profile into the form and decides which bind buttons appear; it can also set
     * mPersonalInfo's email when the server sent none.
     */
    private void bindData(PersonalInfo personalInfo) {

        editNickname.setText(personalInfo.getsNickname());
        // Only "1" checks male; any other value, including an empty one, checks female.
        if(personalInfo.getcSex().equals("1")) {
            rbMale.setChecked(true);
        }else{
            rbFemale.setChecked(true);
        }

        tvAgeView.setText(personalInfo.getcAge().toString(this));


        // An empty phone shows the bind button; otherwise the bound number is displayed and the
        // button hidden.
        if(TextUtils.isEmpty(personalInfo.getcPhone())) {
            btnBindPhone.setVisibility(View.VISIBLE);
            lvPhoneBindHolder.setVisibility(View.GONE);
        }else{
            lvPhoneBindHolder.setVisibility(View.VISIBLE);
            tvPhone.setText(personalInfo.getcPhone());
            btnBindPhone.setVisibility(View.GONE);
        }


		boolean isEmailEmpty = TextUtils.isEmpty(personalInfo.getcEmail());
        // When the server has no email but the login account itself is an email address, that
        // account is prefilled and also stored in mPersonalInfo, so a later save sends it.
        if(isEmailEmpty && ComUtil.isMatchEmail(IdentityHelper.getAccount(GlobalVar.getInstance()))){
            editEmail.setText(IdentityHelper.getAccount(GlobalVar.getInstance()));
            mPersonalInfo.setcEmail(IdentityHelper.getAccount(GlobalVar.getInstance()));
        }else{
            editEmail.setText(isEmailEmpty ? personalInfo.getcEmail() : personalInfo.getcEmail());
        }
        // Status "1" means the email is verified: the field is locked and the button hidden.
        // Otherwise the button reads as "bind" when no email came from the server and as "verify"
        // when one did.
        if(!TextUtils.isEmpty(personalInfo.getcEmailStatus())
                && personalInfo.getcEmailStatus().equals("1")){
            btnBindEmail.setVisibility(View.GONE);
            editEmail.setEnabled(false);
            editEmail.setFocusable(false);
        }else{
            btnBindEmail.setVisibility(View.VISIBLE);
            btnBindEmail.setText(isEmailEmpty ? getString(R.string.personal_email_biding) : getString(R.string.personal_email_verify));
        }

    }

    /**
     * 年龄段
     */
    public enum AgeRange {
        /**
         * Each bracket carries its server code, "1" through "9", which is also one more than its
         * index in R.array.age_range.
         */
        SIXTEEN_TWENTY("1"), TWENTYONE_TWENTYFIVE("2"), TWENTYSIX_THIRTY("3"), THIRTYONE_THIRTYFIVE("4"), THIRTYSIX_FORTY(
                "5"), FORTYONE_FORTYFIVE("6"), FORTYSIX_FIFTY("7"), FIFTYONE_FIFTYFIVE("8"), FIFTYFIVE_SIXTY("9");

        private String ageValue;

        AgeRange(String v) {
            ageValue = v;
        }

        public String getValue() {
            return ageValue;
        }

        /**
         * Empty input, text that isn't numeric and any number outside 1..9 all fall back to
         * TWENTYONE_TWENTYFIVE.
         */
        public static AgeRange valusOf(String v) {
            if(TextUtils.isEmpty(v)){
                return TWENTYONE_TWENTYFIVE;
            }
            int code;
            try {
                code = Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return TWENTYONE_TWENTYFIVE;
            }
            AgeRange ar;
            switch (code) {
                case 1:
                    ar = SIXTEEN_TWENTY;
                    break;
                case 2:
                    ar = TWENTYONE_TWENTYFIVE;
                    break;
                case 3:
                    ar = TWENTYSIX_THIRTY;
                    break;
                case 4:
                    ar = THIRTYONE_THIRTYFIVE;
                    break;
                case 5:
                    ar = THIRTYSIX_FORTY;
                    break;
                case 6:
                    ar = FORTYONE_FORTYFIVE;
                    break;
                case 7:
                    ar = FORTYSIX_FIFTY;
                    break;
                case 8:
                    ar = FIFTYONE_FIFTYFIVE;
                    break;
                case 9:
                    ar = FIFTYFIVE_SIXTY;
                    break;
                default:
                    ar = TWENTYONE_TWENTYFIVE;
                    break;
            }

            return ar;
        }

        public String toString(Context ctx){

            String[] ages = ctx.getResources().getStringArray(R.array.age_range);
            // The code is one-based, so "3" (TWENTYSIX_THIRTY) reads ages[2]; if the array has
            // fewer entries than the code needs, null is returned.
            int num = Integer.parseInt(ageValue) - 1;
            return num < ages.length ? ages[num] : null;
        }
    }

    /**
     * Wires up every control; the listeners only read state that setupViews and the loaders have
     * already set.
     */
    private void addViewEvent(){
        mSlideLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the Gallery one item left, using the selected item id as the position; the
                // adapter is null until the avatar list has loaded.
                viewPagerAvatar.setSelection((int) (viewPagerAvatar.getSelectedItemId() - 1));
                if (avatarSelectAdapter != null) {
                    avatarSelectAdapter.notifyDataSetChanged();
                }
            }
        });

        mSlideRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPagerAvatar.setSelection((int) (viewPagerAvatar.getSelectedItemId() + 1));
                if (avatarSelectAdapter != null) {
                    avatarSelectAdapter.notifyDataSetChanged();
                }
            }
        });
        // Opens the age picker with the current bracket code; the choice comes back through
        // onActivityResult.
        tvAgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditUserInfoActivity.this, AgePickerActivity.class);
                if(mPersonalInfo.getcAge() !=null) {
                    intent.putExtra(KEY_ITEM_NUM, mPersonalInfo.getcAge().getValue());
                }
                // Request code 1 is sent, but onActivityResult switches on the result code, not on
                // this value.
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        });

        btnBindEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = editEmail.getText().toString();
                // A valid address disables the button for 60 seconds while the bind request runs,
                // which limits repeated verification mails. An invalid one only shows a hint.
                if(ComUtil.checkEmail(email)) {
                    ToastUtils.showMsg(EditUserInfoActivity.this, getString(R.string.personal_email_send_msg, email));
                    btnBindEmail.setBackgroundResource(R.drawable.common_grey_selector);
                    btnBindEmail.setClickable(false);
                    bindingEmail(email);
                    // Created here on the UI thread, so the delayed re-enable runs on it too; it
                    // fires after 60 000 ms whatever the request's outcome.
                    new Handler().postDelayed( new Runnable() {

                        @Override
                        public void run() {
                            btnBindEmail.setBackgroundResource(R.drawable.common_yellow_selector);
                            btnBindEmail.setClickable(true);
                        }
                    }, 60 * 1000);

                }else{
                    Toast.makeText(getApplicationContext(), getString(R.string.personal_email_tip), Toast.LENGTH_SHORT).show();
                }

            }
        });

        btnBindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no SIM, no SMS can be sent, so the flow stops before any server request.
                if (PhoneUtilities.getSimState(EditUserInfoActivity.this) == TelephonyManager.SIM_STATE_ABSENT) {
                    ToastUtils.showMsg(EditUserInfoActivity.this, "请插入SIM卡");
                    return;
                }
                bindingPhone();
            }
        });

        // Validates the form, updates mPersonalInfo and posts the profile; the outcome arrives in
        // saveHandler.
        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String nickName = editNickname.getText().toString();
                String email = editEmail.getText().toString();
                // An empty nickname falls back to the login account name instead of being
                // rejected.
                if(nickName.length() < 1){
                    nickName = IdentityHelper.getAccount(GlobalVar.getInstance());
                }
                // An empty email is allowed; a non-empty one must pass the format check before the
                // 32-character limit is tested.
                if(email.length() > 0 && !ComUtil.checkEmail(email)){
                    Toast.makeText(getApplicationContext(), getString(R.string.personal_email_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                if(email.length() > 32){
                    Toast.makeText(getApplicationContext(), "邮箱长度不能超过32个字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Gender codes match bindData: "1" for male, "2" for female.
                String gender = "1";
                if(rbFemale.isChecked()){
                    gender = "2";
                }
                String age = mPersonalInfo.getcAge().ageValue;
                // Picks the avatar by the Gallery's selected item id, so it relies on
                // AvatarSelectAdapter returning the position as the item id; when mPhotoInfoList
                // has no entry there, the current photo is kept.
                int selectedAvatar = (int) viewPagerAvatar.getSelectedItemId();
                String avarUrl = selectedAvatar >= 0 && selectedAvatar < mPhotoInfoList.size()
                        ? mPhotoInfoList.get(selectedAvatar).getcImgUrl() : mPersonalInfo.getcPhoto();
                // The progress dialog is stored in a field so saveHandler can dismiss it when the
                // post returns.
                progressDialog = ProgressDialog.show(EditUserInfoActivity.this, "", getString(R.string.personal_saving_tip),
                        true);
                // The chosen avatar URL is kept in mPersonalInfo's phone field; saveHandler later
                // passes getcPhone to saveUerInfo as the avatar URL.
                mPersonalInfo.setcPhone(avarUrl);
                mPersonalInfo.setsNickname(nickName);
                mPersonalInfo.setcSex(gender);
                mPersonalInfo.setcEmail(email);
                updateUserInfoDetail(avarUrl, nickName, gender, age, email);
            }
        });
    }

    /**
     * Caches the nickname and avatar under keys suffixed with the current uid, so each account
     * keeps its own values, e.g. "nickName_" plus the uid.
     */
    private void saveUerInfo(String nickName, String avatarUrl) {
        String uid = IdentityHelper.getUid(GlobalVar.getInstance());
        SharedPreferencesHelper share = new SharedPreferencesHelper();
        share.putValue("avatarUrl_" + uid, avatarUrl);
        share.putValue("nickName_" + uid, nickName);
        share.commitValue();
    }

    /**
     * Created as a field, so it is bound to the main thread and can touch views when the
     * background post finishes. Only POST_SUCCESS is parsed; for any other value the progress dialog
     * is just dismissed.
     */
    private Handler saveHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Dismissed first, so the dialog closes on every result, including a failed post or an
            // unparsable body.
            if(progressDialog !=null) {
                progressDialog.dismiss();
            }
            if(msg.arg1 == HttpGetAndPost.POST_SUCCESS) {
                String sResult = (String) msg.obj;
                try {
                    JSONObject object = new JSONObject(sResult);
                    int nCode = object.getInt("code");
                    // Code 0 caches the new values locally, shows success, broadcasts the change
                    // and sets result 1 for the caller; 5125 reports the nickname as invalid, and
                    // any other code shows a generic error.
                    if (nCode == 0) {
                        saveUerInfo(mPersonalInfo.getsNickname(), mPersonalInfo.getcPhone());
                        ComUtil.createDialogAndClose(EditUserInfoActivity.this, getString(R.string.personal_save_sucess));
                        GlobalVar.getInstance().sendBroadcast(new Intent("com.tortetro.cjg.benefitbase.sendbroadcast"));
                        setResult(1);
                    }else if(nCode == 5125) {
                        ToastUtils.showMsg(EditUserInfoActivity.this, "非法昵称");
                    }else{
                        ToastUtils.showMsg(EditUserInfoActivity.this, getResources().getString(R.string.unknown_error));
                    }
                }catch(Exception e){}
            }
        }
    };
    /**
     * Runs the network post off the UI thread; the result returns through saveHandler, which
     * belongs to the main thread.
     */
    private void updateUserInfoDetail(final String picUrl, final String nickName, final String sex, final String age, final String email) {
        new Thread() {
            @Override
            public void run() {
                String userinfoUrl = "http://api.store.example/store/platform/center/user/basic";
                StringBuilder sb = new StringBuilder();
                sb.append(ComUtil.getLoginParams());
                // Each value is URL-encoded so an '&' or '=' in a nickname or email cannot split
                // the form body into extra fields.
                sb.append("&cUrl=").append(encodeParam(picUrl));
                sb.append("&sNickName=").append(encodeParam(nickName));
                sb.append("&cSex=").append(encodeParam(sex));
                sb.append("&cAge=").append(encodeParam(age));
                sb.append("&cEmail=").append(encodeParam(email));
                // The login params are sent here as a form body instead of a query string, so
                // every '?' is removed; the values are encoded, so a '?' inside them is kept.
                HttpGetAndPost.doPost(userinfoUrl, saveHandler, sb.toString().replace("?", ""));
            }
        }.start();
    }

    /**
     * String.valueOf turns null into the text "null" before encoding. UTF-8 is always supported on
     * Java, so the unencoded fallback is only a formality of the checked exception.
     */
    static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on the result code; the age picker is expected to return 1 along with the
        // zero-based index of the chosen bracket.
        switch (resultCode){
            case 1:
                // A missing extra defaults to index 0, the first bracket; the index is also used
                // directly on the array with no range check.
                int item = data.getIntExtra(KEY_AGE_SELECTED_ITEM, 0);
                String[] ages = getResources().getStringArray(R.array.age_range);
                tvAgeView.setText(ages[item]);
                // Turns the zero-based index back into a one-based bracket code, e.g. index 4
                // gives "5" and THIRTYSIX_FORTY.
                String age = String.valueOf(item + 1);
                mPersonalInfo.setcAge(AgeRange.valusOf(age));
                break;

            default:
                break;
        }
    }

    /**
     * Asks the server for the SMS text and the number to send it to. On code 0 it asks the user to
     * confirm sending; a failure code or parse error shows a binding-failed toast.
     */
    private void bindingPhone() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = ComUtil.getLoginRequestParams();
        client.get(GlobalVar.resolveUrl("http://api.store.example/store/platform/center/user/smscode"), params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          byte[] responseBody) {

                        super.onSuccess(statusCode, headers, responseBody);
                        try {
                            String sResult = new String(responseBody, "UTF-8");
                            JSONObject jsonObject = new JSONObject(sResult);
                            int nCode = jsonObject.getInt("code");
                            if (nCode == 0) {
                                JSONObject itemObject = jsonObject
                                        .getJSONObject("item");
                                String sContent = itemObject
                                        .getString("sContent");
                                String cPhone = itemObject.getString("cPhone");
                                sendBindMessage(EditUserInfoActivity.this, sContent, cPhone);
                            } else {
                                ToastUtils.showMsg(EditUserInfoActivity.this, getString(R.string.personal_binding_failed));
                                return;
                            }
                        } catch (Exception e) {
                            ToastUtils.showMsg(EditUserInfoActivity.this, getString(R.string.personal_binding_failed));
                            Log.d(TAG, e.toString());
                        }
                    }


                    // The dialog is built on the activity context. Only the positive button sends
                    // the SMS, starts polling for the binding result and locks the button for 30
                    // seconds; cancel does nothing.
                    private void sendBindMessage(Context context, final String content, final String phone) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                        final TextView textView = new TextView(context);
                        textView.setTextSize(18);
                        textView.setGravity(Gravity.CENTER);
                        textView.setText(getString(R.string.send_binding_message_confirm));
                        textView.setPadding(0, 30, 0, 0);
                        dialog.setView(textView);
                        dialog.setPositiveButton(getString(R.string.btn_ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        SmsManager smsManager = SmsManager.getDefault();
                                        // The message goes out through the default SmsManager,
                                        // with no sent or delivery callbacks.
                                        smsManager.sendTextMessage(phone, null, content, null, null);
                                        // The polling service keeps running until a BINDING_OK
                                        // message or onDestroy stops it.
                                        PollingUtils.startPollingService(EditUserInfoActivity.this,
                                                5,
                                                PollingService.class,
                                                "com.tortetro.cjg.personal.server.PollingService");
                                        btnBindPhone.setBackgroundResource(R.drawable.common_grey_selector);
                                        btnBindPhone.setText(getString(R.string.account_binding));
                                        btnBindPhone.setClickable(false);
                                        new CountDownTimer(30 * 1000, 1000) {

                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                // Ticks every 1000 ms and shows the seconds left,
                                                // e.g. 29 after the first tick.
                                                btnBindPhone.setText(getString(R.string.account_binding, millisUntilFinished / 1000));
                                            }

                                            @Override
                                            public void onFinish() {
                                                btnBindPhone.setText(R.string.account_binding_easy);
                                                btnBindPhone.setBackgroundResource(R.drawable.common_yellow_selector);
                                                btnBindPhone.setClickable(true);
                                            }
                                        }.start();
                                    }
                                }).setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        });
                        dialog.create().show();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          byte[] responseBody, Throwable error) {

                        super.onFailure(statusCode, headers, responseBody, error);
                        // Failures are only logged; no message is shown to the user and the button
                        // state is left as it was.
                        if (responseBody != null) {
                            try {
                                String sResult = new String(responseBody, "UTF-8");
                                Log.d(TAG, sResult);

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                });
    }

    /**
     * Sends the email to the server with a PUT; on code 0 the field is locked and the button
     * hidden, as for an already verified address in bindData.
     */
    private void bindingEmail(String email) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = ComUtil.getLoginRequestParams();
        params.put("cEmail", email);
        client.put(GlobalVar.resolveUrl("http://api.store.example/store/platform/center/user/email"), params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          byte[] responseBody) {
                        super.onSuccess(statusCode, headers, responseBody);
                        try {
                            String sResult = new String(responseBody, "UTF-8");
                            JSONObject jsonObject = new JSONObject(sResult);
                            final int nCode = jsonObject.getInt("code");
                            if (nCode == 0) {
                                btnBindEmail.setVisibility(View.GONE);
                                editEmail.setEnabled(false);
                                editEmail.setFocusable(false);
                                ToastUtils.showMsg(EditUserInfoActivity.this, getString(R.string.personal_email_binding_success));
                            } else {
                                ToastUtils.showMsg(EditUserInfoActivity.this, getString(R.string.personal_binding_failed));
                            }
                        } catch (Exception e) {
                            // Parse errors are only logged here, unlike bindingPhone, which also
                            // shows a toast.
                            Log.d(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          byte[] responseBody, Throwable error) {
                        super.onFailure(statusCode, headers, responseBody, error);
                        if (responseBody != null) {
                            try {
                                String sResult = new String(responseBody, "UTF-8");
                                Log.d(TAG, sResult);

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling in case the activity closes while a phone binding is still pending.
        PollingUtils.stopPollingService(EditUserInfoActivity.this,
                PollingService.class,
                "com.tortetro.cjg.personal.server.PollingService");
        if(mHandler !=null) {
            // Pending messages are removed and the static reference cleared, so a late BINDING_OK
            // cannot reach the views of a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
    }

    @Override
    public void finish() {
        // Overridden so every way of closing the screen, including the save-success dialog, plays
        // the same exit animation.
        super.finish();
        ActivityTrans.rightOutAnimation(this);
    }
}
