/* Stand-in for the language's compiler library: may a syntax error end the JVM. */
package jasco.options;

public class Options {

	private static boolean systemExitAllowed = true;

	public static boolean systemExitAllowed() {
		return systemExitAllowed;
	}

	public static void setSystemExitAllowed(boolean allowed) {
		systemExitAllowed = allowed;
	}
}
