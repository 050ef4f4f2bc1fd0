// Stand-in for the Sky pay SDK's SkyPaySignerInfo (a billing service, not in this repo): the fields of an order to sign.
package com.skymobi.pay.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class SkyPaySignerInfo {
	final Map<String, String> mFields = new LinkedHashMap<String, String>();
	String mMerchantPasswd;

	public void setMerchantPasswd(String merchantPasswd) {
		mMerchantPasswd = merchantPasswd;
	}

	public void setMerchantId(String merchantId) {
		mFields.put("merchantId", merchantId);
	}

	public void setAppId(String appId) {
		mFields.put("appId", appId);
	}

	public void setAppName(String appName) {
		mFields.put("appName", appName);
	}

	public void setAppVersion(String appVersion) {
		mFields.put("appVersion", appVersion);
	}

	public void setPayType(String payType) {
		mFields.put("payType", payType);
	}

	public void setPrice(String price) {
		mFields.put("price", price);
	}

	public void setOrderId(String orderId) {
		mFields.put("orderId", orderId);
	}
}
