// Stand-in for the graph library's filter, which can't be had: items that belong to the graph.
package de.postfuse.ui.filter;

import de.postfuse.ui.RootGraph;

public class IsGraphMember implements Filter {

    public boolean accepts(RootGraph graph, Object item) {
        return graph.getNodes().contains(item) || graph.getEdges().contains(item);
    }
}
