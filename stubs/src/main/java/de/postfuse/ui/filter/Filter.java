// Stand-in for the graph library's filter type, which can't be had.
package de.postfuse.ui.filter;

import de.postfuse.ui.RootGraph;

public interface Filter {

    /** Whether this filter accepts the item, a node or an edge of the graph. */
    boolean accepts(RootGraph graph, Object item);
}
