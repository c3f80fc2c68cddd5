package com.selmeto.tvod.common.navigators;

/**
 * Interface to open the Debug Screen from any module at any time.
 */
public interface DebugNavigator {
	/**
	 * Takes no arguments, so the implementation must obtain any context it needs itself.
	 */
	void openDebugActivity();
}
