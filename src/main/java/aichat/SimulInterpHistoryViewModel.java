/*
 * Turns a stored simultaneous-interpretation record into a list for display. Its JSON is parsed
 * into SimulInterpListItem objects and posted to a lazily created historyLiveData.
 */
package aichat;

import android.text.TextUtils;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import com.selviro.ai.database.entity.SimulInterpInfoEntity;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.GsonUtils;

public final class SimulInterpHistoryViewModel extends ViewModel {
    public c0_2 historyLiveData;

    public static void loadHistory(SimulInterpHistoryViewModel viewModel, SimulInterpInfoEntity item) {
        String Json = item.data;
        // A null or empty data string leaves the live data untouched, so the previous list stays
        // on screen.
        if (!TextUtils.isEmpty(Json)) {
            // 解析记录 json
            List list = (List) GsonUtils.fromJson(Json, new SimulInterpItemListType().getType());
            // 更新UI列表
            if(viewModel.historyLiveData == null){
                viewModel.historyLiveData = new c0_2<>();
            }
            // A copy is posted, so the list held by observers is separate from the parsed one.
            viewModel.historyLiveData.postValue(new ArrayList(list));
        }
    }

    @Override
    public void onCleared() {
    }

}
