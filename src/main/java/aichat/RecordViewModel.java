package aichat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.handlers.DataEventHandler;

import callback.RecordListCallback;

import com.selviro.ai.data.RTASRData;
import com.selviro.ai.database.entity.RecordInfoEntity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import model.RecordModelImplMR;

import app.core.DatabaseRepository;
import app.core.RecordRepository;

import task.DatabaseTask;

import com.blankj.utilcode.util.GsonUtils;

/**
 * 录音识别功能的 ViewModel
 */
public final class RecordViewModel extends ViewModel {
    /**
     * Created lazily by getRecordsLiveData.
     */
    public MutableLiveData recordsLiveData;
    public final RecordModelImplMR recordClient;
    public MutableLiveData timeLiveData;
    public MutableLiveData scoreLiveData;
    public final ArrayList partList = new ArrayList<>();
    public final ArrayList rtAsrDataList = new ArrayList<>();

    public RecordViewModel() {
        super();
        RecordModelImplMR rtasrClient = new RecordModelImplMR();
        this.recordClient = rtasrClient;
    }

    /**
     * JSON and content are built before both lists are cleared, so the entity keeps the data.
     * Content joins the RTASRData texts without a separator, so "ab" and "cd" give "abcd".
     */
    public static void saveRecord(RecordViewModel viewModel, String fileName, DataEventHandler handler, String filePath) {
        RecordInfoEntity entity = new RecordInfoEntity();
        entity.name = fileName;
        entity.createTime = System.currentTimeMillis();
        entity.duration = viewModel.recordClient.duration;
        entity.filePath = filePath;
        ArrayList partList = viewModel.partList;
        entity.partsJson = GsonUtils.toJson(partList, new RecordPartListType().getType());
        StringBuilder builder = new StringBuilder();
        ArrayList rtAsrDataList = viewModel.rtAsrDataList;
        for (RTASRData data : (ArrayList<RTASRData>) rtAsrDataList) {
            builder.append(data.getData());
        }
        entity.content = builder.toString();
        ExecutorService executor = DatabaseRepository.executor;
        DatabaseRepository repository = RecordRepository.instance;
        DataEventHandler resultHandler = new DataEventHandler(13, handler);
        // Store the record in the background
        DatabaseTask task = new DatabaseTask(repository, resultHandler, entity, 24);
        // Storage runs on RecordRepository's executor, and the result reaches handler through the
        // DataEventHandler.
        DatabaseRepository.executor.execute(task);
        partList.clear();
        rtAsrDataList.clear();
        // The posted list is a copy taken after partList was cleared.
        viewModel.getRecordsLiveData().i(new ArrayList<>(partList));
    }

    @Override
    public void onCleared() {
        recordClient.release();
    }

    /**
     * The first call also registers RecordListCallback on recordClient; later calls return the
     * same instance.
     */
    public final MutableLiveData getRecordsLiveData() {
        if (recordsLiveData == null) {
            recordsLiveData = new MutableLiveData();
            RecordListCallback callback = new RecordListCallback(this);
            recordClient.recordListCallback = callback;
        }
        return recordsLiveData;
    }

}
