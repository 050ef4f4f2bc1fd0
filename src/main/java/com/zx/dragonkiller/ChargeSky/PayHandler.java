package com.zx.dragonkiller.ChargeSky;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

// Receives the payment's outcome from SkyPayServer: what 0 means paid, any other value is the failure code.
public class PayHandler extends Handler {
	private Activity mActivity;

	public PayHandler(Activity activity) {
		super(Looper.getMainLooper());
		mActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String text = msg.what == 0 ? "支付成功" : "支付失败" + msg.what;
		Toast.makeText(mActivity, text, Toast.LENGTH_LONG).show();
	}
}
