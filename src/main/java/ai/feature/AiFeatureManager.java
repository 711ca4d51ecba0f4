/*
 * Brings up the AI features in two stages. init stores the Context, loads saved preferences into
 * the shared MultiTypeDispatcher and AppState, starts a background database task, registers
 * Bluetooth and audio-route receivers, fills the voice-assistant phrase map, and sets
 * listenerEnabled last. update, also reached through initSdk, needs that Context. It
 * re-initializes SparkChain unless it is already up for the same uid, then copies the bundled
 * iflytek assets into app storage. It then starts AiHelper with a workDir there and with listener
 * registered for engine events.
 */
package ai.feature;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.util.Log;

import androidx.lifecycle.b0_2;

import com.bumptech.glide.e_2;
import com.iflytek.aikit.core.AiHelper;
import com.iflytek.aikit.core.BaseLibrary;
import com.iflytek.sparkchain.core.SparkChain;
import com.iflytek.sparkchain.core.SparkChainConfig;
import com.iflytek.sparkchain.core.common.ApiType;
import com.belnovel.audio.R;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;

import app.language.LaunchMode;

import app.callback2.MultiTypeDispatcher;

import app.core.AppState;
import app.core.AppStateHolder;
import app.core.BluetoothManager;
import app.core.BluetoothManagerHolder;
import app.core.DatabaseRepository;
import app.core.LoggerHolder;
import app.core.RecordDaoProvider;
import app.core.RecordDaoWrapper;
import logging.LoggerImpl;
import app.core.RecordRepository;
import app.user.UserCallback;

import app.work.BackgroundTask;

import drm.MultiCallback;

import dao.ObserverRegistry;

