package com.selmeto.tvod.common.navigators;

/**
 * The  {@link NavigatorProvider} is responsible for providing the navigators.These Navigators [{@link DebugNavigator}]
 * commands the Common Module or others to execute certain functionality from a different module.
 * <b/>
 * Usage: {@link DebugNavigator}
 */
public interface NavigatorProvider {
	/**
	 * Callers use the returned navigator to reach the debug screen.
	 */
	DebugNavigator getDebugNavigator();
}
