/*
 * Holds a simultaneous interpretation session. simulInterpItems is mirrored to simulInterpLive,
 * cached as JSON under "simul_interp_cache", and can be stored as one SimulInterpInfoEntity.
 * getSimulInterpLive creates the live data on its first call and also attaches a DataEventHandler
 * to the recognizer repository, so loadCache does this wiring too. uploadSimulInterp takes the
 * time span from the first and last items and the languages from the last one. It serializes the
 * whole list into the entity and passes the write to DatabaseRepository's executor with an
 * ActionCallback built on this view model. onCleared releases the repository.
 */
package aichat;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import com.selviro.ai.data.SimulInterpListItem;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;

import app.core.DatabaseRepository;
import app.core.RecordRepository;
import app.ui.handlers.ActionCallback;
import app.ui.handlers.DataEventHandler;
import ai.speech.RtasrModel;
import com.blankj.utilcode.util.GsonUtils;
import app.callback2.MultiTypeDispatcher;
import app.camera2.UriReadTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class SimulInterpViewModel extends ViewModel {
    public final RtasrModel repository;
    public c0_2 simulInterpLive;
    public final ArrayList<SimulInterpListItem> simulInterpItems = new ArrayList<>();
    public int nextIndex = 1; // next index after cached items
    public boolean hasMore = false;
    public boolean loading = false;

    public SimulInterpViewModel() {
        this.repository = new RtasrModel();
    }

    public c0_2 getSimulInterpLive() {
        if (simulInterpLive == null) {
            simulInterpLive = new c0_2();
            // The handler is attached only on the first call, together with creating the live
            // data.
            repository.dataListener = new DataEventHandler(16, this);
        }
        return simulInterpLive;
    }

    public void loadCache() {
        String json = MultiTypeDispatcher.getInstance().getStringPref("simul_interp_cache", "");
        if (TextUtils.isEmpty(json)) return;
        Type type = new SimulInterpItemListTypeRef().getType();
        List<SimulInterpListItem> items = (List<SimulInterpListItem>) GsonUtils.fromJson(json, type);
        // Cached items are appended to whatever the list already holds; a second call adds them
        // again.
        simulInterpItems.addAll(items);
        // The next index follows the list size: 3 items in the list after loading give 4.
        nextIndex = simulInterpItems.size() + 1;
        // The live data gets a copy of only the loaded items, not the whole list, and this getter
        // call attaches the repository listener if it is the first use.
        getSimulInterpLive().i(new ArrayList<>(items));
    }


    public void saveCache() {
        // An empty list writes nothing, leaving any older cache in place.
        if (simulInterpItems == null || simulInterpItems.isEmpty()) return;
        Type type = new SimulInterpItemListTypeToken().getType();
        String json = GsonUtils.toJson(simulInterpItems, type);
        MultiTypeDispatcher.getInstance().putStringPref("simul_interp_cache", json);
    }

    public void uploadSimulInterp() {
        // At least one item is needed, since the first and last are read; a single item gives
        // equal start and end times.
        if (simulInterpItems == null || simulInterpItems.isEmpty()) return;
        SimulInterpListItem first = simulInterpItems.get(0);
        SimulInterpListItem last = simulInterpItems.get(simulInterpItems.size() - 1);
        SimulInterpInfoEntity entity = new SimulInterpInfoEntity();
        entity.title = "";
        entity.startTime = first.getTime();
        entity.endTime = last.getTime();
        // Languages come from the last item only, so after a mid-session switch the record holds
        // the final pair.
        entity.srcLanguage = last.getSrcLang();
        entity.tranLanguage = last.getTranLang();
        Type type = new SimulInterpListType().getType();
        // The full item list is stored as JSON in the entity's data field.
        entity.data = GsonUtils.toJson(simulInterpItems, type);
        DatabaseRepository recordRepository = RecordRepository.instance;
        ActionCallback callback = new ActionCallback(8, this);
        // The save is handed to DatabaseRepository.executor rather than done in this call.
        DatabaseRepository.executor.execute(new UriReadTask(recordRepository, callback, entity, 23));
    }

    @Override
    public final void onCleared() {
        // Releases the recognizer repository when the view model is cleared.
        repository.release();
    }
}
