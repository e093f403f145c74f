// Stand-in for the widget library's id provider (package widget): the object an activity-result task is bound to.
package widget;

public class UniqueIdProvider {
}
