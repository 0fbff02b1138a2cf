/* Stand-in for the language's compiler library: a parsed aspect, its fields, methods and hooks. */
package jasco.tools.aspectparser;

import jasco.tools.jascoparser.PElement;

public class PAspect extends PElement {

	public PAspect(String name, int line) {
		super(TYPE, name, null, line);
	}
}
