/*
 * Builds Java text tools whose code scanner adds a fixed word list to JDT's keyword colouring. The
 * anonymous scanner scans nothing itself: setRange and the token position go to a wrapped
 * JavaCodeScanner. nextToken swaps that scanner's token for the keyword token only when the
 * token's text is in the list.
 */
package ui.jasco.editors;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jdt.internal.ui.text.AbstractJavaScanner;
import org.eclipse.jdt.internal.ui.text.java.JavaCodeScanner;
import org.eclipse.jdt.ui.text.IJavaColorConstants;
import org.eclipse.jdt.ui.text.JavaTextTools;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.RuleBasedScanner;

public class JascoTextTools extends JavaTextTools {

	private RuleBasedScanner codeScanner;

	// JDT's Java code scanner, colouring the words as keywords too
	public JascoTextTools(IPreferenceStore store, String[] words) {
		super(store);
		final JavaCodeScanner javaCodeScanner = new JavaCodeScanner(getColorManager(), store);
		final List wordList = Arrays.asList(words);
		codeScanner = new AbstractJavaScanner(getColorManager(), store) {
			{
				// initialize builds the tokens named by getTokenProperties, so
				// getToken(JAVA_KEYWORD) in nextToken has a token to return.
				initialize();
			}

			protected String[] getTokenProperties() {
				return new String[] { IJavaColorConstants.JAVA_KEYWORD };
			}

			protected List createRules() {
				return null;
			}

			public void setRange(IDocument document, int offset, int length) {
				// Both scanners need the range: super sets fDocument, which nextToken reads, while
				// the wrapped scanner does the actual reading.
				super.setRange(document, offset, length);
				javaCodeScanner.setRange(document, offset, length);
			}

			public IToken nextToken() {
				IToken token = javaCodeScanner.nextToken();
				try {
					// The whole token text must match, so "hook" is recoloured but "hooks" is not;
					// a bad range keeps the Java token.
					if (wordList.contains(fDocument.get(getTokenOffset(), getTokenLength())))
						return getToken(IJavaColorConstants.JAVA_KEYWORD);
				} catch (BadLocationException e) {
				}
				return token;
			}

			public int getTokenOffset() {
				return javaCodeScanner.getTokenOffset();
			}

			public int getTokenLength() {
				return javaCodeScanner.getTokenLength();
			}
		};
	}

	public RuleBasedScanner getCodeScanner() {
		return codeScanner;
	}
}
