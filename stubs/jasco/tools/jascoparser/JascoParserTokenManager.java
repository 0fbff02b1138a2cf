/* Stand-in for the language's compiler library: splits a source into Java tokens. */
package jasco.tools.jascoparser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JascoParserTokenManager {

	// white space and comments, or in group 1 a token
	private static final Pattern TOKEN = Pattern.compile(
		"\\s+|//.*|/\\*(?s:.*?)\\*/|(\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*"
			+ "|\\.?\\d[\\w.]*|\"(?:\\\\.|[^\"\\\\])*\"|'(?:\\\\.|[^'\\\\])*'"
			+ "|>>>=|<<=|>>=|>>>|\\.\\.\\.|->|::|&&|\\|\\||\\+\\+|--|<<|>>|[=<>!&|+\\-*/%^]=|.)");

	private Matcher matcher;

	private int line;

	private int nextLine;

	private boolean spaceBefore;

	public JascoParserTokenManager(JavaCharStream stream) {
		matcher = TOKEN.matcher(stream.getText());
		line = nextLine = stream.getLine();
	}

	// null at the end
	public String next() {
		spaceBefore = false;
		while (matcher.find()) {
			line = nextLine;
			nextLine += matcher.group().split("\n", -1).length - 1;
			if (matcher.group(1) != null)
				return matcher.group(1);
			spaceBefore = true;
		}
		return null;
	}

	public int getLine() {
		return line;
	}

	public boolean isSpaceBefore() {
		return spaceBefore;
	}
}
