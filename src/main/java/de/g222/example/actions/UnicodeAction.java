/*
 * Draws a three-node cycle and opens it in an editor. Its node contents and labels use box-drawing
 * characters, Japanese text, symbols and German umlauts. The edge colour comes from the graph's
 * default edge design, which is changed before any edge is added.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;
import de.postfuse.ui.EdgeDesign;
import de.postfuse.ui.RootGraph;
import de.postfuse.ui.TextNode;

import java.awt.Color;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Sample showing how to draw graphs with full Unicode support
 *
 */
public class UnicodeAction extends AbstractExampleAction {

	public UnicodeAction() {
		setText("Unicode test");
		setToolTipText("Test Unicode");
		setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
	}
	
	public void run() {
		RootGraph g = G222Plugin.createGraph();

		EdgeDesign ed1 = g.getDefaultEdgeDesign();
		// Pure red in RGB, set on the default design object the graph returned.
		ed1.setStrokeColor(new Color(255,0,0));

		TextNode n1 = g.addNode();
		TextNode n2 = g.addNode();
		TextNode n3 = g.addNode();

		// Three lines joined by newline characters, with the middle one between the box corners.
		String htmltext = "┌──────────┐\n"
			+ "│      Box in der Box      │\n"
			+ "└──────────┘";

		n1.setHTML(htmltext);
		n1.setLabel("Nur eine Box");
		
		n2.setHTML("こんにちは");
		n2.setLabel("Guten Tag");

		n3.setHTML("Achtung Achtung ☠☢"); 
		n3.setLabel("Gefährlicher Knoten");

		g.addEdge(n1, n2);
		g.addEdge(n2, n3);
		g.addEdge(n3, n1);

		try {
			G222Plugin.showGraphInEditor(g);
		} catch (CoreException e) {
			IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1, "Error", e);
			G222Plugin.getDefault().getLog().log(status);
		}
		
	}	
}
