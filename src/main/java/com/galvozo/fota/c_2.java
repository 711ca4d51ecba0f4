package com.galvozo.fota;

/**
 * The posted-task runner TaskDispatcher under the short name most callers create it by.
 */
public class c_2 extends TaskDispatcher {

    public c_2(int taskType, Object target) {
        super(taskType, target);
    }
}
