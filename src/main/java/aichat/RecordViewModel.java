/*
 * Backs the recording screen: an RtasrModel produces elapsed time, scores and recognition data,
 * which are collected into partList and rtAsrDataList. saveRecord turns both lists into a
 * RecordInfoEntity, writes it on the database executor, and then empties them. The live data are
 * created lazily; creating each one hooks the matching listener onto recordClient. Clearing the
 * ViewModel releases the client.
 */
package aichat;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import app.ui.handlers.DataEventHandler;

import app.dialog2.VoiceDataSink;

import com.selviro.ai.data.RTASRData;
import com.selviro.ai.database.entity.RecordInfoEntity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import ai.speech.RtasrModel;

import app.core.DatabaseRepository;
import app.core.RecordRepository;

import app.camera2.UriReadTask;

import com.blankj.utilcode.util.GsonUtils;

/**
 * 录音识别功能的 ViewModel
 */
public final class RecordViewModel extends ViewModel {
    public c0_2 recordsLiveData;
    public final RtasrModel recordClient;
    /** recordClient under the name the record-name confirm reads. */
    public final RtasrModel rtasrModel;
    public c0_2 timeLiveData;
    public c0_2 scoreLiveData;
    public final ArrayList partList = new ArrayList<>();
    public final ArrayList rtAsrDataList = new ArrayList<>();

    public RecordViewModel() {
        super();
        RtasrModel rtasrClient = new RtasrModel();
        this.recordClient = rtasrClient;
        // Both fields refer to one RtasrModel, so releasing or configuring either affects the
        // other.
        this.rtasrModel = rtasrClient;
    }

    public static void saveRecord(RecordViewModel viewModel, String fileName, DataEventHandler handler, String filePath) {
        RecordInfoEntity entity = new RecordInfoEntity();
        entity.title = fileName;
        entity.addTime = System.currentTimeMillis();
        entity.duration = viewModel.recordClient.elapsedMs;
        entity.filePath = filePath;
        ArrayList partList = viewModel.partList;
        // The type token keeps the element type, so the stored JSON can be read back as
        // RecordPartListItem objects.
        entity.listData = GsonUtils.toJson(partList, new RecordPartListType().getType());
        StringBuilder builder = new StringBuilder();
        ArrayList rtAsrDataList = viewModel.rtAsrDataList;
        for (RTASRData data : (ArrayList<RTASRData>) rtAsrDataList) {
            builder.append(data.getData());
        }
        entity.textData = builder.toString();
        ExecutorService executor = DatabaseRepository.executor;
        DatabaseRepository repository = RecordRepository.instance;
        DataEventHandler resultHandler = new DataEventHandler(13, handler);
        // Store the record in the background
        UriReadTask task = new UriReadTask(repository, resultHandler, entity, 24);
        DatabaseRepository.executor.execute(task);
        // The entity already holds JSON and text built from the lists, so clearing them afterwards
        // does not change what gets stored. Clearing happens on the calling thread while the write
        // is still queued.
        partList.clear();
        rtAsrDataList.clear();
        // Because partList was just cleared, this always posts an empty list, which resets the
        // screen for a new recording.
        viewModel.getRecordsLiveData().postValue(new ArrayList<>(partList));
    }

    @Override
    public void onCleared() {
        // Releasing the shared client also covers rtasrModel.
        recordClient.release();
    }

    public final c0_2 getRecordsLiveData() {
        // Creating the live data is also what attaches VoiceDataSink as the client's data
        // listener, so recognition data is only received after the first call.
        if (recordsLiveData == null) {
            recordsLiveData = new c0_2();
            VoiceDataSink callback = new VoiceDataSink(this);
            recordClient.dataListener = callback;
        }
        return recordsLiveData;
    }

}
