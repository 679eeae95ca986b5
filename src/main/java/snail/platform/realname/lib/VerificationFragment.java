/*
 * Collects an ID holder's name, card number and, when type is not 1, address, then either uploads
 * name and number for checking (type 1) or starts a liveness check whose output is verified
 * together with them (type 2). The fields are filled by hand, from values the host activity holds
 * after an NFC read (copied in onViewStateRestored), or by running an OCR engine on a camera or
 * gallery photo on a worker thread. That worker posts its results through mHandler, so initHandler
 * must run before any analysis starts. A thread started in onCreate sets mFaceId, which gates the
 * liveness launch. Failed liveness uploads, except client errors, are passed to the statistics
 * library as a GET URL.
 */
package snail.platform.realname.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.idcard.Demo;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.snail.statistics.SnailStatistics;

import java.util.HashMap;
import java.util.Map;

import snail.platform.realname.SnailRNSActivityResult;
import snail.platform.realname.http.ClientError;
import snail.platform.realname.http.Request;
import snail.platform.realname.http.VolleyError;
import snail.platform.realname.util.Const;
import snail.platform.realname.util.DialogUtil;
import snail.platform.realname.util.ImageUtil;
import snail.platform.realname.util.LogUtils;
import snail.platform.realname.util.PhoneUtil;
import snail.platform.realname.util.ResUtil;
import snail.platform.realname.util.ToastUtils;

/**
 * Description:实名制验证主界面
 */
public class VerificationFragment extends BaseFragment {
    /**
     * Card number field; its text feeds both upload requests and the Carded record saved after a
     * successful type 1 upload.
     */
    private EditText           mPersionNoView;
    private EditText           mNameView;
    private ImageView          mCleanView;
    private ImageView          mTakePhotoView;
    /**
     * Created lazily by initHandler on the thread that calls it, here onActivityResult on the main
     * thread, so messages from the OCR worker are handled there and can touch the views.
     */
    private Handler            mHandler;
    /**
     * Message codes shared by the OCR worker and the handler; both cases dismiss the progress
     * dialog, so every analysis path must end by sending one of them.
     */
    final   int                MSG_WHAT_REFRESH_EDIT          = 1;
    final   int                MSG_WHAT_INTERRUPTED_EXCEPTION = -100;
    /**
     * Bundle keys written by doEngineMainForMap and read back by the handler.
     */
    final   String             KEY_MSG_NAME                   = "name";
    final   String             KEY_MSG_NUM                    = "number";
    final   String             KEY_MSG_ADD                    = "address";
    /**
     * OCR engine, created on the first analysis and reused after that; it is reset to null when
     * booting fails, so the next photo retries the boot, and onDestroy releases it.
     */
    private Demo               mEngineDemo;

    /**
     * Written by the license thread started in onCreate and read by toLiveFace; it stays false
     * until that thread finishes with a positive cached-license check.
     */
    private boolean            mFaceId;

