// Stand-in for the graph library's filter, which can't be had: it gives its value for every item.
package de.postfuse.ui.filter;

import de.postfuse.ui.RootGraph;

public class ConstFilter implements Filter {

    private final boolean value;

    public ConstFilter(boolean value) {
        this.value = value;
    }

    public boolean accepts(RootGraph graph, Object item) {
        return value;
    }
}
