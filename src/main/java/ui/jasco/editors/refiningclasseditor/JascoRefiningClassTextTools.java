/*
 * Text tools for refining-class editors, colouring only the word refining as a keyword.
 */
package ui.jasco.editors.refiningclasseditor;

import org.eclipse.jface.preference.IPreferenceStore;

import ui.jasco.editors.JascoTextTools;

public class JascoRefiningClassTextTools extends JascoTextTools {

    public JascoRefiningClassTextTools(IPreferenceStore store) {
        super(store, new String[] { "refining" });
    }
}
