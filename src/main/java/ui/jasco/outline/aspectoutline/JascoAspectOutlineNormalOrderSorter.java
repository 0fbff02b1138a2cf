package ui.jasco.outline.aspectoutline;

import jasco.tools.jascoparser.PElement;

import org.eclipse.jface.viewers.ViewerSorter;

// fields, then methods, then hooks; alphabetical by label within a kind
public class JascoAspectOutlineNormalOrderSorter extends ViewerSorter {

    public int category(Object element) {
        return ((PElement) element).getKind();
    }
}
