/*
 * Routes callbacks to the activity or view model held in target, using kind to choose both the
 * case and the cast to apply. These callbacks come from data loads, permission requests, speech
 * recognition and LiveData observers. onResult handles saved record ids, translation results,
 * database entities and streaming recognition data. onConfirm completes a camera or gallery
 * permission request, and onChanged refreshes the simultaneous interpretation screens. Kind and
 * target type must match, because every case casts target without checking.
 */
package app.ui.handlers;

import android.content.Intent;
import android.text.TextUtils;

import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.SimulInterpInfoListItem;
import com.selviro.ai.data.SimulInterpListItem;
import com.selviro.ai.data.TranslateData;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.SimulInterpShowActivity;
import com.selviro.ai.ui.UserInfoActivity;

import androidx.lifecycle.Observer;

import ai.speech.AsrListener;
import ai.speech.TranslateListener;
import aichat.ExecutorViewModel;
import aichat.RecordSummaryViewModel;
import aichat.SimulInterpHistoryViewModel;
import aichat.SimulInterpListViewModel;
import aichat.SimulInterpViewModel;
import app.core.ChatSession;
import app.core.ResultCallback;
import app.dialog2.PermissionDialog;
import app.ui.binding.MultiActionHandler;
import app.binding.SimulInterpBinding;
import logging.Logger;
import navigation.NavigationUtils;
import permission.PermissionListener;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The switches name kinds 0, 1, 2, 4 and 10 to 15; any other value falls through to the default
 * branch of whichever method is called.
 */
public final class DataEventHandler implements Observer, PermissionListener, TranslateListener, ResultCallback, AsrListener {
    public final int kind;
    public final Object target;

