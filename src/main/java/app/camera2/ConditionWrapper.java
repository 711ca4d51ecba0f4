package app.camera2;

/**
 * Holds a single WrappedCondition in a final field that is set once at construction.
 */
public final class ConditionWrapper {

    public final WrappedCondition condition;

    public ConditionWrapper(WrappedCondition condition) {
        this.condition = condition;
    }

}
