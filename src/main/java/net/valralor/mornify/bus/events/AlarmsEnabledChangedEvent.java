/*
 * Payload-free event type; the class alone identifies the notification to subscribers.
 */
package net.valralor.mornify.bus.events;

public class AlarmsEnabledChangedEvent {
	
	public AlarmsEnabledChangedEvent(){
		
	}
}