    /**
     * 地址栏
     */
    private RelativeLayout     addressLayout;
    private EditText           mAddressView;
    private ImageView          mAddressCleanView;
    /**
     * NFC布局相关
     */
    private RelativeLayout     nfcLayout;
    private ImageView          nfcView;
    /**
     * Read from the "current_type_key" argument; 1 makes the right title button upload name and
     * number and hides the address row, 2 makes it start liveness, and any other value leaves the
     * button without an action.
     */
    private int                type                           = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The license fetch goes over the network, so it runs off the main thread; mFaceId becomes
        // true only if checkCachedLicense returns a value above zero after the fetch.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Manager mManager = new Manager(
                        getMyActivity());
                LivenessLicenseManager livenessLicenseManager = new LivenessLicenseManager(
                        getMyActivity());
                mManager.registerLicenseManager(livenessLicenseManager);
                mManager.takeLicenseFromNetwork("testId");
                mFaceId = livenessLicenseManager.checkCachedLicense() > 0;
                LogUtils.d("faceid is =======" + " " + mFaceId);
            }
        }).start();
    }

    /**
     * Safe to call repeatedly; both photo branches of onActivityResult call it before starting
     * their worker threads, so the handler exists when those threads send a message.
     */
    private void initHandler() {
        if (mHandler == null) {
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_WHAT_REFRESH_EDIT:
                            dismissProgressDialog();
                            // 获取消息身份证信息
                            Bundle bundle = msg.getData();
                            mNameView.setText(bundle.getString(KEY_MSG_NAME));
                            mPersionNoView.setText(bundle.getString(KEY_MSG_NUM));
                            // This checks the edit text's own visibility flag, not that of the
                            // enclosing address layout, which initView shows or hides by type.
                            if (mAddressView.getVisibility() == View.VISIBLE) {
                                mAddressView.setText(bundle.getString(KEY_MSG_ADD));
                            }
                            break;
                        case MSG_WHAT_INTERRUPTED_EXCEPTION:
                            dismissProgressDialog();
                            ToastUtils.showShort("很抱歉，本次分析身份证信息失败！");
                            break;
                    }
                }
            };
        }
    }

    /**
     * With a bundle it builds a full Message carrying the data; with null it sends only the code.
     * Either way mHandler must already exist.
     */
    private void sendHandlerMsg(int msgId, Bundle listInfo) {
        if (listInfo != null) {
            Message message = new Message();
            message.what = msgId;
            message.setData(listInfo);
            mHandler.sendMessage(message);
        } else {
            mHandler.sendEmptyMessage(msgId);
        }
    }

    private void sendHandlerMsg(int msgId) {
        sendHandlerMsg(msgId, null);
    }

    @Override
    protected int initLayout() {
        return ResUtil.getLayoutId(mActivity, "fragment_realname_verification");
    }

    @Override
    protected void initView(View view) {
        // type is read first because the right-button action, the address row and the enable rule
        // in the text watcher all depend on it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("current_type_key");
        }
        mActivity.setNavTitle(getStringId("realname_verification_title"));
        // 根据视图获取控件相关
        mNameView = (EditText) view.findViewById(getViewId("realname_verification_name_edit"));
        mPersionNoView = (EditText) view.findViewById(getViewId("realname_verification_persion_no_edit"));
        mAddressView = (EditText) view.findViewById(getViewId("realname_verification_address_edit"));
        mCleanView = (ImageView) view.findViewById(getViewId("realname_verification_persion_no_clean"));
        mTakePhotoView = (ImageView) view.findViewById(getViewId("realname_verification_name_takephoto"));
        mAddressCleanView = (ImageView) view.findViewById(getViewId("realname_verification_address_clean"));
        mCleanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPersionNoView.setText("");
            }
        });
        mAddressCleanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddressView.setText("");
            }
        });
        // All three fields share one watcher rule that recomputes the button state from every
        // field on each change.
        editTextChangedListener(mPersionNoView);
        editTextChangedListener(mNameView);
        editTextChangedListener(mAddressView);
        mActivity.titlebar.setOnToolbarClickListener(new CommonTitlebar.OnTitleBarClicked() {
            @Override
            public void onBackViewClicked() {
                mActivity.onBackPressed();
            }

            @Override
            public void onRightViewClicked() {
                LogUtils.d("======================onRightViewClicked");
                // With type 1 the current name and number are uploaded; with type 2 the liveness
                // screen opens, and its result returns through onActivityResult with request code
                // 1001.
                switch (type) {
                    case 1:
                        verificationUpLoad();
                        break;
                    case 2:
                        toLiveFace();
                        break;
                }
            }
        });
        // 设置下一步按钮可点击和不可点击样式
        mActivity.titlebar.showRightText();
        // The next button starts disabled; only the text watcher enables it once the required
        // fields are filled.
        mActivity.titlebar.unabledRightText();
        // 如果不支持NFC 不需要显示
        int nfcState = PhoneUtil.getNfcState(getActivity());
        // The NFC row is shown unless the state is 2, the case that the click handler below
        // answers with the not-supported toast.
        if (nfcState != 2) {
            // 显示控件并添加监听器
            nfcLayout = (RelativeLayout) view.findViewById(getViewId("realname_verification_name_nfc_layout"));
            nfcLayout.setVisibility(View.VISIBLE);
            nfcView = (ImageView) view.findViewById(getViewId("realname_verification_name_nfc_img"));
            nfcView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read again on each click because the user may switch NFC on or
                    // off after the view was built; state 1 opens NFCReaderFragment, whose results
                    // come back through the activity fields read in onViewStateRestored.
                    int nfcState = PhoneUtil.getNfcState(getActivity());
                    switch (nfcState) {
                        case 3:
                            ToastUtils.showShort("请在手机设置里打开NFC开关");
                            break;
                        case 1:
                            // 跳转到NFC读取界面
                            mActivity.setCurrentFragment(NFCReaderFragment.class);
                            break;
                        case 2:
                            ToastUtils.showShort("您的手机不支持NFC读取");
                            break;
                    }

                }
            });
        }
        mTakePhotoView.setClickable(true);
        mTakePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog offers camera or gallery; the camera writes to
                // VERIFY_CARD_PHOTO_TEMP, the same path the REQUEST_TAKE_PHOTO branch reads back.
                final Dialog dialog = DialogUtil.createUpLoadPhotoDialog(getActivity());
                TextView mtakephoto = (TextView) dialog.findViewById(getViewId("photo_choose_camara"));
                TextView mpickpic = (TextView) dialog.findViewById(getViewId("photo_choose_pic"));

                mtakephoto.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LogUtils.d("click======" + "takephoto");
                        dialog.dismiss();
                        // 拍摄身份证照片
                        PhoneUtil.takePhoto(VerificationFragment.this, Const.UploadPhotoTemp.VERIFY_CARD_PHOTO_TEMP);
                    }
                });
                mpickpic.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LogUtils.d("click======" + "picture");
                        dialog.dismiss();
                        // 从相册选择身份证照片
                        PhoneUtil.pickPic(VerificationFragment.this);
                    }
                });

            }
        });


        addressLayout = (RelativeLayout) view.findViewById(getViewId("realname_verification_address_layout"));

        // Type 1 needs no address, so its row is hidden; every other type shows it and also
        // requires it to enable the button.
        if (type == 1) {
            addressLayout.setVisibility(View.GONE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewStateRestored(android.os.Bundle savedInstanceState) {
        // Each value is copied once and then cleared on the activity, so a later state restore
        // does not overwrite what the user has typed; the address is cleared even when it is not
        // shown.
        super.onViewStateRestored(savedInstanceState);
        // 将NFC读卡返回的信息或者从相机和本地图库获取的识别信息填入编辑框
        LogUtils.d("mActivity Name =============" + mActivity.getName());
        if (!TextUtils.isEmpty(mActivity.getName())) {
            mNameView.setText(mActivity.getName());
            // 清空数据
            mActivity.setName("");
        }
        if (!TextUtils.isEmpty(mActivity.getCardNo())) {
            mPersionNoView.setText(mActivity.getCardNo());
            // 清空数据
            mActivity.setCardNo("");
        }

        if (!TextUtils.isEmpty(mActivity.getAddress())) {
            if (mAddressView.getVisibility() == View.VISIBLE) {
                mAddressView.setText(mActivity.getAddress());
            }
            mActivity.setAddress("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放引擎实例化对象
        if (mEngineDemo != null) {
            // The engine reports 1 on a successful release; the result is only logged.
            if (mEngineDemo.uinitengine() != 1) {
                LogUtils.d("============" + "释放失败！");
            } else {
                LogUtils.d("============" + "释放成功！");
            }
        }
    }

    /**
     * Description: 上传身份信息进行校验<br>
     */
    private void verificationUpLoad() {
        // Only onResponse is overridden, so failures fall to FastJsonRequest. On success the text
        // currently in the fields, not the text sent in params, is stored in RealNameData before
        // moving to UploadPhotoFragment.
        Map<String, String> params = ParamsFactory.getUploadPhotoVerifyParams(mPersionNoView.getText().toString(), mNameView.getText().toString());
        // 发送网络请求 上传身份信息进行校验
        RealNameApi.uploadPhotoVerify(
                new FastJsonRequest<BaseResultBean>(
                        params, BaseResultBean.class,
                        createDialog("身份校验中...")) {
                    @Override
                    public void onResponse(BaseResultBean result) {
                        // 记录身份证姓名号码
                        Carded carded = new Carded();
                        carded.cardId = mPersionNoView.getText().toString();
                        carded.cardName = mNameView.getText().toString();
                        RealNameData.getInstance().setCarded(carded);
                        mActivity.setCurrentFragment(UploadPhotoFragment.class);
                    }
                });
    }

    /**
     * Registers a watcher on et whose afterTextChanged reads all three fields, toggles the clear
     * icon of the number or address field when that field is the one that changed, and enables the
     * next button by type. Example: type 2 with name "A", number "1" and an empty address leaves
     * the button disabled; typing any address enables it.
     */
    public void editTextChangedListener(final EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = mNameView.getText().toString();
                String number = mPersionNoView.getText().toString();
                String address = mAddressView.getText().toString();
                // 如果控件是身份证号码 则控制删除按钮显示和隐藏
                if (et.equals(mPersionNoView)) {
                    if (TextUtils.isEmpty(number)) {
                        mCleanView.setVisibility(View.GONE);
                    } else {
                        mCleanView.setVisibility(View.VISIBLE);
                    }
                }

                // 如果控件是地址 则控制删除按钮显示和隐藏
                if (et.equals(mAddressView)) {
                    if (TextUtils.isEmpty(address)) {
                        mAddressCleanView.setVisibility(View.GONE);
                    } else {
                        mAddressCleanView.setVisibility(View.VISIBLE);
                    }
                }
                if (type == 1) {
                    if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(name)) {
                        mActivity.titlebar.abledRightText();
                    } else {
                        mActivity.titlebar.unabledRightText();
                    }

                } else {
                    if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(address)) {
                        mActivity.titlebar.abledRightText();
                    } else {
                        mActivity.titlebar.unabledRightText();
                    }
                }

            }
        });
    }

    /**
     * Description: 根据图片调用引擎对图片进行分析<br>
     * 
     * @param bm
     */
    private void doEngineMainForMap(Bitmap bm) {
        // Runs on a worker thread. The engine boots once and reports 1 on success; a boot failure
        // or a null bitmap sends the failure message and returns early, before the bitmap recycle
        // and FreeImage steps at the end.
        if (mEngineDemo == null) {
            mEngineDemo = new Demo();
            // 引擎初始化
            int engineInit = Demo.RECOCRBoot(getActivity());
            LogUtils.d("============" + "引擎初始化 :" + engineInit);
            if (engineInit != 1) {
                LogUtils.d("===================" + "引擎初始化失败");
                mEngineDemo = null;
                sendHandlerMsg(MSG_WHAT_INTERRUPTED_EXCEPTION);
                return;
            }
        }
        if (bm == null) {
            LogUtils.d("======================" + "加载图片失败");
            sendHandlerMsg(MSG_WHAT_INTERRUPTED_EXCEPTION);
            return;
        }
        // The load result is only logged; RunOCR is called whatever it returned, and only its
        // return value of 1 counts as success.
        int engineLoadPic = Demo.LoadMemBitMap(bm);
        LogUtils.d("========engine load pic ret: " + engineLoadPic);
        int ret = mEngineDemo.RunOCR(bm);

        LogUtils.d("========engine OCR ret: " + ret);

        if (ret == 1) {
            // Index 0 gives the name, 4 the address and 5 the card number; the other indexes are
            // read and their values discarded.
            String cardName = mEngineDemo.GetFieldString(0);
            mEngineDemo.GetFieldString(1);
            mEngineDemo.GetFieldString(2);
            mEngineDemo.GetFieldString(3);
            String cardAddress = mEngineDemo.GetFieldString(4);
            String cardPersonNum = mEngineDemo.GetFieldString(5);
            mEngineDemo.GetFieldString(6);
            mEngineDemo.GetFieldString(7);
            LogUtils.d("card name： " + cardName);
            // 拿到引擎识别的字符串
            // 通过handler将数据传入
            Bundle bundle = new Bundle();
            bundle.putString(KEY_MSG_NAME, cardName);
            bundle.putString(KEY_MSG_NUM, cardPersonNum);
            bundle.putString(KEY_MSG_ADD, cardAddress);
            sendHandlerMsg(MSG_WHAT_REFRESH_EDIT, bundle);
        } else {
            // Nothing read: the analysing dialog closes with the failure message.
            sendHandlerMsg(MSG_WHAT_INTERRUPTED_EXCEPTION);
        }
        // 注意释放！！！
        if (bm != null && !bm.isRecycled()) {
            bm.recycle();
        }
        int releasePic = Demo.FreeImage();
        LogUtils.d("========engine release pic ret: " + releasePic);
    }

    /**
     * Description: 跳转到人脸识别界面<br>
     */
    private void toLiveFace() {
        // mFaceId is false until the license thread finishes, or if it found no license, in which
        // case only a toast is shown. modeNumber is parsed from RealNameData's face recognition
        // data, so that value must hold an integer string.
        if (mFaceId) {
            Intent livenessIntent = new Intent(getActivity(), LivenessActivity.class);
            livenessIntent
                    .putExtra("modeNumber", Integer.parseInt(RealNameData.getInstance().getFaceRecognitionVo().modeNumber));
            startActivityForResult(livenessIntent, 1001);
        } else {
            ToastUtils.showShort("暂时无法进行人脸识别，请退出后重试！");
        }
    }

    /**
     * Description: 进行人脸和身份信息校验 <br>
     * 
     * @param imageBest
     * @param delta
     */
    private void verifyLiveFace(byte[] imageBest, String delta) {
        // The request sends the best liveness image and delta together with the current name and
        // number. Success sets VERIFY_SUCCESS on the activity and finishes it; a network error or
        // any error response other than a ClientError hands the same params to saveCommitEvent.
        Map<String, String> params = ParamsFactory.getFaceIdVerifyParams(mPersionNoView
                        .getText().toString(), mNameView.getText().toString(),
                imageBest, delta);
        // 进行身份信息校验
        RealNameApi.uploadPhotoVerify(
                new FastJsonRequest<BaseResultBean>(params,
                        BaseResultBean.class,
                        createDialog("身份校验中...")) {
                    @Override
                    public void onResponse(BaseResultBean result) {
                        mActivity.setResult(SnailRNSActivityResult.VERIFY_SUCCESS);
                        mActivity.finish();
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                        // 保存网络请求的数据
                        LogUtils.d("============" + "保存网络请求数据！");
                        saveCommitEvent(params);
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        super.onErrorResponse(volleyError);
                        // 如果是客户端错误 则不保存网络请求的数据 其他情况则保存
                        if (volleyError instanceof ClientError) {
                            LogUtils.d("============" + "客户端错误，不保存网络请求数据！");
                        } else {
                            LogUtils.d("============" + "保存网络请求数据！");
                            saveCommitEvent(params);
                        }
                    }
                });
    }

    /**
     * Description: 将网络上传失败的数据封装成event提交<br>
     * 
     * @param newParams
     */
    private void saveCommitEvent(Map<String, String> newParams) {
        // Builds a GET URL for the LIVE_FACE endpoint from the failed request's params, reshaped
        // by getLiveFaceParams, plus the app id and sign headers, and commits it as one statistics
        // event.
        Map<String, String> headers = new HashMap<>(2);
        headers.put("X-WN-Id", RealNameData.getInstance().getAppId());
        headers.put("X-WN-Sign", RealNameData.getInstance().getAppSign());
        Map<String, String> params = ParamsFactory.getLiveFaceParams(newParams);
        String createGetUrl = Request.createGetUrl(params, headers, Const.ApiUrl.LIVE_FACE);
        LogUtils.d(createGetUrl);
        SnailStatistics.commitOneEvent(getMyActivity(), createGetUrl);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 is handled only when type is 2 and the activity did not return
        // Activity.RESULT_CANCELED (0) with data. Its "resultcode" extra picks the branch: 0
        // starts verification, 2 shows the action-error toast, and anything else, including the
        // default -1 when the extra is missing, shows the failure toast.
        switch (requestCode) {
            case 1001:
                if (type == 2) {
                    if (resultCode != 0 && data != null) {
                        int result = data.getIntExtra("resultcode", -1);
                        data.getLongExtra("totalTime", 0);
                        if (result == 0) {
                            // 跳转过来的界面是身份校验失败的情况，需要进行人脸校验
                            verifyLiveFace(data.getByteArrayExtra("image_best"),
                                    data.getStringExtra("delta"));
                        } else if (result == 2) {
                            ToastUtils.showShort("活体检测动作错误");
                        } else {
                            ToastUtils.showShort("活体检测失败");
                        }
                        LogUtils.d("result = " + result);
                    }
                }
                break;
            case PhoneUtil.REQUEST_TAKE_PHOTO:
                LogUtils.d("takephoto" + " " + "RequestCode======" + resultCode);
                // Returning before initHandler and the progress dialog means a cancelled capture
                // leaves nothing to dismiss.
                if (resultCode == Activity.RESULT_CANCELED) {
                    ToastUtils.showShort("您已取消拍照！");
                    return;
                }
                initHandler();
                showProgressDialog("正在分析，请耐心等待...");

                // The worker waits one second, decodes the temp file written by the camera and
                // runs OCR; any exception sends the failure message, so the progress dialog still
                // closes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 延时1秒调用引擎抽取照片里的字段数据
                            Thread.sleep(1000);
                            Bitmap pic = ImageUtil.getRgb565Bitmap(Const.UploadPhotoTemp.VERIFY_CARD_PHOTO_TEMP);
                            doEngineMainForMap(pic);
                        } catch (Exception e) {
                            sendHandlerMsg(MSG_WHAT_INTERRUPTED_EXCEPTION);
                        }
                    }
                }).start();

                break;
            case PhoneUtil.REQUEST_PICK_PIC:
                LogUtils.d("pickpic" + " " + "=======" + "ResultCode" + "=======" + resultCode);
                if (resultCode == Activity.RESULT_CANCELED) {
                    ToastUtils.showShort("您已取消选择照片！");
                    return;
                }
                initHandler();
                showProgressDialog("正在分析，请耐心等待...");

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 延时1秒调用引擎抽取照片里的字段数据
                            Thread.sleep(1000);
                            // With no returned data or Uri, or a bitmap that fails to decode, the
                            // failure message closes the dialog; here only InterruptedException is
                            // caught.
                            if (data != null && data.getData() != null) {
                                Uri localPath = data.getData();
                                Bitmap pic = null;
                                // 如果是解析本地图片的method照片则是Uri
                                if (localPath != null) {
                                    LogUtils.d("uri" + "=========" + localPath.getPath());
                                    pic = ImageUtil
                                            .getRgb565Bitmap(getActivity(), localPath);
                                    LogUtils.d("getbitmap from =======" + " uri！");
                                }
                                if (pic == null) {
                                    LogUtils.d("找不到图片！");
                                    sendHandlerMsg(MSG_WHAT_INTERRUPTED_EXCEPTION);
                                } else {
                                    LogUtils.d("begin to engine bitmap！");
                                    doEngineMainForMap(pic);
                                }
                            } else {
                                sendHandlerMsg(MSG_WHAT_INTERRUPTED_EXCEPTION);
                            }
                        } catch (InterruptedException e) {
                            sendHandlerMsg(MSG_WHAT_INTERRUPTED_EXCEPTION);
                        }
                    }
                }).start();
                break;
        }
    }
}
