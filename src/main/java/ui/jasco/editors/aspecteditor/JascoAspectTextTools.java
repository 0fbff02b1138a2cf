/*
 * Text tools for aspect editors, colouring hook, before, after, replace, isApplicable and
 * execution as keywords.
 */
package ui.jasco.editors.aspecteditor;

import org.eclipse.jface.preference.IPreferenceStore;

import ui.jasco.editors.JascoTextTools;

public class JascoAspectTextTools extends JascoTextTools {

    public JascoAspectTextTools(IPreferenceStore store) {
        super(store, new String[] { "hook", "before", "after", "replace", "isApplicable", "execution" });
    }
}
