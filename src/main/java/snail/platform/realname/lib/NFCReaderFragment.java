/*
 * Reads an identity card over NFC and stores the name, card number and address on the host
 * FragmentContainerActivity. Pressing the button enables foreground dispatch for NfcB tags and
 * shows a cancellable progress dialog; the activity, brought back single-top by the pending
 * intent, passes the tag intent to nfcCallback, which runs the blocking OTGReadCardAPI read on a
 * single background thread. The result code is posted to NfcHandler, which stops dispatch, closes
 * the dialog, and either copies the fields and triggers a back press or offers a retry. readflag
 * keeps a second tag intent from starting another read while one is in progress.
 */
package snail.platform.realname.lib;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcB;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.otg.idcard.OTGReadCardAPI;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import snail.platform.realname.util.DialogUtil;
import snail.platform.realname.util.LogUtils;

public class NFCReaderFragment extends BaseFragment {
  // 操作状态：代码反馈
  final int RECIVE_DATA_TIME_OUT = 2; // 接收数据超时
  final int READ_ID_CARD_FAILURE = 41; // 读卡失败
  final int NOT_FOUND_SERVICE = 42; // 未找到服务
  final int SERVICE_BUSY = 43;// 服务超忙
  final int READ_SUCESS = 90; // 读卡成功

  final int READ_SIM_FAILURE = -1; // 读卡失败
  final int READ_SIM_SUCESS_WHITE_CARD = 0; // 白卡 * 读卡成功
  final int READ_SIM_SUCESS_COMPLETE_CARD = 1; // 已实名卡片 *
  // 读卡成功
  final int WRITE_SIM_SUCESS = 4; // 写卡成功
  final int WRITE_SIM_FAILURE = 5; // 写卡失败

  private TextView readerInfo;

  // NFC相关属性
  private final String nfcLoginTicket = "987654321123456789";

  // NFC
  private NfcAdapter mAdapter = null;
  private PendingIntent pi = null;
  private IntentFilter tagDetected = null;
  private String[][] mTechLists;

  private NfcHandler mHandler;
  private ExecutorService mThreadPool;
  // NFC
  private OTGReadCardAPI mReadCardApi;
  /**
   * 0 means idle and 1 means a read is running. It is set in nfcCallback and reset only on
   * failure, since a success leaves the screen.
   */
  private int readflag = 0;

  @Override protected int initLayout() {
    return getLayoutId("fragment_nfc_reader");
  }

  /**
   * A single-thread executor runs reads one at a time in submission order. The API object is
   * created once and closed in onDestroy.
   */
  private void initReadApi() {
    if (mThreadPool == null) {
      mThreadPool = Executors.newSingleThreadExecutor();
    }

    if (mReadCardApi == null) {
      ArrayList<String> array = new ArrayList<String>(3);
      array.add("203.0.113.10");
      array.add("");
      array.add("");

      mReadCardApi = new OTGReadCardAPI(getActivity(), array);
    }
  }

