/* Stand-in for the language's compiler library: a parsed connector and its hook instances. */
package jasco.tools.connectorparser;

import jasco.tools.jascoparser.PElement;

public class PConnector extends PElement {

	public PConnector(String name, int line) {
		super(TYPE, name, null, line);
	}
}
