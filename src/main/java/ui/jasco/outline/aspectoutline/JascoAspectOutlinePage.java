/*
 * Outline page for .asp aspect files that parses the file from its location on disk with the Jasco
 * aspect parser and shows the parsed aspect as a tree. setInput may run before createControl; it
 * only stores the root, which createControl later hands to the new viewer. createControl must
 * create the actions before the menus and the sorters before the first updateSorter call, which
 * selects normal order. The Refresh action and refresh() both re-parse the saved file, so text
 * that has not been saved does not appear.
 */
package ui.jasco.outline.aspectoutline;

import jasco.options.JAsCoStopException;
import jasco.tools.aspectparser.AspectParser;
import jasco.tools.aspectparser.PAspect;
import jasco.tools.jascoparser.JascoParserTokenManager;
import jasco.tools.jascoparser.JavaCharStream;

import java.io.FileInputStream;
import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.jdt.internal.ui.javaeditor.JavaEditor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.part.IPageSite;

import ui.jasco.editors.aspecteditor.JascoAspectEditor;
import ui.jasco.outline.JascoOutlinePage;
import ui.jasco.outline.aspectoutline.domainmodel.JascoAspectOutlineRoot;


public class JascoAspectOutlinePage extends JascoOutlinePage {

    private JascoAspectOutlineNormalOrderSorter normalOrderSorter;
    private JascoAspectOutlineOccurrenceSorter occurrenceSorter;
    private JascoAspectOutlineRoot root;
    private JascoAspectEditor editor;

    private Action refreshAction;
    Action sortByNormalOrderAction;
    Action sortByOccurrenceAction;


    public JascoAspectOutlinePage(String contextMenuID, JavaEditor editor) {
        super(contextMenuID, editor);
        // The cast assumes the page is only built for a JascoAspectEditor; any other JavaEditor
        // makes it throw ClassCastException.
        this.editor = (JascoAspectEditor) editor;
    }


    private void createActions() {
        refreshAction = new Action("Refresh") {
            public void run() {
                refresh();
            }
        };
        sortByNormalOrderAction = new Action("Normal Order") {
            public void run() {
                updateSorter(sortByNormalOrderAction);
            }
        };
        sortByOccurrenceAction = new Action("Occurrence") {
            public void run() {
                updateSorter(sortByOccurrenceAction);
            }
        };
    }

    public void setFocus() {
        this.treeViewer.getTree().setFocus();
    }

    final void updateSorter(Action action) {
        // Exactly one of the two sort actions ends up checked, and its sorter is installed. Any
        // other action leaves the checks and the sorter unchanged, but the tree is still fully
        // expanded.
        if (action == sortByNormalOrderAction) {
            sortByNormalOrderAction.setChecked(true);
            sortByOccurrenceAction.setChecked(false);
            this.treeViewer.setSorter(normalOrderSorter);
        } else if (action == sortByOccurrenceAction) {
            sortByNormalOrderAction.setChecked(false);
            sortByOccurrenceAction.setChecked(true);
            this.treeViewer.setSorter(occurrenceSorter);
        }
        this.treeViewer.expandAll();
    }


    private void createSorters() {
        normalOrderSorter = new JascoAspectOutlineNormalOrderSorter();
        occurrenceSorter = new JascoAspectOutlineOccurrenceSorter();

    }


    public void createControl(Composite parent) {
        // The viewer must exist before the actions, menus and sorters are attached and before the
        // stored root is set as its input.
        treeViewer = createViewer(parent);

        createActions();
        createMenus();
        createSorters();

        // The root is whatever setInput stored before the control existed, and it may be null.
        treeViewer.setInput(root);
        treeViewer.expandAll();

        createSelectionChangedListener();

        // This needs both the actions and the sorters created above, and it opens the page in
        // normal order with that menu item checked.
        updateSorter(sortByNormalOrderAction);
    }


    private void createMenus() {
        IPageSite site = getSite();
        IActionBars actionBars = site.getActionBars();

        IToolBarManager toolBarManager = actionBars.getToolBarManager();
        // Either manager may be null; in that case the Refresh button or the sort submenu is left
        // out.
        if (toolBarManager != null) {
            toolBarManager.add(refreshAction);
        }

        IMenuManager menuManager = actionBars.getMenuManager();
        if (menuManager != null) {
            IMenuManager sortSubmenuManager = new MenuManager("Sort by ...");
            sortSubmenuManager.add(sortByNormalOrderAction);
            sortSubmenuManager.add(sortByOccurrenceAction);
            menuManager.add(sortSubmenuManager);
        }

    }


    private TreeViewer createViewer(Composite parent) {
        TreeViewer viewer = new TreeViewer(
                parent,
                SWT.H_SCROLL
                    | SWT.V_SCROLL
                    | SWT.MULTI);

        viewer.setContentProvider(new JascoAspectOutlineContentProvider());
        viewer.setLabelProvider(new JascoAspectOutlineLabelProvider());

        return viewer;
    }

    /**
     * A non-file input has no outline. Before createControl only root is stored; after it the
     * viewer is updated too.
     */
    public void setInput(IEditorInput input) {
        // A file that is not .asp, or that cannot be read or parsed, also yields a null root.
        root = input instanceof IFileEditorInput ? getRoot((IFileEditorInput) input) : null;

        if (treeViewer != null) {
            treeViewer.setInput(root);
            treeViewer.expandAll();
        }
    }



    public Control getControl() {
        // Returns null until createControl has created the viewer.
        if (treeViewer != null)
            return treeViewer.getControl();
        return null;
    }

    private JascoAspectOutlineRoot getRoot(IFileEditorInput fileEditorInput){
        try {
            IFile file = fileEditorInput.getFile();

            String fileExtension = file.getFileExtension();
            if (fileExtension != null) {
                // The extension check is case-sensitive, so "Foo.ASP" gets no outline, and a file
                // with no extension gets none either.
                if (fileExtension.equals("asp")){
                    // The file is read from its filesystem location, so the editor's unsaved
                    // buffer is not what gets parsed.
                    String fileName = file.getLocation().toOSString();

                    // try-with-resources closes the stream both on the normal return and when
                    // parsing throws.
                    try (FileInputStream inputStream = new FileInputStream(fileName)) {
                        // Line and column counting both start at 1.
                        JavaCharStream charStream = new JavaCharStream(inputStream, 1, 1);
                        JascoParserTokenManager tokenManager = new JascoParserTokenManager(charStream);
                        AspectParser parser = new AspectParser(tokenManager, fileName);
                        parse(parser);
                        // The aspect is read only after parse(parser) has run on the parser.
                        PAspect aspect = parser.getParsedAspect();

                        return new JascoAspectOutlineRoot(aspect);
                    }

                }
            }
        } catch (IOException e) {
            // Read failures and parser stops are printed and end in a null root, so setInput shows
            // an empty outline instead of throwing.
            e.printStackTrace();
        } catch (JAsCoStopException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void refresh() {
        // This re-parses whatever input the editor holds now, which may have changed since the
        // page was created.
        setInput(editor.getEditorInput());
    }


}
