/*
 * Event carrying a single flag, fixed at construction, that reports whether a map permission is
 * available.
 */
package ch.cybeno.common.hf.events;

public class MapPermissionEvent {

	private boolean permissionAvailable;
	
	public MapPermissionEvent(boolean permissionAvailable) {
		this.permissionAvailable = permissionAvailable;
	}
	
	public boolean isPermissionAvailable() {
		return permissionAvailable;
	}
}
