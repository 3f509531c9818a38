// Stand-in for the AIR runtime's FREExtension.
package com.adobe.fre;

/**
 * AIR's interface also declares initialize and dispose.
 */
public interface FREExtension {
	FREContext createContext(String type);
}
