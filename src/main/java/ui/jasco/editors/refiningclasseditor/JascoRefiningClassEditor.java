/*
 * Jasco refining-class editor that configures its source viewer from refining-class text tools
 * over the inherited preference store. It offers no outline page.
 */
package ui.jasco.editors.refiningclasseditor;

import org.eclipse.jdt.internal.ui.javaeditor.JavaOutlinePage;
import org.eclipse.jdt.ui.text.IJavaPartitions;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.ui.IEditorInput;

import ui.jasco.editors.JascoEditor;
import ui.jasco.editors.JascoSourceViewerConfiguration;

public class JascoRefiningClassEditor extends JascoEditor {
    public JascoRefiningClassEditor() {
        JascoEditor.activeEditorList.add(this);
    }

    protected void initializeEditor() {
        super.initializeEditor();

        // This reads the store that super.initializeEditor installs, so it must come after that
        // call.
        IPreferenceStore store = getPreferenceStore();

        JascoRefiningClassTextTools textTools =
            new JascoRefiningClassTextTools(store);
        JascoSourceViewerConfiguration vc =
            new JascoSourceViewerConfiguration(
                textTools,
                this,
                IJavaPartitions.JAVA_PARTITIONING);
        setSourceViewerConfiguration(vc);
    }

    protected void setSourceViewerConfiguration(SourceViewerConfiguration configuration) {
        // Only a JascoSourceViewerConfiguration is passed on; any other configuration is ignored.
        if (configuration instanceof JascoSourceViewerConfiguration)
            super.setSourceViewerConfiguration(configuration);
    }

    protected JavaOutlinePage createOutlinePage() {
        // Because this returns null, getAdapter returns null for every outline request, and doSave
        // finds no page to refresh.
        return null;
    }

    /**
     * There is never a page here, so there is nothing to set.
     */
    protected void setOutlinePageInput(JavaOutlinePage page, IEditorInput input) {
    }

}
