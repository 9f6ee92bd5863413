// Stand-in for the graph library's filter, which can't be had: it accepts what either filter does.
package de.postfuse.ui.filter;

import de.postfuse.ui.RootGraph;

public class OrFilter implements Filter {

    private final Filter a;
    private final Filter b;

    public OrFilter(Filter a, Filter b) {
        this.a = a;
        this.b = b;
    }

    public boolean accepts(RootGraph graph, Object item) {
        return a.accepts(graph, item) || b.accepts(graph, item);
    }
}
