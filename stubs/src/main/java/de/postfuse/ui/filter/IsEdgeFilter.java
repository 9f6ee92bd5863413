// Stand-in for the graph library's filter, which can't be had: it accepts edges.
package de.postfuse.ui.filter;

import de.postfuse.ui.Edge;
import de.postfuse.ui.RootGraph;

public class IsEdgeFilter implements Filter {

    public boolean accepts(RootGraph graph, Object item) {
        return item instanceof Edge;
    }
}
