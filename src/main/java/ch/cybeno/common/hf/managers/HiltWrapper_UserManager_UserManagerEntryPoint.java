/*
 * Empty interface that only inherits UserManager.UserManagerEntryPoint, adding no members.
 */
package ch.cybeno.common.hf.managers;

public interface HiltWrapper_UserManager_UserManagerEntryPoint extends UserManager.UserManagerEntryPoint {
}
