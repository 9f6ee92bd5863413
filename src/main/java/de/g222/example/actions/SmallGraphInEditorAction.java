/*
 * Creates a graph of three nodes, attaches a BeanShell script to each of the first two, links the
 * nodes in a triangle and opens the unsaved graph in an editor. Scripts come from the plugin's
 * script factory, keyed by a script class name, a description and the script source. A
 * CoreException from opening the editor is logged rather than rethrown.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;
import de.postfuse.ui.RootGraph;
import de.postfuse.ui.Script;
import de.postfuse.ui.TextNode;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Sample showing how to (programmatically) create a small graph, and
 * open it in the editor
 *
 */
public class SmallGraphInEditorAction extends AbstractExampleAction {

	public SmallGraphInEditorAction() {
		setText("Show Graph in Editor");
		setToolTipText("Show Graph in Editor");
		setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
	}
	
	public void run() {
		RootGraph g = G222Plugin.createGraph();

		Script jumpScript = G222Plugin.getScriptFactory().getScript("de.g222.scripts.beanshell.BeanShellScript", "jump to line 20", "print(\"test\"); print(EclipseUI);  EclipseUI.jumpToCode(\"gml-test\", \"small_graph.java\", 20);  return \"done\" ");
		TextNode n1 = g.addNode();
		n1.addScript(jumpScript);
		n1.setLabel("jump");
		
		Script printScript = G222Plugin.getScriptFactory().getScript("de.g222.scripts.beanshell.BeanShellScript", "test", "print(\"test\\n\"); print(EclipseUI);  print(\"\\n\"); print(EclipseUI); return \"done\" ");
		TextNode n2 = g.addNode();
		n2.addScript(printScript);
		
		// n3 gets neither a script nor a label.
		TextNode n3 = g.addNode();

		g.addEdge(n1, n2);
		g.addEdge(n3, n2);
		g.addEdge(n1, n3);

		try {
			G222Plugin.showGraphInEditor(g);
		} catch (CoreException e) {
			IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1, "Error", e);
			G222Plugin.getDefault().getLog().log(status);
		}
		
	}

	
}
