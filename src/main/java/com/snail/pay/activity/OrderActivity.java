/*
 * Shows the confirmation screen for an order already stored in DataCache and starts payment
 * through the payment SDK chosen by dataCache.platformId. onCreate parses dataCache.orderResponse
 * to fill in the order number, product, account, optional server area and both amounts. Tapping
 * pay parses the "paymentParams" object from the same JSON and hands it to AliPay, PluginHelper,
 * UmpayActivity, PayService or Huafubao, or opens PayWebViewActivity. Results come back through
 * the two Handlers, through onActivityResult or through the HuafubaoListener onError callback. A
 * success seen by the handlers or by onActivityResult opens PaymentOkActivity with request code
 * 88, and its RESULT_OK makes this screen finish with RESULT_OK too.
 */
package com.snail.pay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.app.sdk.AliPay;
import com.android.util.ResUtil;
import com.qmoney.third.OrderInfo;
import com.qmoney.third.PayRequest;
import com.qmoney.ui.PayService;
import com.snail.pay.DataCache;
import com.snail.pay.json.JsonCards;
import com.umpay.creditcard.android.UmpayActivity;
import com.umpay.huafubao.Huafubao;
import com.umpay.huafubao.HuafubaoListener;
import com.unionpay.upomp.lthj.util.PluginHelper;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.util.HashMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

//订单确认界面
public class OrderActivity extends Activity implements View.OnClickListener,HuafubaoListener {
    
    
    
