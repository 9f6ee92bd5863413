// Stand-in for the graph library's script factory, which can't be had.
package de.postfuse.ui;

public class ScriptFactory {

    public Script getScript(String className, String description, String source) {
        return new Script(className, description, source);
    }
}
