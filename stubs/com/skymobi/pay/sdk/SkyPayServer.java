// Stand-in for the Sky pay SDK's SkyPayServer (a billing service, not in this repo): it signs and checks orders,
// and as a stand-in it never takes money, so every payment it starts ends unpaid.
package com.skymobi.pay.sdk;

import android.app.Activity;
import android.os.Handler;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class SkyPayServer {
	// The message's what: 0 means paid, any other value is the failure code.
	private static final int NOT_PAID = 1;
	private static final String[] REQUIRED = { "payMethod", "systemId", "channelId", "payPointNum", "merchantId",
			"price", "orderId", "signature" };
	private static final SkyPayServer sInstance = new SkyPayServer();
	private Handler mHandler;

	public static SkyPayServer getInstance() {
		return sInstance;
	}

	public void init(Handler handler) {
		mHandler = handler;
	}

	public String getSignOrderString(SkyPaySignerInfo info) {
		if (info.mFields.get("merchantId") == null || info.mMerchantPasswd == null)
			return null;
		StringBuilder pairs = new StringBuilder();
		for (Map.Entry<String, String> field : info.mFields.entrySet())
			pairs.append(field.getKey()).append('=').append(field.getValue()).append('&');
		try {
			byte[] digest = MessageDigest.getInstance("MD5")
					.digest((pairs + info.mMerchantPasswd).getBytes(StandardCharsets.UTF_8));
			return pairs + "signature=" + String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	// Returns 0 once the payment is started, else the position (from 1) of the first missing field in REQUIRED.
	public int startActivityAndPay(Activity activity, String orderInfo) {
		Map<String, String> order = new HashMap<String, String>();
		for (String pair : orderInfo.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				order.put(pair.substring(0, eq), pair.substring(eq + 1));
		}
		for (int i = 0; i < REQUIRED.length; i++) {
			String value = order.get(REQUIRED[i]);
			if (value == null || value.isEmpty())
				return i + 1;
		}
		mHandler.obtainMessage(NOT_PAID, order.get("orderId")).sendToTarget();
		return 0;
	}
}
