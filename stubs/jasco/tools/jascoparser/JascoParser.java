/* Stand-in for the language's compiler library: what the aspect and connector parsers share. */
package jasco.tools.jascoparser;

import jasco.options.JAsCoStopException;
import jasco.options.Options;

public abstract class JascoParser {

	private JascoParserTokenManager tokenManager;

	private String fileName;

	protected String token;

	protected JascoParser(JascoParserTokenManager tokenManager, String fileName) {
		this.tokenManager = tokenManager;
		this.fileName = fileName;
	}

	public abstract void start() throws JAsCoStopException;

	// the file may not end where the parsers read
	protected String next() throws JAsCoStopException {
		token = tokenManager.next();
		if (token == null)
			error("unexpected end of file");
		return token;
	}

	protected int line() {
		return tokenManager.getLine();
	}

	protected boolean is(String characters) {
		return token.length() == 1 && characters.indexOf(token) >= 0;
	}

	protected String nextName() throws JAsCoStopException {
		if (!Character.isJavaIdentifierStart(next().charAt(0)))
			error("name expected");
		return token;
	}

	/**
	 * Reads up to the first stop character outside brackets; returns the text before it.
	 */
	protected String skipTo(String stops) throws JAsCoStopException {
		StringBuffer text = new StringBuffer();
		int depth = 0;
		for (;;) {
			next();
			if (depth == 0 && is(stops))
				return text.toString();
			if (is("({["))
				depth++;
			else if (is(")}]"))
				depth--;
			if (text.length() > 0 && tokenManager.isSpaceBefore())
				text.append(' ');
			text.append(token);
		}
	}

	protected void error(String message) throws JAsCoStopException {
		System.err.println(fileName + ":" + line() + ": " + message);
		if (Options.systemExitAllowed())
			System.exit(1);
		throw new JAsCoStopException(message);
	}
}
