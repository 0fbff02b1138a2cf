/* Stand-in for the language's compiler library: a parse stopped by a syntax error. */
package jasco.options;

public class JAsCoStopException extends Exception {

	public JAsCoStopException(String message) {
		super(message);
	}
}
