// Stand-in for the Sky pay SDK's PayApplication (a billing service, not in this repo): its start-up keeps the context.
package com.skymobi.pay.app;

import android.content.Context;

public class PayApplication {
	private Context mContext;

	public void applicationOnCreat(Context context) {
		mContext = context;
	}
}
