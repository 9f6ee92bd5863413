// Stand-in for the graph plug-in's graph view, which can't be had: it shows a graph as its text.
package de.g222.plugin;

import de.postfuse.ui.RootGraph;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;

public class GraphView extends ViewPart {

    public static final String ID = "de.g222.plugin.GraphView";

    private Text text;

    public void createPartControl(Composite parent) {
        text = new Text(parent, SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
    }

    public void setGraph(RootGraph graph) {
        text.setText(graph.toString());
    }

    /** The text shown. */
    public String getText() {
        return text.getText();
    }

    public void setFocus() {
        text.setFocus();
    }
}
