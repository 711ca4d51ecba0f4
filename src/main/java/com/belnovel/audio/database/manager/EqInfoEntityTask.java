/*
 * Runnable carrying one EQ entity and an action code, which EqInfoEntityManager submits to
 * SharedManager so that the DAO call runs when the task executes.
 */
package com.belnovel.audio.database.manager;

import com.belnovel.audio.database.entity.EqInfoEntity;

public final class EqInfoEntityTask implements Runnable {
    public final EqInfoEntity entity;
    public final int action;


    public EqInfoEntityTask(EqInfoEntity entity, int action) {
        this.action = action;
        this.entity = entity;
    }

    @Override
    public final void run() {
        int action = this.action;
        EqInfoEntity eqEntity = this.entity;
        // Code 0 saves, 1 adds, and every other code deletes, including the 2 used by
        // deleteEqData. Codes 0 and 1 both end in addEqInfo.
        switch (action) {
            case 0:
                EqInfoEntityManager.saveEntityToDao(eqEntity);
                return;
            case 1:
                EqInfoEntityManager.addEntityToDao(eqEntity);
                return;
            default:
                EqInfoEntityManager.deleteEntityFromDao(eqEntity);
                return;
        }
    }

}