    /**
     * Set in onCreate to the most recently created screen, so other code can reach it statically.
     */
    public static OrderActivity instance = null;
    private TextView textTitle;
    private View buttonBack;
    private TextView textOrderId;
    private TextView textProductName;
    private TextView textAccount;
    private TextView textAreaName;
    private TextView textMoney;
    private TextView textPrice;
    /**
     * Public, and passed as the view argument of the PayRequest built for platform 201.
     */
    public  View buttonPay;
    
    
    /**
     * Created during field initialisation on the main thread, so handleMessage runs there even
     * though the AliPay result is posted from a worker thread in onClick.
     */
    Handler alipayHandler = new Handler(){
        public void handleMessage(Message msg){
            try {
                if(msg.obj!=null){
                    String str = (String) msg.obj;
                    // A limit of 3 keeps any ';' inside the third part intact; only the first two
                    // parts are read.
                    String strs[] = str.split(";", 3);
                    String resultStatusStr = strs[0].replaceAll("resultStatus=", "");
                    // Drops the first and last characters: for "resultStatus={9000}", the replace
                    // leaves "{9000}" and substring(1, 5) gives "9000". A part shorter than two
                    // characters or a missing ';' throws, and the catch below only logs it.
                    String resultStatus = resultStatusStr.substring(1, resultStatusStr.length()-1);
                    String memoStr = strs[1].replaceAll("memo=", "");
                    String memo = memoStr.substring(1, memoStr.length()-1); 
                    
                    // Only the exact status "9000" counts as success; any other status shows the
                    // memo text instead.
                    if ("9000".equals(resultStatus)) {
                        // Request code 88 lets onActivityResult close this screen when
                        // PaymentOkActivity returns RESULT_OK.
                        startActivityForResult(new Intent(OrderActivity.this,PaymentOkActivity.class),88);
                    }else{
                        Toast.makeText(OrderActivity.this,memo,Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    
    /**
     * Receives the reply bytes from the plugin launched in onClick, decodes them as UTF-8 and
     * reads respCode and respDesc with a SAX parse.
     */
    Handler upompHandler = new Handler(){
        public void handleMessage(Message msg){
            try {
                if(msg.obj!=null){
                    byte[] data = (byte[]) msg.obj;
                    String str = new String(data,"utf-8");
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    SAXParser parser = factory.newSAXParser();
                    UpompXmlHander handler = new UpompXmlHander();
                    parser.parse(new InputSource(new StringReader(str)), handler);
                    // respCode stays null if the reply has no respCode element, so this test fails
                    // and the failure toast is shown.
                    if ("0000".equals(handler.respCode)) {//支付成功
                        startActivityForResult(new Intent(OrderActivity.this,PaymentOkActivity.class),88);
                    }  
                    else {
                        Toast.makeText(OrderActivity.this,handler.respDesc,Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which is why it comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResUtil.getLayoutId(this, "snailpay_order_activity"));
        OrderActivity.instance = this;
        initViewIds();
        textTitle.setText(DataCache.getInstance().platformName);
        buttonBack.setOnClickListener(this);
        buttonPay.setOnClickListener(this);
        
        DataCache dataCache = DataCache.getInstance();
        
        // Any missing key or malformed JSON jumps to the catch, so fields after the failing one
        // keep their layout text while earlier ones stay filled.
        try {
            JSONObject orderResponseObject = new JSONObject(dataCache.orderResponse);
            
            // 订单号
            String orderNo = orderResponseObject.getJSONObject("imprestOrder").getString("orderNo");
            textOrderId.setText("订单号为: " + orderNo);
            
            
            // 充值产品名称
            textProductName.setText("充值产品: " + formatName(dataCache.productName));
            
            // 充值账号
            textAccount.setText("充值账号: " + dataCache.account);
            
            //充值区服
            if (dataCache.imprestDestination.equals("2") && !dataCache.areaId.equals("0")) {
                textAreaName.setText("充值区服:"+dataCache.areaName);
            }else{
                textAreaName.setVisibility(View.GONE);
            }
            
            
            // 充值金额
            JsonCards.Card card = dataCache.card;
            // Face value times quantity, e.g. getMoney() 100 and amount 2 print "200" followed by
            // the currency name.
            textMoney.setText("充值金额: " + card.getMoney() * dataCache.amount + card.getCurrencyName());
            
            
            // 应付金额
            textPrice.setText("应付金额: " + card.getPrice().multiply(new BigDecimal(dataCache.amount)) + "元");
            
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * 格式化产品名称,并返回，以便显示
     * 
     * @param productName
     *      原始产品名称
     */
    private String formatName(String productName) {
        // Cuts the name at its first ASCII digit: "金币100" becomes "金币". A name that starts with a
        // digit becomes an empty string.
        char[] chars = productName.toCharArray();
        
        // Defaults to the full length, so a name with no digit is returned whole.
        int flagIndex = chars.length;
        
        for (int i = 0; i < chars.length; i++) {
            short num = (short) chars[i];
            
            // 48 to 57 are the character codes of '0' to '9'; other digit forms, such as
            // full-width ones, are not matched.
            if (48 <= num && num <= 57) {
                flagIndex = i;
                break;
            }
        }
        
        return productName.substring(0, flagIndex);
    }
    
    private void initViewIds() {
        textTitle = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_title_text"));
        buttonBack = findViewById(ResUtil.getViewId(this, "snailpay_title_button_back"));
        
        textOrderId = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_order_text_order_id"));
        textProductName = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_order_text_product_name"));
        textAccount = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_order_text_account"));
        textAreaName = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_order_text_areaname"));
        textMoney = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_order_text_money"));
        textPrice = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_order_text_price"));
        buttonPay = findViewById(ResUtil.getViewId(this, "snailpay_order_button_pay"));
    }
    
    @Override
    public void onClick(View v) {
        if (v.equals(buttonBack)) {
            // 0 is RESULT_CANCELED.
            setResult(0);
            finish();
        } 
        else if (v.equals(buttonPay)) {
            final DataCache dataCache = DataCache.getInstance();
            try {
                // Each branch reads its own keys from orderResponse; a platformId that matches no
                // branch makes the pay button do nothing.
                if (dataCache.platformId == 200) {//支付宝
                    
                    JSONObject orderResponseObject = new JSONObject(dataCache.orderResponse);
                    JSONObject jsonObject = orderResponseObject.getJSONObject("paymentParams");
                    final String source = jsonObject.getString("source");
                    // AliPay.pay returns its result string only when it finishes, so it runs on a
                    // new thread, and the result goes to alipayHandler for handling on the main
                    // thread.
                    new Thread(){
                        public void run(){
                            AliPay aliPay = new AliPay(OrderActivity.this, alipayHandler);
                            String result = aliPay.pay(source);
                            Message msg = new Message();
                            msg.obj = result;
                            alipayHandler.sendMessage(msg);
                        };
                    }.start();
                }
                else if (dataCache.platformId == 198) {//upomp银联
                    JSONObject orderResponseObject = new JSONObject(dataCache.orderResponse);
                    JSONObject jsonObject = orderResponseObject.getJSONObject("paymentParams");
                    String unionMobilePayImprestSubmit = jsonObject.getString("unionMobilePayImprestSubmit");
                    // Encoded with the platform default charset, while upompHandler decodes the
                    // reply as UTF-8.
                    byte[] to_upomp = unionMobilePayImprestSubmit.getBytes();
                    
                    Bundle bundle_to_upomp = new Bundle();
                    bundle_to_upomp.putByteArray("xml", to_upomp);
                    bundle_to_upomp.putString("action_cmd", "cmd_pay_plugin");
                    bundle_to_upomp.putBoolean("test", false);
                    
                    // The plugin's reply is delivered to upompHandler.
                    PluginHelper.LaunchPlugin(this, upompHandler, bundle_to_upomp);
                    
                }else if (dataCache.platformId == 197){//联动    
                    JSONObject orderResponseObject = new JSONObject(dataCache.orderResponse);
                    JSONObject jsonObject = orderResponseObject.getJSONObject("paymentParams");
                    String tradeno = jsonObject.getString("trade_no");
                    Intent intent = new Intent();
                    intent.putExtra("tradeNo", tradeno);
                    // The outcome comes back under request code 197 with result code 88888, which
                    // onActivityResult checks.
                    intent.putExtra("payType", 9);
                    intent.setClass(OrderActivity.this, UmpayActivity.class);
                    startActivityForResult(intent, 197);
                }
                else if (dataCache.platformId == 171){
                    // Request code 88, so a RESULT_OK from the web page closes this screen as
                    // well.
                    startActivityForResult(new Intent(this,PayWebViewActivity.class), 88);
                }
                else if (dataCache.platformId == 188){
                   // Handled the same way as platform 171.
                   startActivityForResult(new Intent(this,PayWebViewActivity.class),88);
                }
                else if (dataCache.platformId == 201){
                    JSONObject orderResponseObject = new JSONObject(dataCache.orderResponse);
                    JSONObject imprestOrder = orderResponseObject.getJSONObject("imprestOrder");
                    JSONObject jsonObject = orderResponseObject.getJSONObject("paymentParams");
                    // Every OrderInfo field comes from paymentParams except the address, which is
                    // set empty.
                    OrderInfo order = new OrderInfo();
                    order.setOrderId(jsonObject.getString("orderId"));
                    order.setAmt(jsonObject.getString("amt"));
                    order.setMerchantName(jsonObject.getString("merchantName"));
                    order.setProductName(jsonObject.getString("productName"));
                    order.setUnitPrice(jsonObject.getString("unitPrice"));
                    order.setTotal(jsonObject.getString("total"));
                    order.setMerchantOrderTime(jsonObject.getString("merchantOrderTime"));
                    order.setOrderSign(jsonObject.getString("orderSign"));
                    order.setQuerySign(jsonObject.getString("querySign"));
                    order.setOrderAdress("");
                    // The order id "aid" is read with get and String.valueOf, so it works whether
                    // the JSON holds a number or a string; payUrl comes from the top level of the
                    // response, not from paymentParams.
                    PayService.pay(new PayRequest(OrderActivity.this, 
                                OrderActivity.class,
                                OrderActivity.this.buttonPay,
                                "com.snail.pay.activity",
                                "com.snail.pay.activity",
                                jsonObject.getString("mebCode"), 
                                jsonObject.getString("merchantId"),
                                String.valueOf(imprestOrder.get("aid")),
                                "",
                                "",
                                null,
                                "",
                                orderResponseObject.getString("payUrl"),
                                order));
                    
                }
                else if (dataCache.platformId == 203 || dataCache.platformId == 202){//话费宝
                    JSONObject orderResponseObject = new JSONObject(dataCache.orderResponse);
                    JSONObject jsonObject = orderResponseObject.getJSONObject("paymentParams");
                    int goodsId = jsonObject.getInt("goodsId");
                    // Ids below 100 get one leading zero: 5 becomes "05" and 42 becomes "042",
                    // while 150 stays "150".
                    String goodsIdStr = goodsId<100 ? "0"+String.valueOf(goodsId):String.valueOf(goodsId);
                    // This activity is passed as the listener, so Huafubao errors arrive in
                    // onError.
                    Huafubao hfb = new Huafubao(this,this);                
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("merId", jsonObject.getString("MerId"));
                    map.put("goodsId", goodsIdStr);
                    map.put("orderId", jsonObject.getString("orderId"));
                    map.put("merDate", jsonObject.getString("merDate"));
                    map.put("amount", jsonObject.getString("amount"));
                    map.put("merPriv", jsonObject.getString("merPriv"));
                    map.put("expand", jsonObject.getString("expand"));
                    map.put("goodsInf", jsonObject.getString("goodsInf"));
                    hfb.setRequest(map,true);
                }
                
            } catch (Exception e) {
                // JSON or SDK setup errors are only logged, so the user sees no message and can
                // tap pay again.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        
        // Codes 5, 6 and 7 return true and show no dialog; 1, 2, 4 and any other code show
        // errorMsg in a dialog and return false.
        boolean needLogin = false;
        switch (errorCode)
        {
            case 1:
                needLogin = false;
                break;
            case 2:
                needLogin = false;
                break;
            case 4:
                needLogin = false;
                break;
            case 5:
                needLogin = true;
                break;
            case 6:
                needLogin = true;
                break;
            case 7:
                needLogin = true;
                break;
            default:
                break;
        }
        if(!needLogin)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("商户提示")
            .setMessage(errorMsg)
            .setPositiveButton("确定", null);
            AlertDialog ad = builder.create();
            ad.show();
        }
        return needLogin;

        
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // setResult(-1) passes RESULT_OK on to whoever started this screen.
        if (requestCode == 88 && resultCode == RESULT_OK) { //支付成功
            setResult(-1);
            finish();
        }
        else if (requestCode == 197 && resultCode == 88888) {
          String resultCode1 = data.getStringExtra("umpResultCode");
          if("0000".equals(resultCode1)){
              startActivityForResult(new Intent(this, PaymentOkActivity.class), 88);
          }else{
              String  resultMessage = data.getStringExtra("umpResultMessage"); 
              Toast.makeText(this, resultMessage ,Toast.LENGTH_LONG).show();
          }
        }
        else if ( requestCode == 5554 ){
            if (data == null) {
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
            }else{
                Bundle extras = data.getExtras();
                boolean succ = extras.getBoolean("succ");
                if(succ){
                    startActivityForResult(new Intent(this, PaymentOkActivity.class), 88);
                }else{
                    Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                }
            }
        }
        
    }
    
    /**
     * Follows which element is open and keeps the text of the respCode and respDesc elements.
     */
    private class UpompXmlHander extends DefaultHandler{
        // 不解析外部实体
        @Override
        public InputSource resolveEntity(String publicId, String systemId)
                throws IOException, SAXException {
            // Every external entity resolves to empty input, so nothing outside the reply is read
            // while parsing.
            return new InputSource(new StringReader(""));
        }
        public void startElement(String uri, String localName, String qName,
                Attributes attributes) throws SAXException {
            // Uses qName because the default SAXParserFactory is not namespace-aware, and in that
            // mode localName may be empty.
            this.localName = qName; 
        };
        public void characters(char[] ch, int start, int length)
                throws SAXException {
            String value  = String.valueOf(ch, start, length);
            if (   "respCode".equals(localName)    ) {     
                respCode = value;
            }else if (   "respDesc".equals(localName)    ) {     
                respDesc = value;
            }
        };
        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            // Cleared so that whitespace between elements is not stored as respCode or respDesc.
            this.localName = null;
        }
        private String localName;
        public String respCode ;
        public String respDesc;
    }
    
}
