// Stand-in for the startup library's starter (package startup): the handle a task tree's start passes down.
package startup;

public class Starter {
}
