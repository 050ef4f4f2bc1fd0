/*
 * Tests ChargeSky's payment flow under Robolectric, reading each outcome from the latest toast
 * that PayHandler shows on the main looper. Before each test, setUp sets the merchant values for
 * charge type 2 and initialises ChargeSky with a live activity. payAndToast starts a payment and
 * then runs the main looper, so queued messages reach the handler. SkyPayServer only ever posts a
 * failure code, so the paid toast is checked by calling PayHandler directly.
 */
package com.zx.dragonkiller.ChargeSky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChargeSkyTest {
	private final ChargeSky charge = new ChargeSky();
	private Activity activity;

	@Before
	public void setUp() {
		// CppAdapter returns these as the signing key and merchant id for charge type 2, the type
		// that every pay call here uses.
		System.setProperty("chargeK.2", "key");
		System.setProperty("chargeC.2", "merchant");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		charge.init(activity);
	}

	private String payAndToast(int rmb, int chargePoint, String chargePayNo) {
		charge.pay(rmb, 2, chargePoint, chargePayNo, "");
		// Without idling, the message SkyPayServer posts stays queued and no toast is shown.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	private String order(int rmb, int chargePoint, String chargePayNo) throws Exception {
		payAndToast(rmb, chargePoint, chargePayNo);
		Field order = ChargeSky.class.getDeclaredField("mOrderInfo");
		order.setAccessible(true);
		// get(null) reads mOrderInfo as a static field, which holds the order string the last pay
		// call built.
		return (String) order.get(null);
	}

	@Test
	public void payEndsUnpaid() {
		assertTrue(payAndToast(6, 2, "").startsWith("支付失败"));
	}

	@Test
	public void getBillingIndexMapsChargePoints() {
		// The index is the charge point; null at 0 and 10 marks points outside the billing table.
		String[] codes = { null, "4", "1", "2", "3", "4", "5", "7", "6", "8", null };
		for (int point = 0; point < codes.length; point++)
			assertEquals(codes[point], charge.getBillingIndex(6, 2, point));
	}

	@Test
	public void payErrors() {
		assertEquals("计费点不存在！", payAndToast(6, 10, ""));
		assertEquals(1, ShadowToast.shownToastCount());

		System.clearProperty("chargeK.2");
		System.clearProperty("chargeC.2");
		// Any positive code is accepted, since it is the 1-based position of whichever required
		// order field is missing.
		assertTrue(payAndToast(6, 2, "").matches("服务接口调用失败[1-9]\\d*"));
	}

	@Test
	public void orderRules() throws Exception {
		assertTrue(order(6, 1, "").matches("payMethod=sms&systemId=300024&channelId=daiji_aa&payPointNum=4&gameType=2"
				+ "&orderDesc=[^&]+&useAppUI=true&merchantId=merchant&.*&price=600&.*signature=[0-9a-f]{32}"));
		assertTrue(order(6, 2, "7").contains("&payPointNum=7&"));
		// Only pay codes 4, 6, 7 and 8 expect useAppUI=true in the order.
		for (String code : new String[] { "1", "2", "3", "4", "5", "6", "7", "8" })
			assertEquals(code, Arrays.asList("4", "6", "7", "8").contains(code), order(6, 2, code).contains("&useAppUI=true&"));
	}

	@Test
	public void payHandlerShowsPaid() {
		new PayHandler(activity).handleMessage(Message.obtain(null, 0));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}
}
