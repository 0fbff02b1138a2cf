/*
 * Configures a Java source viewer whose code scanner comes from the given JavaTextTools rather
 * than JDT's own, so the extra keyword colouring reaches the editor.
 */
package ui.jasco.editors;

import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jdt.ui.text.JavaSourceViewerConfiguration;
import org.eclipse.jdt.ui.text.JavaTextTools;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.ui.texteditor.ITextEditor;

public class JascoSourceViewerConfiguration extends JavaSourceViewerConfiguration {

	private JavaTextTools textTools;

	public JascoSourceViewerConfiguration(JavaTextTools textTools, ITextEditor editor, String partitioning) {
		super(textTools.getColorManager(), JavaPlugin.getDefault().getCombinedPreferenceStore(), editor, partitioning);
		this.textTools = textTools;
	}

	/**
	 * Overrides JDT's scanner lookup with the scanner held by textTools, such as the aspect tools'
	 * keyword-aware one.
	 */
	protected RuleBasedScanner getCodeScanner() {
		return textTools.getCodeScanner();
	}
}
