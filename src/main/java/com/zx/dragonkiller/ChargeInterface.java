/*
 * Declares the contract for a payment backend: init with the host Activity, map charge points to
 * billing codes, pay, forward activity results and exit.
 */
package com.zx.dragonkiller;

import android.app.Activity;
import android.content.Intent;

public interface ChargeInterface {
	public void init(Activity activity);
	
	public void pay(int rmb, int chargeType,int chargePoint, String chargePayNo,String cpPrama);   
	
	public String getBillingIndex(int rmb, int chargeType,int chargePoint);
	
	public void onActivityResult(int requestCode, int resultCode, Intent data);
	
	public void exit();
}
