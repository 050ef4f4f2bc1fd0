/*
 * Implements the payment contract on top of an SMS payment SDK. init stores the host Activity in a
 * static field and starts the SDK's application object, and pay must come after it because it uses
 * that Activity for toasts and launching. pay resolves a billing code, either passed in or derived
 * by getBillingIndex. It has the SDK sign the price and order id, then joins fixed settings, the
 * code, a description and that signature into one order string for the SDK's payment activity.
 * exit and onActivityResult do nothing.
 */
package com.zx.dragonkiller.ChargeSky;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.Toast;

import com.skymobi.pay.app.PayApplication;
import com.skymobi.pay.sdk.SkyPayServer;
import com.skymobi.pay.sdk.SkyPaySignerInfo;
import com.zx.dragonkiller.ChargeInterface;
import com.zx.dragonkiller.CppAdapter;

public class ChargeSky implements ChargeInterface {
	private PayApplication payApplication = new PayApplication();
	String mPayMethod = "sms";	
	String mMerchantPasswd = "YOUR_MERCHANT_PASSWD";
	
	String mMerchantId = "YOUR_MERCHANT_ID";
	String mAppId = "YOUR_APP_ID";
	String mAppVersion = "1";
	String mSystemId = "300024";
	String mChannelId = "daiji_aa";
	String mPayType = "1";
	String mGameType = "2";
	String mAppName = "奔跑吧Baby";
	
	private static final String ORDER_INFO_PAY_METHOD = "payMethod";
	private static final String ORDER_INFO_SYSTEM_ID = "systemId";
	private static final String ORDER_INFO_CHANNEL_ID = "channelId";
	private static final String ORDER_INFO_PAY_POINT_NUM = "payPointNum";
	private static final String ORDER_INFO_GAME_TYPE = "gameType";
	private static final String ORDER_INFO_PRODUCT_NAME = "productName";
	private static final String ORDER_INFO_ORDER_DESC = "orderDesc";
	private static String mOrderInfo = null;
	
	private static PayHandler mPayHandler = null;
	private static SkyPayServer mSkyPayServer = null;
	public static Activity mActivity = null;	
 
	@Override
	public void init(Activity activity) {
		mActivity = activity;
		payApplication.applicationOnCreat(mActivity.getApplicationContext());
	}

	@Override
	public void pay(int rmb,int chargeType, int chargePoint, String chargePayNo,String cpPrama)  {
		// An empty code means the caller wants it derived from chargePoint; a null chargePayNo
		// would throw here, so callers pass "" instead.
		if (chargePayNo.equals(""))
			chargePayNo = getBillingIndex(rmb,chargeType, chargePoint);

		// Reached when getBillingIndex has no mapping, for example chargePoint 10, which yields
		// null.
		if (chargePayNo == null) {
			Toast.makeText(mActivity, "计费点不存在！",Toast.LENGTH_LONG).show();
			return;
		}

		String productName = "流畅的操作体验，劲爆的超控性能，无与伦比的超级必杀，化身斩妖除魔的英雄，开启你不平凡的游戏人生！！需花费N.NN元。";
		
		if (null == mMerchantId || null == mMerchantPasswd) {
			return;
		}

		// Milliseconds since boot, as a string, serve as the order id.
		String orderId = "" + SystemClock.elapsedRealtime();

		// A new handler bound to the Activity is created and registered with the SDK singleton on
		// every pay, replacing the one stored by any earlier call.
		mPayHandler = new PayHandler(mActivity);
		mSkyPayServer = SkyPayServer.getInstance();
		mSkyPayServer.init(mPayHandler);	
		
		SkyPaySignerInfo info = new SkyPaySignerInfo();
		info.setMerchantPasswd(CppAdapter.chargeK(2));  //用于签名的私钥
		info.setMerchantId(CppAdapter.chargeC(2));  // 商户ID
		info.setAppId(mAppId);  // 游戏ID
		info.setAppName(mAppName);  //游戏名称
		info.setAppVersion(mAppVersion);  //游戏版本
		info.setPayType(mPayType);  // 交易类型
		// The price goes to the SDK in hundredths: rmb 2 becomes "200".
		info.setPrice(Integer.toString(rmb * 100));
		info.setOrderId(orderId);
		final String signedOrderInfo = mSkyPayServer.getSignOrderString(info);
		String useAppUI = "";
		// Only these four billing codes add the flag requesting the app's own interface; for "1",
		// "2", "3" or "5" the prefix stays empty.
		if(chargePayNo.equals("4") || chargePayNo.equals("6") || chargePayNo.equals("7") || chargePayNo.equals("8")){
			useAppUI = "useAppUI=true&";  // 是否使用自有界面
		}
		// Pairs are joined as key=value separated by '&', with the signed part appended last; no
		// value is escaped, so the description goes in as written.
		mOrderInfo = ORDER_INFO_PAY_METHOD + "=" +mPayMethod + "&" +
					 ORDER_INFO_SYSTEM_ID + "=" +mSystemId + "&" +
					 ORDER_INFO_CHANNEL_ID + "=" + mChannelId + "&" +
					 ORDER_INFO_PAY_POINT_NUM + "=" +chargePayNo + "&" +
					 ORDER_INFO_GAME_TYPE + "=" +mGameType + "&" +//游戏类型
					 ORDER_INFO_ORDER_DESC + "=" + productName + "&" +
					 useAppUI + signedOrderInfo;     					  	  //签名
		
		// A nonzero return means the SDK could not start the payment, and that code is shown in a
		// toast.
		int ret = mSkyPayServer.startActivityAndPay(mActivity, mOrderInfo);	
		if(ret != 0)
		{
			Toast.makeText(mActivity, "服务接口调用失败"+ret, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void exit() {
	 
	}

	@Override
	public String getBillingIndex(int rmb, int chargeType,int chargePoint) {
        String chargePayNo = null;
		
		// Points 1 and 5 both map to "4", and 8 maps to "6" while 7 maps to "7". Any other point,
		// including 0 or a negative, falls to default and returns null.
		switch (chargePoint) {
		case 2:
			chargePayNo = "1";
			break;
		case 3:
			chargePayNo = "2";
			break;
		case 4:
			chargePayNo = "3";
			break;
		case 1:
			chargePayNo = "4";
			break;
		case 5:
			chargePayNo = "4";
			break;
		case 6:
			chargePayNo = "5";
			break;
		case 8:
			chargePayNo = "6";
			break;
		case 7:
			chargePayNo = "7";
			break;
		case 9:
			chargePayNo = "8";
			break;
		default:
			chargePayNo = null;
			break;
		}
		return chargePayNo;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
}
