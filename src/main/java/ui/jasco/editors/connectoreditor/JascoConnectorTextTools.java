/*
 * Text tools for connector editors, colouring connector and hook as keywords.
 */
package ui.jasco.editors.connectoreditor;

import org.eclipse.jface.preference.IPreferenceStore;

import ui.jasco.editors.JascoTextTools;

public class JascoConnectorTextTools extends JascoTextTools {

	public JascoConnectorTextTools(IPreferenceStore store) {
		super(store, new String[] { "connector", "hook" });
	}
}