import log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class AiFeatureManager {
    /**
     * Set by init; update treats null as not yet initialized and returns early.
     */
    public Context context;
    /** Set once init has registered everything; the licence manager then reports to this manager. */
    public boolean listenerEnabled;
    /**
     * Uid of the last SparkChain init that returned 0; update skips re-init when it gets the same
     * uid again.
     */
    public String uid;
    /** The earbud the AI part runs with (its Bluetooth address). */
    public String deviceId;

    public String workDirPath;

    /**
     * Registered with AiHelper on each update call, so engine notifications reach this manager
     * through this one object.
     */
    public final MultiCallback listener = new MultiCallback(19);

    /**
     * Mirrors the asset path oldPath to the same relative path under getFilesDir, recursing
     * through directories. AssetManager.list gives a directory's entry names and an empty array
     * for a plain file, and that decides the branch. For example, copyAssets(ctx, "iflytek")
     * creates filesDir/iflytek and recurses into iflytek/name for each entry. An IOException is
     * caught by the call that hits it, so a parent loop still goes on with the next entry.
     */
    public static void copyAssets(Context context, String oldPath) {
        try {
            String[] fileNames = context.getAssets().list(oldPath);//获取assets目录下的所有文件及目录名

            if (fileNames.length > 0) {//如果是目录
                File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + oldPath);
                file.mkdirs();//如果文件夹不存在，则递归创建
                for (String fileName : fileNames) {
                    copyAssets(context, oldPath + File.separator + fileName);
                    // Cuts the appended name off again, so oldPath stays the directory's own path
                    // when the next entry's child path is built.
                    oldPath = (oldPath + File.separator + fileName).substring(0, (oldPath + File.separator + fileName).lastIndexOf(File.separator));
                }
            } else {//如果是文件
                InputStream inputStream = context.getAssets().open(oldPath);
                File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + oldPath);
                Log.i("copyAssets2Phone", "file:" + file);

                // Copies only when the target is missing or empty, so repeated calls leave
                // existing non-empty files as they are even if the asset differs.
                if (!file.exists() || file.length() == 0) {
                    FileOutputStream fos = new FileOutputStream(file);
                    int len = -1;
                    byte[] buffer = new byte[1024];
                    while ((len = inputStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                    inputStream.close();
                    fos.close();
                    Logger.info("FeatureAi", "文件复制完毕 " + file.getName());
                } else {
                    inputStream.close();
                    Logger.info("FeatureAi", "文件已存在，无需复制 " + file.getName());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * On a null context this returns early, leaving listenerEnabled false. Nothing else has been
     * touched at that point.
     */
    public final void init(Context context) {
        // With this.context still null, update also keeps treating the manager as uninitialized.
        if (context == null) {
            Logger.warn("FeatureAi", "Context is null");
            return;
        }
        this.context = context;
        e_2.h = context;

        // 偏好设置存储
        MultiTypeDispatcher preferencesStore = MultiTypeDispatcher.getInstance();
        // Mode 0 is Context.MODE_PRIVATE; the prefs and their editor go into the dispatcher's
        // first and second slots, which the reads below cast back to SharedPreferences and
        // SharedPreferences.Editor.
        SharedPreferences sharedPreferences = this.context.getApplicationContext()
                .getSharedPreferences("shared_preferences_ai", 0);
        preferencesStore.first = sharedPreferences;
        preferencesStore.second = sharedPreferences.edit();

        DatabaseRepository repository = RecordRepository.instance;
        // Runs on DatabaseRepository.executor, so init does not wait for it, and it may still be
        // running after init returns.
        BackgroundTask task = new BackgroundTask(2, repository);
        ExecutorService executor = DatabaseRepository.executor;
        executor.execute(task);

        // 从偏好设置恢复播报等状态
        AppState appState = AppStateHolder.state;
        // Each saved key lands in the AppState field on its line, whatever the field's name:
        // tts_voice_speed (default 40) into pageIndex, broadcast_preference (0) into pageSize,
        // auto_broadcast (true) into loggedIn, voice_wake_up (true) into darkMode.
        appState.pageIndex = ((SharedPreferences) MultiTypeDispatcher.getInstance().first).getInt("tts_voice_speed", 40);
        appState.pageSize = ((SharedPreferences) MultiTypeDispatcher.getInstance().first).getInt("broadcast_preference", 0);
        appState.loggedIn = ((SharedPreferences) MultiTypeDispatcher.getInstance().first).getBoolean("auto_broadcast", true);
        appState.darkMode = ((SharedPreferences) MultiTypeDispatcher.getInstance().first).getBoolean("voice_wake_up", true);
        MultiTypeDispatcher serverTypeSource = MultiTypeDispatcher.getInstance();
        // server_type is read into retryCount with default 0 and written straight back, so after
        // the first run the key is stored even if it was never set; apply writes asynchronously.
        int serverType = appState.retryCount = ((SharedPreferences) serverTypeSource.first).getInt("server_type", 0);
        MultiTypeDispatcher serverTypeStore = MultiTypeDispatcher.getInstance();
        ((SharedPreferences.Editor) serverTypeStore.second).putInt("server_type", serverType);
        ((SharedPreferences.Editor) serverTypeStore.second).apply();

        // 蓝帧状态监听
        ObserverRegistry registry = RecordDaoProvider.dao;
        Context bluetoothContext = this.context;
        BluetoothManager bluetoothManager = BluetoothManagerHolder.manager;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.FOUND");
        bluetoothContext.registerReceiver(bluetoothManager.observer, filter);
        // Profile 2 is BluetoothProfile.A2DP and 1 is HEADSET; the proxies arrive later through
        // the listeners' callbacks, not from these calls.
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(bluetoothContext, bluetoothManager.a2dpListener, 2);
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(bluetoothContext, bluetoothManager.headsetListener, 1);
        RecordDaoWrapper bluetoothObserver = (RecordDaoWrapper) registry.observer;
        // Added to the static scanListeners only when the registry already holds an observer at
        // init time; the cast expects a RecordDaoWrapper.
        if (bluetoothObserver != null) {
            BluetoothManager.scanListeners.add(bluetoothObserver);
        }

        // 音频路由监听
        LoggerImpl audioRouteHelper = LoggerHolder.logger;
        Context audioContext = this.context;
        audioRouteHelper.context = audioContext;
        // "audio" is Context.AUDIO_SERVICE; the helper gets its context and AudioManager before
        // its receiver is registered.
        audioRouteHelper.audioManager = (AudioManager) audioContext.getSystemService("audio");
        IntentFilter audioFilter = new IntentFilter();
        audioFilter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
        audioFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        audioFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        audioContext.registerReceiver(audioRouteHelper.receiver, audioFilter);

        // 语音助手指令
        b0_2 voiceCommands = UserCallback.instance;
        Context resContext = this.context;
        // Keys are phrases resolved from string resources in the locale current at init, so the
        // map does not follow a later language change. Because put replaces, two resources with
        // the same text keep only the later task.
        Map tasks = voiceCommands.a_5;
        LaunchMode common;
        // COMMON tasks carry an int code, and good_bye and the call command pass a third argument
        // of 1. JUMP_ACTIVITY tasks carry the activity class to open.
        tasks.put(resContext.getString(R.string.good_bye), new VoiceAssistantTask(common = LaunchMode.COMMON, 5, 1));
        LaunchMode jumpActivity;
        tasks.put(resContext.getString(R.string.text_translation),
                new VoiceAssistantTask(jumpActivity = LaunchMode.JUMP_ACTIVITY, MachineTranslationActivity.class));
        tasks.put(resContext.getString(R.string.conversation_translation),
                new VoiceAssistantTask(jumpActivity, ConvTranslationActivity.class));
        tasks.put(resContext.getString(R.string.voice_translation), new VoiceAssistantTask(jumpActivity, VoiceTranslationActivity.class));
        tasks.put(resContext.getString(R.string.simultaneous_interpretation),
                new VoiceAssistantTask(jumpActivity, SimulInterpActivity.class));
        tasks.put(resContext.getString(R.string.ai_chat), new VoiceAssistantTask(common, 1));
        tasks.put(resContext.getString(R.string.ai_paint), new VoiceAssistantTask(common, 3));
        tasks.put(resContext.getString(R.string.text_to_image), new VoiceAssistantTask(common, 4));
        tasks.put(resContext.getString(R.string.previous_song), new VoiceAssistantTask(common, 21));
        tasks.put(resContext.getString(R.string.next_song), new VoiceAssistantTask(common, 22));
        tasks.put(resContext.getString(R.string.play), new VoiceAssistantTask(common, 23));
        tasks.put(resContext.getString(R.string.pause), new VoiceAssistantTask(common, 24));
        tasks.put(resContext.getString(R.string.increase_volume), new VoiceAssistantTask(common, 25));
        tasks.put(resContext.getString(R.string.decrease_volume), new VoiceAssistantTask(common, 26));
        // A literal phrase rather than a resource, so it is matched in this form whatever the
        // locale.
        tasks.put("打电话给", new VoiceAssistantTask(common, 27, 1));

        // Set only after every registration above, so true means the whole init ran.
        listenerEnabled = true;
    }

    /**
     * Requires init to have set the context first. If SparkChain reports init code 0, uid must be
     * non-null, because it is compared with equals.
     */
    /** update under the name the settings sync task uses. */
    public final void initSdk(String uid) {
        update(uid);
    }

    public final void update(String uid) {
        Logger.info("FeatureAi", "initSDK uid = " + uid);
        Logger.info("FeatureAi", "isOversea = false");

        // Without init's context nothing below runs, and neither SDK is touched.
        if (context == null) {
            Logger.warn("FeatureAi", "Not init");
            return;
        } else {
            Logger.info("FeatureAi", "initKDXFSDK");
            // SparkChain is initialized again when its init code is non-zero or the uid differs.
            // For example, a second call with the stored uid after a successful init takes the
            // first branch.
            if (SparkChain.getInst().getInitCode() == 0 && uid.equals(this.uid)) {
                Logger.info("FeatureAi", "initKDXFSDK already init");
            } else {
                // unInit comes first so the new config replaces any earlier session; its return
                // value is only logged.
                int retUnInit = SparkChain.getInst().unInit();
                Logger.info("FeatureAi", "unInit ret = " + retUnInit);
                final SparkChainConfig config = SparkChainConfig.builder()
                        .appID(Key.getIflyAppId(false))
                        .apiKey(Key.getIflyApiKey(false))
                        .apiSecret(Key.getIflyApiSecret(false))
                        .uid(uid)
                        .apiType(ApiType.TYPE_CH)
                        .logLevel(666);
                int ret = SparkChain.getInst().init(this.context, config);
                Logger.info("FeatureAi", "initKDXFSDK result " + ret);
                // Only a successful init records the uid, so after a failure the next call tries
                // again.
                if (ret == 0) {
                    this.uid = uid;
                }
            }
        }

        // workDir is filesDir/iflytek/ with a trailing separator, the directory that copyAssets
        // fills on the next line.
        StringBuilder builder = new StringBuilder().append(context.getFilesDir());
        String workDir = builder.append(File.separator).append("iflytek").append(File.separator).toString();
        copyAssets(context, "iflytek");
        // Built and applied on every call past the context check, even when SparkChain init was
        // skipped, so listener registration and initEntry repeat each time. authInterval is 24 *
        // 60 * 60 = 86400, the seconds in one day.
        BaseLibrary.Params params = BaseLibrary.Params.builder()
                .appId(Key.getIflyAppId(false))
                .apiKey(Key.getIflyApiKey(false))
                .apiSecret(Key.getIflyApiSecret(false))
                .workDir(workDir)
                // 这里使用uid,绑定设备
                .customDeviceId(uid)
                .authInterval(24 * 60 * 60)
                .build();
        // 域名配置
        AiHelper.getInst().setConfig("host", "aee.xf-yun.com");
        /*
         *引擎通知接口
         */
        AiHelper.getInst().registerListener(listener);
        /*
         *初始化接口
         */
        AiHelper.getInst().initEntry(this.context, params);
    }
}
