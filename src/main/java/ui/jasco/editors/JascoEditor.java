/*
 * Base editor for Jasco source files, built on the JDT compilation-unit editor. It lazily creates
 * one outline page per editor through the abstract createOutlinePage and refreshes that page after
 * each save. Editors opened on a workspace file record that file and join the shared static
 * activeEditorList, which they leave in dispose.
 */
package ui.jasco.editors;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.ITypeRoot;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jdt.internal.ui.javaeditor.CompilationUnitEditor;
import org.eclipse.jdt.internal.ui.javaeditor.JavaOutlinePage;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

import ui.jasco.outline.JascoOutlinePage;

public abstract class JascoEditor extends CompilationUnitEditor {

	/**
	 * Shared by all editor instances. Because it is a HashSet, adding the same editor twice keeps
	 * one entry, and the single remove in dispose clears it.
	 */
	protected static Set activeEditorList = new HashSet();

	private JascoOutlinePage outlinePage;

	private IFile file;

	// JDT sets the preference store only in doSetInput; the subclasses read it here.
	protected void initializeEditor() {
		super.initializeEditor();
		setPreferenceStore(JavaPlugin.getDefault().getCombinedPreferenceStore());
	}

	public void doSave(IProgressMonitor progressMonitor) {
		super.doSave(progressMonitor);
		// The page is null until getAdapter first asks for an outline, so a save made before then
		// has no page to refresh.
		if (outlinePage != null)
			outlinePage.refresh();
	}

	public void doSaveAs() {
		super.doSaveAs();
		if (outlinePage != null)
			outlinePage.refresh();
	}

	public Object getAdapter(Class required) {
		if (IContentOutlinePage.class.equals(required)) {
			// The page is created once and cached. If a subclass returns null, the field stays
			// null, so creation is tried again on the next request and null is returned each time.
			if (outlinePage == null) {
				outlinePage = (JascoOutlinePage) createOutlinePage();
			}
			return outlinePage;
		}
		return super.getAdapter(required);
	}

	protected abstract JavaOutlinePage createOutlinePage();


	protected abstract void setOutlinePageInput(
		JavaOutlinePage page,
		IEditorInput input);

	public IFile getFile() {
		return file;
	}

	public void doSetInput(IEditorInput editorInput) throws CoreException {
		super.doSetInput(editorInput);

		// For a non-file input, file keeps its earlier value and the editor is not added to the
		// list.
		if (editorInput instanceof IFileEditorInput) {
			IFileEditorInput fileEditorInput = (IFileEditorInput) editorInput;

			file = fileEditorInput.getFile();

			activeEditorList.add(this);
		}
	}


	public void dispose() {
		activeEditorList.remove(this);
		super.dispose();
	}

    protected IJavaElement getElementAt(int offset) {
        return null;
    }

    protected IJavaElement getCorrespondingElement(IJavaElement element) {
        return null;
    }

    protected ITypeRoot getInputJavaElement() {
        return null;
    }

}
