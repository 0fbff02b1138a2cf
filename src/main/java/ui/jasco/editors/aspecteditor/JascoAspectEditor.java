/*
 * Jasco aspect editor that builds its source viewer configuration from aspect-specific text tools
 * over the inherited preference store. It supplies an aspect outline page that already holds the
 * current editor input.
 */
package ui.jasco.editors.aspecteditor;

import org.eclipse.jdt.internal.ui.javaeditor.JavaOutlinePage;
import org.eclipse.jdt.ui.text.IJavaPartitions;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.ui.IEditorInput;

import ui.jasco.editors.JascoEditor;
import ui.jasco.editors.JascoSourceViewerConfiguration;
import ui.jasco.outline.JascoOutlinePage;
import ui.jasco.outline.aspectoutline.JascoAspectOutlinePage;


public class JascoAspectEditor extends JascoEditor {
    public JascoAspectEditor() {
        // The editor also joins the shared set here; doSetInput adds it again for file inputs, and
        // the set keeps only one entry.
        JascoEditor.activeEditorList.add(this);
    }

    protected void initializeEditor() {
        super.initializeEditor();

        // This reads the store that super.initializeEditor has just set, so it must stay after
        // that call.
        IPreferenceStore store = getPreferenceStore();

        JascoAspectTextTools textTools =
            new JascoAspectTextTools(store);
        JascoSourceViewerConfiguration vc =
            new JascoSourceViewerConfiguration(
                textTools,
                this,
                IJavaPartitions.JAVA_PARTITIONING);
        setSourceViewerConfiguration(vc);
    }

    protected void setSourceViewerConfiguration(SourceViewerConfiguration configuration) {
        // Any configuration that is not a JascoSourceViewerConfiguration is ignored, so only the
        // one built in initializeEditor is kept.
        if (configuration instanceof JascoSourceViewerConfiguration)
            super.setSourceViewerConfiguration(configuration);
    }

    protected JavaOutlinePage createOutlinePage() {
        JascoAspectOutlinePage page = new JascoAspectOutlinePage("", this);
        // The input is set at once, so the page already has a root when its control is created
        // later.
        setOutlinePageInput(page, getEditorInput());
        return page;
    }

    protected void setOutlinePageInput(JavaOutlinePage page, IEditorInput input) {
        if (page instanceof JascoOutlinePage)
            ((JascoOutlinePage) page).setInput(input);
    }

}
