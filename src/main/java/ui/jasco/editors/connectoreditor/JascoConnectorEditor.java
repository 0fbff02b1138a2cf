/*
 * Jasco connector editor with the same setup as the aspect editor, except that it uses connector
 * text tools and a connector outline page.
 */
package ui.jasco.editors.connectoreditor;

import org.eclipse.jdt.internal.ui.javaeditor.JavaOutlinePage;
import org.eclipse.jdt.ui.text.IJavaPartitions;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.ui.IEditorInput;

import ui.jasco.editors.JascoEditor;
import ui.jasco.editors.JascoSourceViewerConfiguration;
import ui.jasco.outline.JascoOutlinePage;
import ui.jasco.outline.connectoroutline.JascoConnectorOutlinePage;

public class JascoConnectorEditor extends JascoEditor {

	public JascoConnectorEditor() {
		JascoEditor.activeEditorList.add(this);
	}

	protected void initializeEditor() {
		super.initializeEditor();

		// This depends on super.initializeEditor having installed the preference store, so the
		// order must stay.
		IPreferenceStore store = getPreferenceStore();

		JascoConnectorTextTools textTools =
			new JascoConnectorTextTools(store);
		JascoSourceViewerConfiguration vc =
			new JascoSourceViewerConfiguration(
				textTools,
				this,
				IJavaPartitions.JAVA_PARTITIONING);
		setSourceViewerConfiguration(vc);
	}

	protected void setSourceViewerConfiguration(SourceViewerConfiguration configuration) {
		// Filters out every configuration except a JascoSourceViewerConfiguration, so only the one
		// built in initializeEditor is applied.
		if (configuration instanceof JascoSourceViewerConfiguration)
			super.setSourceViewerConfiguration(configuration);
	}

	protected JavaOutlinePage createOutlinePage() {
		JascoConnectorOutlinePage page = new JascoConnectorOutlinePage("", this);
		// The outline page is given the editor input before it is returned, so it has a root
		// before createControl runs.
		setOutlinePageInput(page, getEditorInput());
		return page;
	}

	protected void setOutlinePageInput(JavaOutlinePage page, IEditorInput input) {
		// Pages of any other type are left without input.
		if (page instanceof JascoOutlinePage)
			((JascoOutlinePage) page).setInput(input);
	}
}
