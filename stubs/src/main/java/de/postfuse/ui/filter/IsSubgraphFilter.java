// Stand-in for the graph library's filter, which can't be had: it accepts nodes that hold nodes.
package de.postfuse.ui.filter;

import de.postfuse.ui.RootGraph;
import de.postfuse.ui.TextNode;

public class IsSubgraphFilter implements Filter {

    public boolean accepts(RootGraph graph, Object item) {
        for (TextNode node : graph.getNodes())
            if (node.getParent() == item)
                return true;
        return false;
    }
}