    public DataEventHandler(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            // The saved record's id arrives as a Long. The recording screen opens the summary for
            // that id, then finishes, so it is removed from the back stack.
            case 0:
                app.device.ui.MultiCallback saveCallback = (app.device.ui.MultiCallback) this.target;
                Long id = (Long) obj;
                RecordActivity recordActivity = (RecordActivity) saveCallback.target;
                Logger.d(recordActivity.tag, "\u6570\u636e\u5df2\u4fdd\u5b58 id = " + id);
                long longValue = id;
                Intent intent = new Intent(recordActivity, RecordSummaryActivity.class);
                intent.putExtra("id", longValue);
                recordActivity.startActivity(intent);
                recordActivity.finish();
                return;
            // Same as kind 0 but started from the record list, which stays open underneath the
            // summary screen.
            case 1:
                app.device.ui.MultiCallback saveCallback2 = (app.device.ui.MultiCallback) this.target;
                Long id2 = (Long) obj;
                RecordListActivity recordListActivity = (RecordListActivity) saveCallback2.target;
                Logger.d(recordListActivity.tag, "\u6570\u636e\u5df2\u4fdd\u5b58 id = " + id2);
                long longValue2 = id2;
                Intent intent2 = new Intent(recordListActivity, RecordSummaryActivity.class);
                intent2.putExtra("id", longValue2);
                recordListActivity.startActivity(intent2);
                return;
            // The translation result is passed to the view model's resultLiveData through its i
            // method.
            case 10:
                ((ExecutorViewModel) this.target).resultLiveData.i((TranslateData) obj);
                return;
            // Kinds 11 and 13 unwrap the id and forward it to another DataEventHandler; that
            // handler's own kind decides what is done with it.
            case 11:
                ((DataEventHandler) this.target).onResult((Long) obj);
                return;
            case 12:
                RecordSummaryViewModel.restoreFromEntity((RecordSummaryViewModel) this.target, (RecordInfoEntity) obj);
                return;
            case 13:
                ((DataEventHandler) this.target).onResult((Long) obj);
                return;
            case 14:
                SimulInterpListViewModel simulInterpListViewModel = (SimulInterpListViewModel) this.target;
                List list = (List) obj;
                ArrayList arrayList = new ArrayList();
                // Each entity becomes a list item carrying its id, title, both languages and its
                // start and end times. An empty query result posts an empty list.
                for (SimulInterpInfoEntity simulInterpInfoEntity : (List<SimulInterpInfoEntity>) list) {
                    SimulInterpInfoListItem simulInterpInfoListItem = new SimulInterpInfoListItem();
                    simulInterpInfoListItem.setId(simulInterpInfoEntity.id);
                    simulInterpInfoListItem.setTitle(simulInterpInfoEntity.title);
                    simulInterpInfoListItem.setSrcLanguage(simulInterpInfoEntity.srcLanguage);
                    simulInterpInfoListItem.setTranLanguage(simulInterpInfoEntity.tranLanguage);
                    simulInterpInfoListItem.setStartTime(simulInterpInfoEntity.startTime);
                    simulInterpInfoListItem.setEndTime(simulInterpInfoEntity.endTime);
                    arrayList.add(simulInterpInfoListItem);
                }
                // The holder is created on demand before use. postValue may be called from any
                // thread, unlike setValue.
                if (simulInterpListViewModel.listLiveData == null) {
                    simulInterpListViewModel.listLiveData = new androidx.lifecycle.c0_2();
                }
                simulInterpListViewModel.listLiveData.postValue(arrayList);
                return;
            case 15:
                SimulInterpHistoryViewModel.loadHistory((SimulInterpHistoryViewModel) this.target, (SimulInterpInfoEntity) obj);
                return;
            // The default kind handles streaming recognition results and does nothing unless
            // hasMore is set. Source text is applied first: dataState 1 is a partial result and 2
            // a final one. Translation, for tranState above 1, is applied after it.
            default:
                SimulInterpViewModel simulInterpViewModel = (SimulInterpViewModel) this.target;
                RTASRData asrData = (RTASRData) obj;
                if (simulInterpViewModel.hasMore) {
                    if (asrData.getDataState() > 0) {
                        String sid = asrData.getSid();
                        String data = asrData.getData();
                        String srcLang = asrData.getSrcLang();
                        int dataState = asrData.getDataState();
                        // Locking on the view model serializes changes to simulInterpItems and
                        // nextIndex with any other code that synchronizes on the same object.
                        synchronized (simulInterpViewModel) {
                            if (!TextUtils.isEmpty(sid) && dataState != 0 && !TextUtils.isEmpty(data)) {
                                int size = simulInterpViewModel.simulInterpItems.size();
                                Logger.d("SimulInterpViewModel", "size = " + size + " currentIndex " + simulInterpViewModel.nextIndex);
                                // A partial result rewrites the open sentence at nextIndex - 1
                                // when the list reaches that far; otherwise it appends a new item.
                                // Example: nextIndex 2 with size 1 has no open item, so an item
                                // with index 2 is added. The next partial then sees size 2 >= 2
                                // and updates item 1.
                                if (dataState == 1) {
                                    SimulInterpListItem simulInterpListItem = simulInterpViewModel.nextIndex > 0 && size >= simulInterpViewModel.nextIndex ? (SimulInterpListItem) simulInterpViewModel.simulInterpItems.get(simulInterpViewModel.nextIndex - 1) : null;
                                    if (simulInterpListItem == null) {
                                        simulInterpListItem = new SimulInterpListItem(simulInterpViewModel.nextIndex, sid, data, "", srcLang, "", System.currentTimeMillis());
                                        Logger.d("SimulInterpViewModel", "add new");
                                        simulInterpViewModel.simulInterpItems.add(simulInterpListItem);
                                    } else {
                                        simulInterpListItem.setSrc(data);
                                    }
                                    // A copy of the list is published, so observers never hold the
                                    // list that later updates change.
                                    simulInterpViewModel.getSimulInterpLive().i(new ArrayList(simulInterpViewModel.simulInterpItems));
                                }
                                // A final result sets or adds the sentence text like a partial
                                // does, then advances nextIndex so the next partial starts a new
                                // item. Example: nextIndex 1 and size 1 rewrites item 0 and leaves
                                // nextIndex at 2. Empty normalized text changes nothing and does
                                // not advance.
                                if (dataState == 2) {
                                    String normalized = StringUtils.normalize(data);
                                    if (!StringUtils.isEmpty(normalized)) {
                                        SimulInterpListItem simulInterpListItem2 = null;
                                        if (simulInterpViewModel.nextIndex > 0 && size >= simulInterpViewModel.nextIndex) {
                                            simulInterpListItem2 = (SimulInterpListItem) simulInterpViewModel.simulInterpItems.get(simulInterpViewModel.nextIndex - 1);
                                            simulInterpListItem2.setSrc(normalized);
                                        }
                                        if (simulInterpListItem2 == null) {
                                            simulInterpListItem2 = new SimulInterpListItem(simulInterpViewModel.nextIndex, sid, normalized, "", srcLang, "", System.currentTimeMillis());
                                            simulInterpViewModel.simulInterpItems.add(simulInterpListItem2);
                                        }
                                        simulInterpViewModel.nextIndex++;
                                        simulInterpViewModel.getSimulInterpLive().i(new ArrayList(simulInterpViewModel.simulInterpItems));
                                    }
                                }
                            }
                        }
                    }
                    if (asrData.getTranState() > 1) {
                        String sid2 = asrData.getSid();
                        String transData = asrData.getTransData();
                        String transLang = asrData.getTransLang();
                        int tranState = asrData.getTranState();
                        synchronized (simulInterpViewModel) {
                            if (!TextUtils.isEmpty(sid2) && tranState != 0 && !TextUtils.isEmpty(transData)) {
                                // Every state that gets here is above 1, so a non-empty
                                // translation is always written. It goes onto the last item in the
                                // list, not onto the item at nextIndex.
                                if (tranState >= 1) {
                                    String normalizedTrans = StringUtils.normalize(transData);
                                    if (StringUtils.isEmpty(normalizedTrans)) {
                                        // An empty normalized translation returns from onResult at
                                        // once, which also skips the speaking step below.
                                        return;
                                    }
                                    ArrayList items = simulInterpViewModel.simulInterpItems;
                                    SimulInterpListItem simulInterpListItem3 = (SimulInterpListItem) items.get(items.size() - 1);
                                    simulInterpListItem3.setTranLang(transLang);
                                    simulInterpListItem3.setTran(normalizedTrans);
                                    simulInterpViewModel.getSimulInterpLive().i(new ArrayList(simulInterpViewModel.simulInterpItems));
                                }
                                // A final translation (state 2) is spoken through the shared
                                // ChatSession only while loading is set, and the raw text is
                                // spoken rather than the normalized text.
                                if (tranState == 2 && simulInterpViewModel.loading) {
                                    ChatSession.instance.speak("SimulInterpViewModel", transData, transLang);
                                }
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onConfirm(boolean granted) {
        int kind = this.kind;
        Object obj = this.target;
        // Kind 4 comes from the camera permission request. Other kinds reach the UserInfoCallback
        // through a MultiActionHandler's holder and open the gallery. A denial only closes the
        // prompt.
        switch (kind) {
            case 4:
                UserInfoCallback callback = (UserInfoCallback) ((MultiCallback) obj).target;
                UserInfoActivity activity = callback.activity;
                PermissionDialog permissionDialog = activity.permissionDialog;
                // The prompt is dismissed only when it is currently added, so a prompt that is not
                // showing is left alone.
                if (permissionDialog.isAdded()) {
                    permissionDialog.dismiss();
                }
                if (granted) {
                    UserInfoActivity.pickFromCamera(activity);
                    return;
                }
                return;
            default:
                UserInfoCallback callback2 = (UserInfoCallback) ((MultiActionHandler) obj).holder;
                UserInfoActivity activity2 = callback2.activity;
                PermissionDialog permissionDialog2 = activity2.permissionDialog;
                if (permissionDialog2.isAdded()) {
                    permissionDialog2.dismiss();
                }
                if (granted) {
                    UserInfoActivity.pickFromGallery(activity2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Kind 2 observes the live interpretation list. A null or empty list makes the content
            // invisible (4) rather than gone and shows the empty view.
            case 2:
                SimulInterpActivity simulInterpActivity = (SimulInterpActivity) this.target;
                List list = (List) obj;
                if (list == null || list.isEmpty()) {
                    ((SimulInterpBinding) simulInterpActivity.binding).contentLayout.setVisibility(4);
                    ((SimulInterpBinding) simulInterpActivity.binding).emptyView.setVisibility(0);
                } else {
                    ((SimulInterpBinding) simulInterpActivity.binding).contentLayout.setVisibility(0);
                    ((SimulInterpBinding) simulInterpActivity.binding).emptyView.setVisibility(8);
                    // The start time is taken once, from the first item, while recordStartMillis
                    // is still 0. The duration is the last item's time minus that start; for
                    // example, items at 1,000 ms and 61,000 ms give 60,000 ms.
                    if (simulInterpActivity.recordStartMillis == 0) {
                        SimulInterpListItem simulInterpListItem = (SimulInterpListItem) list.get(0);
                        SimulInterpListItem simulInterpListItem2 = (SimulInterpListItem) list.get(list.size() - 1);
                        simulInterpActivity.recordStartMillis = simulInterpListItem.getTime();
                        ((SimulInterpBinding) simulInterpActivity.binding).durationText.setText(NavigationUtils.formatDuration(simulInterpListItem2.getTime() - simulInterpActivity.recordStartMillis));
                    }
                }
                // The adapter is given the list even when it is null. A non-null list then scrolls
                // toward its newest entry at position list.size().
                simulInterpActivity.messageAdapter.submitList(list);
                if (list != null) {
                    ((SimulInterpBinding) simulInterpActivity.binding).recyclerView.smoothScrollToPosition(list.size());
                    return;
                }
                return;
            // Other kinds only hand the list to the show screen's adapter.
            default:
                SimulInterpShowActivity simulInterpShowActivity = (SimulInterpShowActivity) this.target;
                simulInterpShowActivity.adapter.submitList((List) obj);
                return;
        }
    }
}