  @SuppressWarnings("deprecation") private void initNfc() {
    if (pi == null) {
      // FLAG_ACTIVITY_SINGLE_TOP makes the tag intent reach the running host activity through
      // onNewIntent instead of starting a new instance.
      pi = PendingIntent.getActivity(getActivity(), 0,
          new Intent(getActivity(), getActivity().getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0); // 当前的Activity未运行多次启动
      tagDetected = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
      tagDetected.addCategory(Intent.CATEGORY_DEFAULT);
      // Only tags offering the NfcB technology match, combined with the ACTION_TECH_DISCOVERED
      // filter.
      mTechLists = new String[][] { new String[] { NfcB.class.getName() } };
      LogUtils.d("=========================initNfc");
    }
  }

  protected void startNfcListener() {
    // mAdapter is null on devices without NFC, and then starting and stopping the listener do
    // nothing.
    if (mAdapter != null) {
      try {
        mAdapter.enableForegroundDispatch(getActivity(), pi,
            new IntentFilter[] { tagDetected }, mTechLists);
        LogUtils.d("=========================startNfcListener");
      } catch (Exception e) {
        LogUtils.e("exception in startNFC_Listener()", e);
      }
    }
  }

  protected void stopNfcListener() {
    if (mAdapter != null) {
      try {
        mAdapter.disableForegroundDispatch(getActivity());
        LogUtils.d("=========================stopNfcListener");
      } catch (Exception e) {
        LogUtils.e("exception in stopNFC_Listener()", e);
      }
    }
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onPause() {
    super.onPause();
  }

  private void initNfcAdapter() {
    if (mAdapter == null) {
      mAdapter = NfcAdapter.getDefaultAdapter(getActivity());
    }
  }

  /**
   * Created in initView without a looper, so it binds to the looper of the thread that runs
   * initView; the worker thread's result is handled there, where the dialog and activity can be
   * touched.
   */
  private class NfcHandler extends Handler {

    @Override public void handleMessage(Message msg) {
      LogUtils.d("====================handler");
      // Dispatch is stopped on every result, so no further tag intents arrive until the user
      // starts a new read.
      stopNfcListener();
      dismissProgressDialog();
      if (msg.what == READ_SUCESS) {
        // 读取身份证信息
        LogUtils.d(
            "name: " + mReadCardApi.Name().trim() + " cardNo: " + mReadCardApi.CardNo().trim()
                + " add: " + mReadCardApi.Address().trim());
        mActivity.setName(mReadCardApi.Name().trim());
        mActivity.setCardNo(mReadCardApi.CardNo().trim());
        mActivity.setAddress(mReadCardApi.Address().trim());
        // The back press returns through the container's back stack to the previous screen, which
        // can then read the stored fields from the activity.
        mActivity.onBackPressed();
      } else {
        // Cleared here so the retry button's next tag is accepted by nfcCallback.
        readflag = 0;
        DialogUtil.showDialog(getActivity(), "读取身份信息失败！", "重试", "取消",
            new DialogUtil.OnDialogListener() {
              @Override public void sure() {
                userStartNfc();
              }

              @Override public void cancle() {
              }
            });
      }
    }
  }

  /**
   * Ignores tag intents while readflag is 1, so repeated taps during a read do not queue extra
   * reads.
   */
  public void nfcCallback(Intent intent) {
    if (readflag == 1) {
      return;
    }
    changeProgressMessage("正在识别身份证信息,请勿移动卡片...");
    readflag = 1;

    mReadCardApi.writeFile("come into onNewIntent 2");
    mThreadPool.execute(new NfcRunnable(intent));
  }

  private class NfcRunnable implements Runnable {
    private Intent intent;

    NfcRunnable(Intent intent) {
      this.intent = intent;
    }

    @Override public void run() {
      mReadCardApi.writeFile("come into MESSAGE_CLEAR_ITEMS 1");
      int flag = mReadCardApi.NfcReadCard(intent, nfcLoginTicket);
      mReadCardApi.writeFile("come into MESSAGE_CLEAR_ITEMS 2");
      // The read's return code is used directly as the message's what value for NfcHandler.
      mHandler.sendEmptyMessage(flag);
    }
  }

  /**
   * The API and executor must exist before a tag intent arrives, because nfcCallback uses both
   * without null checks.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initReadApi();
    initNfcAdapter();
    initNfc();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (mReadCardApi != null) {
      mReadCardApi.closeall();
    }
  }

  @Override protected void initView(View v) {
    mHandler = new NfcHandler();
    mActivity.setNavTitle(getStringId("nfc_reader_title"));
    SpannableString readInfo = new SpannableString(getString(getStringId("nfc_reader_info")));
    // Colours characters 19 to 25 of the string resource, so that text must be at least 25
    // characters long or setSpan throws.
    readInfo.setSpan(new ForegroundColorSpan(getColorValue("cff4dbd21")), 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    readerInfo = (TextView) getView(v, "nfc_reader_info");
    readerInfo.setText(readInfo);
    ((Button) getView(v, "nfc_reader_btn")).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        LogUtils.d("btnReadNfc====================clicked!");
        userStartNfc();
      }
    });
  }

  /**
   * The listener starts only on user action; onResume and onPause do not touch it. Cancelling the
   * dialog stops dispatch again.
   */
  private void userStartNfc() {
    startNfcListener();
    showProgressDialog("请将身份证放在手机背面，耐心等待...", true, new DialogInterface.OnCancelListener() {
      @Override public void onCancel(DialogInterface dialog) {
        stopNfcListener();
      }
    });
  }
}
