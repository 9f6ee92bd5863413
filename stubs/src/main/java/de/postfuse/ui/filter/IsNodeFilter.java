// Stand-in for the graph library's filter, which can't be had: it accepts nodes.
package de.postfuse.ui.filter;

import de.postfuse.ui.RootGraph;
import de.postfuse.ui.TextNode;

public class IsNodeFilter implements Filter {

    public boolean accepts(RootGraph graph, Object item) {
        return item instanceof TextNode;
    }
}
