/* Stand-in for the language's compiler library: an element that a parser found. */
package jasco.tools.jascoparser;

import java.util.ArrayList;
import java.util.List;

public class PElement {

	public static final int FIELD = 0, METHOD = 1, HOOK = 2, HOOK_INSTANCE = 3, TYPE = 4;

	private int kind;

	private String name;

	private String detail; // a method's parameters, a hook instance's type

	private int line;

	private List members = new ArrayList();

	public PElement(int kind, String name, String detail, int line) {
		this.kind = kind;
		this.name = name;
		this.detail = detail;
		this.line = line;
	}

	public int getKind() {
		return kind;
	}

	public String getName() {
		return name;
	}

	public String getDetail() {
		return detail;
	}

	public int getLine() {
		return line;
	}

	public List getMembers() {
		return members;
	}
}
