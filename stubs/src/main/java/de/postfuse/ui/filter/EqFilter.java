// Stand-in for the graph library's filter, which can't be had: it accepts where both filters agree.
package de.postfuse.ui.filter;

import de.postfuse.ui.RootGraph;

public class EqFilter implements Filter {

    private final Filter a;
    private final Filter b;

    public EqFilter(Filter a, Filter b) {
        this.a = a;
        this.b = b;
    }

    public boolean accepts(RootGraph graph, Object item) {
        return a.accepts(graph, item) == b.accepts(graph, item);
    }
}
