// Stand-in for the graph library's node, which can't be had: it keeps what the examples set on it.
package de.postfuse.ui;

import java.util.ArrayList;
import java.util.List;

public class TextNode {

    private final TextNode parent;
    private final NodeDesign design;
    private final List<Script> scripts = new ArrayList<Script>();
    private String label = "";
    private String html = "";
    private boolean folded;

    TextNode(TextNode parent, NodeDesign design) {
        this.parent = parent;
        this.design = design;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHTML(String html) {
        this.html = html;
    }

    public void setFolded(boolean folded) {
        this.folded = folded;
    }

    public void addScript(Script script) {
        scripts.add(script);
    }

    /** The subgraph node that holds this node, or null. */
    public TextNode getParent() {
        return parent;
    }

    public NodeDesign getDesign() {
        return design;
    }

    /** One line, with line breaks written as \n. */
    public String toString() {
        return ("label=\"" + label + "\" html=\"" + html + "\" " + design + " folded=" + folded
                + " scripts=" + scripts).replace("\n", "\\n");
    }
}
