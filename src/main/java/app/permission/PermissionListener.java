package app.permission;

/**
 * The permission request's listener ({@link permission.PermissionListener}) under the name the
 * record list uses.
 */
public interface PermissionListener extends permission.PermissionListener {
}
