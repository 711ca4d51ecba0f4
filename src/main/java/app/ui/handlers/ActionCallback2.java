package app.ui.handlers;

/**
 * This is a single callback without arguments, run once what it waited for (such as a permission)
 * is there. Any context comes from the implementing object's own fields.
 */
public interface ActionCallback2 {
  void perform();
}
