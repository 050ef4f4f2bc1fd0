// Stand-in for the game's bridge to its C++ side, which keeps the merchant's values hidden and is not in this repo:
// each value is the system property chargeK.<type> (signing key) or chargeC.<type> (merchant id), null when unset.
package com.zx.dragonkiller;

public class CppAdapter {
	public static String chargeK(int chargeType) {
		return System.getProperty("chargeK." + chargeType);
	}

	public static String chargeC(int chargeType) {
		return System.getProperty("chargeC." + chargeType);
	}
}
