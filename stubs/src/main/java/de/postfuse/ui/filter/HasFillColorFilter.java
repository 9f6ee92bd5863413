// Stand-in for the graph library's filter, which can't be had: nodes whose design has the colour.
package de.postfuse.ui.filter;

import de.postfuse.ui.RootGraph;
import de.postfuse.ui.TextNode;

import java.awt.Color;

public class HasFillColorFilter implements Filter {

    private final Color color;

    public HasFillColorFilter(Color color) {
        this.color = color;
    }

    public boolean accepts(RootGraph graph, Object item) {
        return item instanceof TextNode && color.equals(((TextNode) item).getDesign().getFillColor());
    }
}
