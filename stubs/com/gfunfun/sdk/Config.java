// Stand-in for the gfunfun billing SDK's settings.
package com.gfunfun.sdk;

public class Config {
	public Config(int environment, String locale, String currency, String test) {
	}
}
