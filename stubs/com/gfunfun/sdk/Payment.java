// Stand-in for the gfunfun billing SDK's payment.
package com.gfunfun.sdk;

import java.math.BigDecimal;

public class Payment {
	public Payment(BigDecimal price, String currency, String description, int amount, String sku) {
	}
}
