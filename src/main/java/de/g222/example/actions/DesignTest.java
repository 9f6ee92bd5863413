/*
 * Shows one graph whose eight nodes each combine a different shape, fill colour, stroke colour,
 * text colour and stroke width, so the looks can be compared side by side. run first configures
 * all designs, then adds one node per design. It then sets labels and HTML, unfolds every node,
 * links the nodes in a star around the first one and finally opens the editor.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;
import de.postfuse.ui.EdgeDesign;
import de.postfuse.ui.NodeDesign;
import de.postfuse.ui.NodeShape;
import de.postfuse.ui.RootGraph;
import de.postfuse.ui.TextNode;

import java.awt.Color;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Test the design look.
 */
public class DesignTest extends AbstractExampleAction {

    public DesignTest() {
        super();
        setText("Show design test");
        setToolTipText("Show design test");
        setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
    }

    public void run() {
        RootGraph g = G222Plugin.createGraph();

        // Each design comes from its own call and is changed separately below; eight are fetched,
        // one per node.
        NodeDesign nd1 = g.getDefaultNodeDesign();
        NodeDesign nd2 = g.getDefaultNodeDesign();
        NodeDesign nd3 = g.getDefaultNodeDesign();
        NodeDesign nd4 = g.getDefaultNodeDesign();
        NodeDesign nd5 = g.getDefaultNodeDesign();
        NodeDesign nd6 = g.getDefaultNodeDesign();
        NodeDesign nd7 = g.getDefaultNodeDesign();
        NodeDesign nd8 = g.getDefaultNodeDesign();
        EdgeDesign ed1 = g.getDefaultEdgeDesign();

        ed1.setStrokeColor(new Color(255, 0, 0));
        nd1.setFillColor(new Color(0, 255, 255));
        nd2.setFillColor(new Color(255, 0, 0));
        nd3.setFillColor(new Color(255, 128, 0));
        nd4.setFillColor(new Color(255, 255, 0));
        nd5.setFillColor(new Color(0, 255, 0));
        nd6.setFillColor(new Color(0, 255, 255));
        nd7.setFillColor(new Color(0, 0, 255));
        nd8.setFillColor(new Color(255, 255, 255));
        nd1.setStrokeColor(new Color(255, 128, 128));
        nd2.setStrokeColor(new Color(128, 255, 128));
        nd3.setStrokeColor(new Color(128, 128, 255));
        nd4.setStrokeColor(new Color(128, 128, 128));
        nd5.setStrokeColor(new Color(0, 0, 0));
        nd6.setStrokeColor(new Color(255, 255, 255));
        nd7.setStrokeColor(new Color(192, 192, 192));
        nd8.setStrokeColor(new Color(64, 64, 64));
        nd1.setTextColor(new Color(64, 64, 64));
        nd2.setTextColor(new Color(192, 192, 192));
        nd3.setTextColor(new Color(255, 255, 255));
        nd4.setTextColor(new Color(0, 0, 0));
        nd5.setTextColor(new Color(128, 128, 128));
        nd6.setTextColor(new Color(128, 128, 255));
        nd7.setTextColor(new Color(128, 255, 128));
        nd8.setTextColor(new Color(255, 128, 128));
        // Stroke widths rise in steps of 0.5, from 1.0 for nd1 to 4.5 for nd8, so the width order
        // matches the node order.
        nd1.setStrokeWidth(1.0f);
        nd2.setStrokeWidth(1.5f);
        nd3.setStrokeWidth(2.0f);
        nd4.setStrokeWidth(2.5f);
        nd5.setStrokeWidth(3.0f);
        nd6.setStrokeWidth(3.5f);
        nd7.setStrokeWidth(4.0f);
        nd8.setStrokeWidth(4.5f);
        // Each plain shape is followed by its _DOUBLE variant, covering circle, ellipse, rectangle
        // and rounded rectangle.
        nd1.setShape(NodeShape.CIRCLE);
        nd2.setShape(NodeShape.CIRCLE_DOUBLE);
        nd3.setShape(NodeShape.ELLIPSE);
        nd4.setShape(NodeShape.ELLIPSE_DOUBLE);
        nd5.setShape(NodeShape.RECTANGLE);
        nd6.setShape(NodeShape.RECTANGLE_DOUBLE);
        nd7.setShape(NodeShape.ROUNDRECTANGLE);
        nd8.setShape(NodeShape.ROUNDRECTANGLE_DOUBLE);

        TextNode n1 = g.addNode(nd1);
        TextNode n2 = g.addNode(nd2);
        TextNode n3 = g.addNode(nd3);
        TextNode n4 = g.addNode(nd4);
        TextNode n5 = g.addNode(nd5);
        TextNode n6 = g.addNode(nd6);
        TextNode n7 = g.addNode(nd7);
        TextNode n8 = g.addNode(nd8);

        n1.setLabel("Huzzah!");
        // The embedded newlines give this node a three-line label with one long middle line.
        n2.setLabel("Ich bin Knoten 1I\nFFFFFFFFFFFFFFFFFFFFF\nAAA");
        n3.setLabel("Ich bin Knoten 2i");
        n4.setLabel("Ich bin Knoten 3M");
        n5.setLabel("Ich bin Knoten 4W");
        n6.setLabel("Ich bin Knoten 5A");
        n7.setLabel("Ich bin Knoten 6b");
        n8.setLabel("Ich bin Knoten 7E");

        // The HTML is read from a file inside the de.g222.example plugin. If the load returns
        // null, n7 keeps only its plain label.
        String html = G222Plugin.loadStringFromPluginFile("de.g222.example",
                "data/protokoll.html");
        if (html != null)
            n7.setHTML(html);

        // n8 gets inline HTML with a bold run and a line break, so it needs no file.
        n8.setHTML("<html><b>Fett</b><br>Text in neuer Zeile</html>");

        // All eight nodes are set unfolded before the graph is shown.
        n1.setFolded(false);
        n2.setFolded(false);
        n3.setFolded(false);
        n4.setFolded(false);
        n5.setFolded(false);
        n6.setFolded(false);
        n7.setFolded(false);
        n8.setFolded(false);

        // n1 is the hub of a seven-edge star. Only the first two edges use the red design ed1; the
        // other five are added without a design argument.
        g.addEdge(n1, n2, ed1);
        g.addEdge(n1, n3, ed1);
        g.addEdge(n1, n4);
        g.addEdge(n1, n5);
        g.addEdge(n1, n6);
        g.addEdge(n1, n7);
        g.addEdge(n1, n8);

        // Show in editor

        try {
            G222Plugin.showGraphInEditor(g);
        } catch (CoreException e) {
            // If the editor cannot be opened, the failure is logged as an ERROR status and the
            // built graph is not shown.
            IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1,
                    "Error", e);
            G222Plugin.getDefault().getLog().log(status);
        }

    }

}
