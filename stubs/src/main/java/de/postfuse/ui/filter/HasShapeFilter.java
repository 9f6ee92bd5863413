// Stand-in for the graph library's filter, which can't be had: nodes whose design has the shape.
package de.postfuse.ui.filter;

import de.postfuse.ui.NodeShape;
import de.postfuse.ui.RootGraph;
import de.postfuse.ui.TextNode;

public class HasShapeFilter implements Filter {

    private final NodeShape shape;

    public HasShapeFilter(NodeShape shape) {
        this.shape = shape;
    }

    public boolean accepts(RootGraph graph, Object item) {
        return item instanceof TextNode && ((TextNode) item).getDesign().getShape() == shape;
    }
}
