// Stand-in for the AIR runtime's FREObject: holds the value that the host passes.
package com.adobe.fre;

public class FREObject {
	private final Object value;

	public FREObject(Object value) {
		this.value = value;
	}

	public String getAsString() {
		// Throws IllegalStateException where AIR throws FRETypeMismatchException.
		if (!(value instanceof String)) throw new IllegalStateException("not a String: " + value);
		return (String) value;
	}

	public int getAsInt() {
		if (!(value instanceof Integer)) throw new IllegalStateException("not an int: " + value);
		return (Integer) value;
	}
}
