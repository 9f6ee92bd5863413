/*
 * Fills a graph's post-layout filter list with a mix of filters and copies it into the pre-layout
 * list. It then adds nodes that some of those filters pick out by fill colour or shape, and opens
 * the graph in the editor. The filter lists are filled before any node exists.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;
import de.postfuse.ui.NodeDesign;
import de.postfuse.ui.NodeShape;
import de.postfuse.ui.RootGraph;
import de.postfuse.ui.TextNode;
import de.postfuse.ui.filter.ConstFilter;
import de.postfuse.ui.filter.EqFilter;
import de.postfuse.ui.filter.HasFillColorFilter;
import de.postfuse.ui.filter.HasShapeFilter;
import de.postfuse.ui.filter.IsEdgeFilter;
import de.postfuse.ui.filter.IsGraphMember;
import de.postfuse.ui.filter.IsNodeFilter;
import de.postfuse.ui.filter.IsSubgraphFilter;
import de.postfuse.ui.filter.OrFilter;

import java.awt.Color;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class FilterTest extends AbstractExampleAction {

    public FilterTest() {
        super();
        setText("Filter test");
        setToolTipText("Filter test");
        setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
    }

    public void run() {
        RootGraph g = G222Plugin.createGraph();

        // Postlayout

        g.getPostLayoutFilterList().add(new HasFillColorFilter(new Color(0, 255, 255)));
        // Together with the cyan fill filter above, ten filters go into the post-layout list,
        // including nested OrFilters and an EqFilter comparing two IsEdgeFilters.
        g.getPostLayoutFilterList().add(new ConstFilter(true));
        g.getPostLayoutFilterList().add(new HasFillColorFilter(new Color(255, 0, 255)));
        g.getPostLayoutFilterList().add(new IsGraphMember());
        g.getPostLayoutFilterList().add(new IsNodeFilter());
        g.getPostLayoutFilterList().add(new IsEdgeFilter());
        g.getPostLayoutFilterList().add(new IsSubgraphFilter());
        g.getPostLayoutFilterList().add(
                new OrFilter(new OrFilter(new HasFillColorFilter(new Color(0, 255, 255)),
                        new HasFillColorFilter(new Color(255, 0, 255))), new IsEdgeFilter()));
        g.getPostLayoutFilterList().add(new EqFilter(new IsEdgeFilter(), new IsEdgeFilter()));
        g.getPostLayoutFilterList().add(new HasShapeFilter(NodeShape.CIRCLE));
        // addAll adds the same ten filter objects, in the same order, to the pre-layout list.
        g.getPreLayoutFilterList().addAll(g.getPostLayoutFilterList());

        NodeDesign nd1 = g.getDefaultNodeDesign();
        // The cyan fill matches the colour given to the first HasFillColorFilter and to the first
        // branch of the inner OrFilter.
        nd1.setFillColor(new Color(0, 255, 255));
        TextNode n1 = g.addNode(nd1);
        n1.setLabel("1");

        NodeDesign nd2 = g.getDefaultNodeDesign();
        // The magenta fill matches the other HasFillColorFilter colour; n2 is given no label.
        nd2.setFillColor(new Color(255, 0, 255));
        TextNode n2 = g.addNode(nd2);

        NodeDesign nd3 = g.getDefaultNodeDesign();
        // One CIRCLE design serves three labelled nodes, which HasShapeFilter(NodeShape.CIRCLE)
        // targets.
        nd3.setShape(NodeShape.CIRCLE);
        g.addNode(nd3).setLabel("Kreis1");
        g.addNode(nd3).setLabel("Kreis2");
        g.addNode(nd3).setLabel("Kreis3");

        // n3 is added without a design argument and gets no label.
        TextNode n3 = g.addNode();

        // The three edges join n1, n2 and n3 in a triangle; the circle nodes stay unconnected.
        g.addEdge(n1, n2);
        g.addEdge(n3, n2);
        g.addEdge(n1, n3);

        // Show in editor

        try {
            G222Plugin.showGraphInEditor(g);
        } catch (CoreException e) {
            IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1,
                    "Error", e);
            G222Plugin.getDefault().getLog().log(status);
        }

    }

}
