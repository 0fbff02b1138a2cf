/* Stand-in for the language's compiler library: parses an aspect file. */
package jasco.tools.aspectparser;

import jasco.options.JAsCoStopException;
import jasco.tools.jascoparser.JascoParser;
import jasco.tools.jascoparser.JascoParserTokenManager;
import jasco.tools.jascoparser.PElement;

public class AspectParser extends JascoParser {

	private PAspect aspect;

	public AspectParser(JascoParserTokenManager tokenManager, String fileName) {
		super(tokenManager, fileName);
	}

	public void start() throws JAsCoStopException {
		while (!next().equals("class"))
			;
		aspect = new PAspect(nextName(), line());
		skipTo("{");
		parseMembers(aspect);
	}

	public PAspect getParsedAspect() {
		return aspect;
	}

	private void parseMembers(PElement owner) throws JAsCoStopException {
		while (!next().equals("}")) {
			if (token.equals("hook")) {
				PElement hook = new PElement(PElement.HOOK, nextName(), null, line());
				owner.getMembers().add(hook);
				skipTo("{");
				parseMembers(hook);
				continue;
			}
			String name = null;
			int line = 0;
			for (; !is(";=({"); next()) {
				name = token;
				line = line();
			}
			if (is("(")) {
				owner.getMembers().add(new PElement(PElement.METHOD, name, skipTo(")"), line));
				skipTo("{;");
			} else if (!is("{")) {
				if (name != null)
					owner.getMembers().add(new PElement(PElement.FIELD, name, null, line));
				if (is("="))
					skipTo(";");
			}
			// a method's body, an initialiser block or a nested class
			if (is("{"))
				skipTo("}");
		}
	}
}
