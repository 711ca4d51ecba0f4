/*
 * One callback object for several unrelated interfaces, where the int kind fixed at construction
 * picks the behaviour of methods that branch on it. Kind 0 serves as the empty DRM session, whose
 * release does nothing. Auth status changes are logged by type, native libraries are loaded by
 * name, and BLE results are forwarded unchanged. Results either delete a record and its file (kind
 * 24) or are logged as a Boolean. logApi writes a message under a tag chosen by kind.
 */
package drm;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.iflytek.aikit.core.CoreListener;
import com.iflytek.aikit.core.ErrType;
import com.jieli.bluetooth.impl.BluetoothOperationImpl;
import com.jieli.bluetooth.interfaces.JieLiLibLoader;
import com.jieli.bluetooth.interfaces.bluetooth.OnWriteDataCallback;
import com.selviro.ai.database.entity.RecordInfoEntity;

import api.ChatGptServices;
import api.IflyAiSolClient;
import api.IflySummaryApi;
import api.LicenseApi;
import api.LicenseApiHolder;
import api.OriginalSoundClient;
import api.UserApi;
import api2.ApiClient;
import api2.ApiService;
import app.core.DatabaseRepository;
import app.core.EntityQueryTask;
import app.core.RecordRepository;
import app.core.ResultCallback;
import log.Logger;
import text.StringUtils;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

public final class MultiCallback implements DrmSession, OnWriteDataCallback, JieLiLibLoader, com.jieli.jl_bt_ota.interfaces.JieLiLibLoader, CoreListener, ResultCallback {
    public final int kind;

    public MultiCallback(int i) {
        this.kind = i;
    }

    @Override
    public void release() {
    }

    @Override
    public void onAuthStateChange(ErrType type, int i) {
        // The raw code is logged before branching, so every call leaves at least this line
        // regardless of type.
        Log.i("FeatureAi", "core listener code:" + i);
        switch (type) {
            case AUTH:
                // For AUTH, only code 0 is logged at info level; any other code is logged as an
                // error with the code appended.
                if (i == 0) {
                    Logger.info("FeatureAi", "SDK\u6388\u6743\u6210\u529f");
                    return;
                }
                Logger.error("FeatureAi", "SDK\u6388\u6743\u5931\u8d25\uff0c\u6388\u6743\u7801\u4e3a:" + i);
                return;
            case HTTP:
                // HTTP and all other types log at info level with the code appended, whatever its
                // value.
                Logger.info("FeatureAi", "SDK\u72b6\u6001\uff1aHTTP\u8ba4\u8bc1\u7ed3\u679c" + i);
                return;
            default:
                Logger.info("FeatureAi", "SDK\u72b6\u6001\uff1a\u5176\u4ed6\u9519\u8bef" + i);
                return;
        }
    }

    @Override
    public void loadLibrary(String str) {
        // Both branches make the same System.loadLibrary call, so kind has no effect on what gets
        // loaded.
        switch (this.kind) {
            case 13:
                System.loadLibrary(str);
                return;
            default:
                System.loadLibrary(str);
                return;
        }
    }

    @Override
    public void onBleResult(BluetoothDevice bluetoothDevice, UUID uuid, UUID uuid2, boolean flag, byte[] data) {
        // All five arguments pass unchanged to the static BluetoothOperationImpl.a.
        BluetoothOperationImpl.a(bluetoothDevice, uuid, uuid2, flag, data);
    }

    @Override
    public void onResult(Object obj) {
        switch (this.kind) {
            // obj must be a RecordInfoEntity here, or the cast throws ClassCastException.
            case 24: {
                RecordInfoEntity recordInfoEntity = (RecordInfoEntity) obj;
                ExecutorService executor = DatabaseRepository.executor;
                DatabaseRepository databaseRepository = RecordRepository.repository;
                long recordId = recordInfoEntity.id;
                // The query task is given a new kind-25 callback; kind 25 falls through to the
                // default branch, which logs its argument as a Boolean.
                MultiCallback multiCallback = new MultiCallback(25);
                // The task is only queued on the shared executor. The file deletion below runs
                // right away on the calling thread and does not wait for the task.
                DatabaseRepository.executor.execute(new EntityQueryTask(databaseRepository, recordId, multiCallback, 3));
                String str = recordInfoEntity.filePath;
                // Deletion is skipped for an empty path or a missing file. The boolean returned by
                // delete is ignored, so a failed delete goes unreported.
                if (!StringUtils.isEmpty(str)) {
                    File file = new File(str);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                return;
            }
            default:
                // Any kind other than 24 lands here. A non-Boolean obj throws ClassCastException,
                // while null is logged as "null".
                Logger.info("RecordSummaryViewModel", "deleteRecord result " + ((Boolean) obj));
                return;
        }
    }

    public void logApi(String str) {
        // Each of kinds 15, 20, 21 and 22 logs under its own tag. Kind 15 goes through e_2.W
        // instead of Logger, and every other kind uses the OriginalSoundApi tag.
        switch (this.kind) {
            case 15:
                ApiService apiService = ApiClient.service;
                com.bumptech.glide.e_2.W("PartnerApi", str);
                return;
            case 20:
                String chatGptKey = ChatGptServices.apiKey;
                Logger.debug("ChatGptAzureApi", str);
                return;
            case 21:
                LicenseApi licenseApi = LicenseApiHolder.licenseApi;
                Logger.debug("CommonApi", str);
                return;
            case 22:
                IflySummaryApi iflySummaryApi = IflyAiSolClient.summaryApi;
                Logger.debug("IflyAiSolApi", str);
                return;
            default:
                UserApi userApi = OriginalSoundClient.api;
                Logger.debug("OriginalSoundApi", str);
                return;
        }
    }
}
