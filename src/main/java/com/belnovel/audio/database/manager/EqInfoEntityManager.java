/*
 * Keeps an in-memory list of EQ presets, each identified by a device tag (the mac argument) and a
 * custom index, and mirrors changes into the EqInfoDao of DataBaseManager. Writers update the list
 * inside this object's monitor and then hand the entity to SharedManager as a task, so database
 * I/O runs off the caller's thread. Readers receive clones rather than the cached objects. init
 * queues a reload that replaces the whole list with what the DAO returns. EqInfoEntityTask routes
 * the queued save, add and delete actions back to the static DAO helpers here.
 */
package com.belnovel.audio.database.manager;

import android.text.TextUtils;

import app.thread.SharedManager;
import com.bumptech.glide.e_2;
import com.belnovel.audio.database.entity.EqInfoEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class EqInfoEntityManager {
    private static EqInfoEntityManager instance;

    /**
     * ArrayList is not synchronized by itself. Every access goes through a synchronized method or
     * through the synchronized block in reloadEntitiesFromDao.
     */
    List<EqInfoEntity> eqInfoEntitys = new ArrayList<>();


    /**
     * With a null index the slot is chosen automatically: 6 if this mac has no entry at 6,
     * otherwise 7. For example, with entries (A, 6) and (B, 6), a call for mac A gets 7 and one
     * for mac C gets 6. An empty msg names slot 6 as ind + "1" and slot 7 as ind + "2" by string
     * concatenation, so ind "Custom" gives "Custom1". For any other index, an empty msg is kept as
     * the name.
     */
    public synchronized EqInfoEntity addEqData(Integer index, String ind, String msg, int[] eqInfoFreq, float[] eqInfoGain, String
            mac) {
        if (index == null) {
            if (eqInfoEntitys != null) {
                index = 6;
                for (EqInfoEntity tempEQInfo : eqInfoEntitys) {
                    // Once index becomes 7 the loop keeps comparing against 7, but nothing moves
                    // it further. A taken slot 7 is therefore overwritten rather than a slot 8
                    // being chosen.
                    if (index == tempEQInfo.getCustomIndex() && Objects.equals(mac, tempEQInfo.getDeviceTag())) {
                        e_2.W("addEq", "addEqData1 index:" + index + " name:" + msg);
                        index = 7;
                    }
                }
            } else {
                index = 6;
            }
        }
        e_2.W("addEq", "addEqData2 index:" + index);
        String name;
        if (TextUtils.isEmpty(msg)) {
            if (index == 6) {
                name = ind + 1;
            } else if (index == 7) {
                name = ind + 2;
            } else {
                name = msg;
            }
        } else {
            name = msg;
        }

        // The last entry matching mac and index is reused and edited in place. A fresh entity is
        // used only when nothing matches.
        EqInfoEntity finalEqInfoEntity = new EqInfoEntity();
        for (EqInfoEntity tempEQInfo : eqInfoEntitys) {
            if (Objects.equals(mac, tempEQInfo.getDeviceTag()) && index == tempEQInfo.getCustomIndex()) {
                finalEqInfoEntity = tempEQInfo;
            }
        }
        finalEqInfoEntity.setDeviceTag(mac);
        finalEqInfoEntity.setCustomIndex(index);
        finalEqInfoEntity.setName(name);
        finalEqInfoEntity.setFreq(Arrays.stream(eqInfoFreq).boxed().collect(Collectors.toList()));
        List<Float> gainList = new ArrayList<>();
        for (float v : eqInfoGain) {
            gainList.add(v);
        }
        finalEqInfoEntity.setGain(gainList);

        // For a matched entity this stores the same object back. A fresh entity is not added to
        // the list here, so it enters the cache only when a reload queued by init() reads it back
        // from the DAO.
        for (int i = 0; i < eqInfoEntitys.size(); i++) {
            if (Objects.equals(mac, eqInfoEntitys.get(i).getDeviceTag()) && index == eqInfoEntitys.get(i)
                    .getCustomIndex()) {
                eqInfoEntitys.set(i, finalEqInfoEntity);
                break;
            }
        }
        e_2.W("addEq", "addEqData3 finalEqInfoEntity:" + finalEqInfoEntity.getCustomIndex());
        // The task gets its own clone, which keeps setter calls on the cached entity from changing
        // what addEntityToDao writes.
        EqInfoEntity eqEntity = finalEqInfoEntity.clone();
        SharedManager.getInstance().submitTask(new EqInfoEntityTask(eqEntity, 1));
        // Queues a full reload, so the cache is rebuilt from the database rather than patched.
        this.init();
        // Callers get another clone, separate from both the cached entity and the queued one.
        return finalEqInfoEntity.clone();
    }

    /**
     * 添加EQ数据，并在IO线程执行我们需要的动作
     *
     * @param msg           不为空则当前名称
     * @param targetRunable IO线程进行动作
     */
    public synchronized void addEqData(Integer index, String ind, String msg, int[] eqInfoFreq, float[] eqInfoGain, String mac,
                          Runnable targetRunable) {
        if (index == null) {
            if (eqInfoEntitys != null) {
                index = 6;
                for (EqInfoEntity tempEQInfo : eqInfoEntitys) {
                    if (index == tempEQInfo.getCustomIndex() && Objects.equals(mac, tempEQInfo.getDeviceTag())) {
                        e_2.W("addEq", "addEqData1 index:" + index + " name:" + msg);
                        index = 7;
                    }
                }
            } else {
                index = 6;
            }
        }
        e_2.W("addEq", "addEqData2 index:" + index);
        String name;
        if (TextUtils.isEmpty(msg)) {
            if (index == 6) {
                name = ind + 1;
            } else if (index == 7) {
                name = ind + 2;
            } else {
                name = msg;
            }
        } else {
            name = msg;
        }

        EqInfoEntity finalEqInfoEntity = new EqInfoEntity();
        for (EqInfoEntity tempEQInfo : eqInfoEntitys) {
            if (Objects.equals(mac, tempEQInfo.getDeviceTag()) && index == tempEQInfo.getCustomIndex()) {
                finalEqInfoEntity = tempEQInfo;
            }
        }
        finalEqInfoEntity.setDeviceTag(mac);
        finalEqInfoEntity.setCustomIndex(index);
        finalEqInfoEntity.setName(name);
        finalEqInfoEntity.setFreq(Arrays.stream(eqInfoFreq).boxed().collect(Collectors.toList()));
        List<Float> gainList = new ArrayList<>();
        for (float v : eqInfoGain) {
            gainList.add(v);
        }
        finalEqInfoEntity.setGain(gainList);

        for (int i = 0; i < eqInfoEntitys.size(); i++) {
            if (Objects.equals(mac, eqInfoEntitys.get(i).getDeviceTag()) && index == eqInfoEntitys.get(i)
                    .getCustomIndex()) {
                eqInfoEntitys.set(i, finalEqInfoEntity);
                break;
            }
        }

        e_2.W("addEq", "addEqData3 finalEqInfoEntity:" + finalEqInfoEntity.getCustomIndex());
        EqInfoEntity eqInfoEntity = finalEqInfoEntity.clone();
        // Unlike the overload without a follow-up, an entity that matched nothing is appended
        // here. The cache therefore holds it at once, without waiting for a reload.
        boolean isReplace = false;
        for (int i = 0; i < eqInfoEntitys.size(); i++) {
            if (Objects.equals(mac, eqInfoEntitys.get(i).getDeviceTag()) && finalEqInfoEntity.getCustomIndex() ==
                    eqInfoEntitys.get(i).getCustomIndex()) {
                eqInfoEntitys.set(i, finalEqInfoEntity);
                isReplace = true;
                break;
            }
        }
        if (!isReplace) {
            eqInfoEntitys.add(finalEqInfoEntity);
        }
        // targetRunable runs on the SharedManager thread only after addEqInfo returns. It is
        // skipped when the DAO is null or the write throws.
        SharedManager.getInstance().submitTask(() -> addEntityWithCallbackToDao(eqInfoEntity, targetRunable));
    }

    private EqInfoEntityManager() {
    }


    /**
     * Matching compares the boxed custom index with Objects.equals. Breaking right after remove
     * keeps the for-each loop from advancing over a modified list, which could throw
     * ConcurrentModificationException. v itself is queued for deletion, whether or not the cache
     * held a match.
     */
    public synchronized void deleteEqData(EqInfoEntity v) {
        for (EqInfoEntity tempEQInfo : eqInfoEntitys) {
            if (Objects.equals(tempEQInfo.getDeviceTag(), v.getDeviceTag()) && Objects.equals(tempEQInfo
                    .getCustomIndex(), v.getCustomIndex())) {
                eqInfoEntitys.remove(tempEQInfo);
                break;
            }
        }
        EqInfoEntity eqEntity = v;
        SharedManager.getInstance().submitTask(new EqInfoEntityTask(eqEntity, 2));
    }

    public synchronized void deleteEqDataToMac(String mac) {
        List<EqInfoEntity> deleteEntity = new ArrayList<>();
        // Iterator.remove lets matching entries be dropped during the loop. The removed entities
        // are then deleted from the DAO in one queued call.
        Iterator<EqInfoEntity> iterator = eqInfoEntitys.iterator();
        while (iterator.hasNext()) {
            EqInfoEntity tempEQInfo = iterator.next();
            if (Objects.equals(mac, tempEQInfo.getDeviceTag())) {
                deleteEntity.add(tempEQInfo);
                iterator.remove();
            }
        }
        SharedManager.getInstance().submitTask(() -> deleteEntitiesFromDao(deleteEntity));
    }


    /**
     * Returns a clone of the first match, or null when this mac has no preset at index.
     */
    public synchronized EqInfoEntity getEqData(int index, String mac) {
        EqInfoEntity finalEqInfoEntity = null;
        for (EqInfoEntity tempEQInfo : eqInfoEntitys) {
            if (Objects.equals(mac, tempEQInfo.getDeviceTag()) && index == tempEQInfo.getCustomIndex()) {
                finalEqInfoEntity = tempEQInfo.clone();
                break;
            }
        }
        return finalEqInfoEntity;
    }


    /**
     * A mac with no match yields an empty list, not null. A null mac matches entries whose device
     * tag is null.
     */
    public synchronized List<EqInfoEntity> getEqInfoList(String mac) {
        List<EqInfoEntity> finalEqInfoEntityLusit = new ArrayList<>();
        for (EqInfoEntity tempEQInfo : eqInfoEntitys) {
            if (Objects.equals(mac, tempEQInfo.getDeviceTag())) {
                finalEqInfoEntityLusit.add(tempEQInfo.clone());
            }
        }
        return finalEqInfoEntityLusit;
    }


    /** The reload {@link #init} queues, for the task that runs it. */
    public static void reloadFromDatabase(EqInfoEntityManager manager) {
        manager.reloadEntitiesFromDao();
    }

    /** The delete {@link #deleteEqDataToMac} queues, for the task that runs it. */
    public static void deleteEntities(List entities) {
        deleteEntitiesFromDao(entities);
    }

    /** The add {@link #addEqData} queues with a follow-up, for the task that runs it. */
    public static void addEntityWithCallback(EqInfoEntity entity, Runnable followUp) {
        addEntityWithCallbackToDao(entity, followUp);
    }

    public static EqInfoEntityManager getInstance() {
        if (instance == null) {
            instance = new EqInfoEntityManager();
        }
        return instance;
    }

    /**
     * Returns at once. The cache is filled only when SharedManager runs the queued reload, so
     * reads made before then see the old or empty list.
     */
    public void init() {
        SharedManager.getInstance().submitTask(() -> reloadEntitiesFromDao());
    }

    /**
     * Unlike addEqData, the index is required and an empty msg is stored as it is. A matching
     * entity keeps its device tag and index and gets a new name, freq and gain. Otherwise a new
     * entity is appended to the cache immediately.
     */
    public synchronized EqInfoEntity saveEqData(int index, String msg, int[] eqInfoFreq, float[] eqInfoGain, String mac) {
        EqInfoEntity finalEqInfoEntity = null;
        for (EqInfoEntity tempEQInfo : eqInfoEntitys) {
            if (Objects.equals(mac, tempEQInfo.getDeviceTag()) && index == tempEQInfo.getCustomIndex()) {
                finalEqInfoEntity = tempEQInfo;
            }
        }
        if (finalEqInfoEntity == null) {
            finalEqInfoEntity = new EqInfoEntity();
            finalEqInfoEntity.setDeviceTag(mac);
            finalEqInfoEntity.setCustomIndex(index);
            finalEqInfoEntity.setName(msg);
            finalEqInfoEntity.setFreq(Arrays.stream(eqInfoFreq).boxed().collect(Collectors.toList()));
            List<Float> gainList = new ArrayList<>();
            for (float v : eqInfoGain) {
                gainList.add(v);
            }
            finalEqInfoEntity.setGain(gainList);
            eqInfoEntitys.add(finalEqInfoEntity);
        } else {
            finalEqInfoEntity.setName(msg);
            finalEqInfoEntity.setFreq(Arrays.stream(eqInfoFreq).boxed().collect(Collectors.toList()));
            List<Float> gainList = new ArrayList<>();
            for (float v : eqInfoGain) {
                gainList.add(v);
            }
            finalEqInfoEntity.setGain(gainList);

        }

        EqInfoEntity eqEntity = finalEqInfoEntity.clone();
        // Action 0 leads to saveEntityToDao. The object returned to the caller is the same clone
        // that this task holds.
        SharedManager.getInstance().submitTask(new EqInfoEntityTask(eqEntity, 0));

        return eqEntity;

    }


    /**
     * Makes the same DAO call as saveEntityToDao; the two differ only in which EqInfoEntityTask
     * action reaches them.
     */
    static void addEntityToDao(EqInfoEntity finalEqInfoEntity) {
        DataBaseManager.getInstance().getEqInfoDao().addEqInfo(finalEqInfoEntity);
    }
    
    /**
     * Runs on the SharedManager thread. Checking the DAO first means a failed database build skips
     * the write instead of failing on a null DAO. Exceptions from the write or from the follow-up
     * are caught here.
     */
    private static void addEntityWithCallbackToDao(EqInfoEntity finalEqInfoEntity, Runnable targetRunable) {
        try {
            if (DataBaseManager.getInstance().getEqInfoDao() == null) {
                e_2.y("addEq", "Database not initialized!");
                return;
            }
            DataBaseManager.getInstance().getEqInfoDao().addEqInfo(finalEqInfoEntity);
            e_2.W("addEq", "addEqData save success");
            if (targetRunable != null) {
                targetRunable.run();
            }
        } catch (Exception e) {
            e_2.y("addEq", "addEqData save error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    static void deleteEntityFromDao(EqInfoEntity finalEqInfoEntity) {
        DataBaseManager.getInstance().getEqInfoDao().removeEqInfo(finalEqInfoEntity);
    }
    
    private static void deleteEntitiesFromDao(List eqInfoEntity) {
        DataBaseManager.getInstance().getEqInfoDao().removeEqInfo(eqInfoEntity);
    }
    
    private void reloadEntitiesFromDao() {
        // The DAO query runs outside the monitor, so readers are not blocked during I/O; only the
        // swap of the list contents is synchronized. Anything written to the list between the
        // query and the swap is replaced, and a null result leaves the cache empty.
        List<EqInfoEntity> allEQInfo = DataBaseManager.getInstance().getEqInfoDao().getEqInfoList();
        synchronized (this) {
            eqInfoEntitys.clear();
            if (allEQInfo != null) {
                eqInfoEntitys.addAll(allEQInfo);
            }
        }
    }

    static void saveEntityToDao(EqInfoEntity finalEqInfoEntity) {
        DataBaseManager.getInstance().getEqInfoDao().addEqInfo(finalEqInfoEntity);
    }
}
