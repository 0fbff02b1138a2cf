/*
 * Tree content for the outline: the input's one wrapped PElement is the only top-level node, and
 * every node's children are its members, in list order before any sorter applies.
 */
package ui.jasco.outline.aspectoutline;

import jasco.tools.jascoparser.PElement;

import org.eclipse.jface.viewers.ITreeContentProvider;

import ui.jasco.outline.aspectoutline.domainmodel.JascoAspectOutlineRoot;

public class JascoAspectOutlineContentProvider implements ITreeContentProvider {

    public Object[] getElements(Object inputElement) {
        return new Object[] { ((JascoAspectOutlineRoot) inputElement).getElement() };
    }

    public Object[] getChildren(Object parentElement) {
        return ((PElement) parentElement).getMembers().toArray();
    }

    public Object getParent(Object element) {
        return null;
    }

    public boolean hasChildren(Object element) {
        return !((PElement) element).getMembers().isEmpty();
    }
}
