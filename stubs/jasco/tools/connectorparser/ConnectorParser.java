/* Stand-in for the language's compiler library: parses a connector file. */
package jasco.tools.connectorparser;

import jasco.options.JAsCoStopException;
import jasco.tools.jascoparser.JascoParser;
import jasco.tools.jascoparser.JascoParserTokenManager;
import jasco.tools.jascoparser.PElement;

public class ConnectorParser extends JascoParser {

	private PConnector connector;

	public ConnectorParser(JascoParserTokenManager tokenManager, String fileName) {
		super(tokenManager, fileName);
	}

	// Aspect.Hook name = new Aspect.Hook(arguments); is a hook instance.
	public void start() throws JAsCoStopException {
		while (!next().equals("connector"))
			;
		connector = new PConnector(nextName(), line());
		skipTo("{");
		while (!next().equals("}")) {
			String type = "";
			String name = null;
			int line = line();
			for (; !is("=;"); next()) {
				if (name != null)
					type += name;
				name = token;
			}
			if (is("=") && next().equals("new") && type.length() > 0)
				connector.getMembers().add(new PElement(PElement.HOOK_INSTANCE, name, type, line));
			if (!is(";"))
				skipTo(";");
		}
	}

	public PConnector getParsedConnector() {
		return connector;
	}
}
