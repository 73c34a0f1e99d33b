/*
 * Event carrying a single Action, DISMISS or SNOOZE, set by its constructor and read back through
 * a getter.
 */
package net.valralor.mornify.bus.events;

public class NotificationActionEvent {
	
	public enum Action {DISMISS, SNOOZE};
	
	private Action mAction;
	
	public NotificationActionEvent(Action action) {
		mAction = action;
	}
	

	public Action getAction() {
		return mAction;
	}
}
