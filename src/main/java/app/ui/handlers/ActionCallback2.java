package app.ui.handlers;

/**
 * This is a single callback without arguments. Any context comes from the implementing object's
 * own fields.
 */
public interface ActionCallback2 {

  void onAction();

}
