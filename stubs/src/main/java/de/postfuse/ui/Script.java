// Stand-in for the graph library's node script, which can't be had: it is kept as given, never run.
package de.postfuse.ui;

public class Script {

    private final String className;
    private final String description;
    private final String source;

    Script(String className, String description, String source) {
        this.className = className;
        this.description = description;
        this.source = source;
    }

    /** The description, which is how a node's scripts are shown. */
    public String toString() {
        return description;
    }
}
