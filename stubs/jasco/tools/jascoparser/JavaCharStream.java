/* Stand-in for the language's compiler library: the text of a source stream. */
package jasco.tools.jascoparser;

import java.io.IOException;
import java.io.InputStream;

public class JavaCharStream {

	private String text;

	private int line;

	public JavaCharStream(InputStream stream, int startLine, int startColumn) {
		try {
			text = new String(stream.readAllBytes());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		line = startLine;
	}

	public String getText() {
		return text;
	}

	public int getLine() {
		return line;
	}
}
